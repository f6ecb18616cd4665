/*
 * init installs the handler as the process-wide default and remembers the one it replaces. When a
 * thread ends with an uncaught exception, uncaughtException writes a log named by the time,
 * holding the thread, the device and the stack trace, then passes the same exception to the
 * earlier handler.
 */
package common;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception to a log file in the app's files folder ("crash"), then hands it
 * on to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;
    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Keeps the application context rather than the caller's; uncaughtException reads it, so init
     * must run before any crash can be logged.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash_" + time + ".log")))) {
            writer.println(time + " thread " + thread.getName());
            writer.println(Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
            e.printStackTrace(writer);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        // previous is null when no default handler was set before init.
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
