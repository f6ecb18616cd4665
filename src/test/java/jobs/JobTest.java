package jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import camera.Camera;
import camera.CameraManager;

import com.kongzue.baseokhttp.HttpRequest;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.camera.CameraStandIn;
import stubs.server.Servers;

import utils.CommonUtils;
import utils.HttpUtils;

/**
 * Base of the job tests: the app as Robolectric creates it (HostApplication, then MyApplication),
 * the stand-in cameras from cameras.json and the server replacements on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    /** Front door: online, on the LAN, admin/admin, TF card played from the list (fn_custom4). */
    static final String FRONT = "ABCD-123456-EFGHI";
    /** Garden: online, on the LAN, cloud, raises a motion alarm 3 s after login. */
    static final String GARDEN = "WXYZ-654321-KLMNO";
    static final String GARDEN_PWD = "Garden2024";
    /** Garage: a 4G camera, online, not on the LAN, TF card listed in the messages, record menu. */
    static final String GARAGE = "QRST-112233-UVWXY";
    static final String GARAGE_PWD = "Garage-77";
    /** Attic: offline. */
    static final String ATTIC = "LMNO-778899-PQRST";

    private static long lastIdle;

    @Before
    public void startStandIns() throws Exception {
        lastIdle = System.currentTimeMillis();
        CameraStandIn.reset();
        if (Servers.cloud != null) {
            Servers.stop();
        }
        Servers.start();
    }

    /**
     * Ends what the test started, so that none of it reaches the next test: the stand-in cameras
     * stop (sessions, alarms, pictures, streams), then the app's camera threads finish and the
     * requests sent to the cloud and update stand-ins are answered, each handing its result on to
     * this test's main looper, which runs it here.
     */
    @After
    public void endWhatTheTestStarted() throws Exception {
        CameraStandIn.reset();
        Field cloud = HttpRequest.class.getDeclaredField("CLIENT");
        Field update = HttpUtils.class.getDeclaredField("client");
        cloud.setAccessible(true);
        update.setAccessible(true);
        Dispatcher[] clients = {((OkHttpClient) cloud.get(null)).dispatcher(),
                ((OkHttpClient) update.get(HttpUtils.getInstance())).dispatcher()};
        waitFor("the camera threads ended and the open requests answered", () -> {
            idle();
            return !cameraThreadRunning() && clients[0].runningCallsCount() + clients[0].queuedCallsCount()
                    + clients[1].runningCallsCount() + clients[1].queuedCallsCount() == 0;
        });
        idle();
    }

    /** Whether another thread is in the app's camera code (a login, a request, a callback). */
    private static boolean cameraThreadRunning() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith("camera.")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets time pass on the main looper while the stand-ins answer from their threads. */
    static void waitOn(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle();
            sleep(20);
        }
        idle();
    }

    /** Waits up to ten seconds for the condition, letting the main looper run. */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle();
            sleep(20);
        }
    }

    /** Runs the main looper with its clock moved on by the real time since the last call. */
    static void idle() {
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(Math.max(now - lastIdle, 0), 1000)));
        lastIdle = now;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a screen the way the app's startNewActivity does, with the bundle as extras. */
    static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the given one started last, as the phone would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static Bundle index(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        return bundle;
    }

    /** Adds a stand-in camera through the app's own code and waits until the list shows it online. */
    static Camera addCamera(String did, String name, String pwd) {
        CommonUtils.addCamera(name, did, "admin", pwd, false, true);
        Camera camera = CameraManager.shareCamera().getCameraByDid(did);
        waitFor(did + " online with its picture", () -> camera.status == 1 && camera.snapshot != null);
        waitOn(300);
        return camera;
    }

    static Dialog latestDialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
