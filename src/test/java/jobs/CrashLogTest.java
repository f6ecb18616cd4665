/*
 * Checks the app's crash handling. It swaps in a recording default handler, runs the app's
 * onCreate so the app installs its own handler over it, and then lets a worker thread throw. The
 * test expects one crash log naming the thread and the exception, and expects the exception to
 * reach the recording handler as well.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 38: an uncaught exception is written to the crash log and handed on to the handler that was there before. */
public class CrashLogTest extends JobTest {

    @Test
    public void uncaughtExceptionIsLoggedAndHandedOn() throws Exception {
        // The default handler is process-wide, so it is saved here and restored in finally to keep
        // it out of later tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new CopyOnWriteArrayList<>();
        try {
            // This handler must be in place before onCreate, so that the app finds it as the
            // handler to hand crashes on to.
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
            Application app = RuntimeEnvironment.getApplication();
            app.onCreate();
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("the list broke");
            }, "worker");
            worker.start();
            // The join makes sure the handler has run and written the log before the directory is
            // read.
            worker.join();
            File[] logs = new File(app.getFilesDir(), "crash").listFiles();
            // The crash directory must hold exactly one file, the log of this crash.
            assertEquals(1, logs.length);
            String log = new String(Files.readAllBytes(logs[0].toPath()));
            assertTrue(log, log.contains("thread worker"));
            assertTrue(log, log.contains("java.lang.IllegalStateException: the list broke"));
            assertEquals("the list broke", handedOn.get(0).getMessage());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
