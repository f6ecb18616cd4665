/*
 * Runs the firmware update screen opened from the camera settings menu. READ waits until the
 * screen has read the camera's current version. Tests cover an older camera updated through its
 * reboot, a camera already up to date, a newer version whose last part is smaller, and no check on
 * mobile data. phoneOn changes the active network's transport for the last case.
 * endProgressCounter stops the screen's MyThread counters after each test, so they cannot post
 * into the next one.
 */
package jobs;

import static jobs.CameraSettingsTest.confirm;
import static jobs.CameraSettingsTest.menu;
import static jobs.CameraSettingsTest.screen;
import static jobs.CameraSettingsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import activity.DeviceSettingActivity;
import activity.UpdateSystemActivity;

import com.king.view.circleprogressview.CircleProgressView;
import com.privevia.R;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import utils.MyThread;

/** Job 27: the firmware update from the update server, sent to the camera, through its reboot. */
public class FirmwareUpdateTest extends JobTest {

    /**
     * The screen counts as ready once the current-version text is no longer empty.
     */
    static final Predicate<UpdateSystemActivity> READ = s -> !text(s, R.id.textView_update_system2).isEmpty();

    /** Moves the phone (on the home Wi-Fi at start) to another network. */
    static void phoneOn(int transport) {
        // Only the active network's capabilities are replaced, which is what the app sees as the
        // phone's current transport.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The screen's progress counter runs on for half a minute after the update: it ends with the test. */
    @After
    public void endProgressCounter() throws InterruptedException {
        // Each MyThread still alive is interrupted and then joined, so none is left running when
        // the next test starts; the final idle runs whatever they posted.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof MyThread) {
                thread.interrupt();
                thread.join();
            }
        }
        idle();
    }

    @Test
    public void olderCameraIsUpdatedAndRestarts() {
        DeviceSettingActivity menu = menu(FRONT, "admin");
        UpdateSystemActivity update = screen(menu, R.string.updateSystem, UpdateSystemActivity.class, READ);
        assertEquals("48.53.64.118", text(update, R.id.textView_update_system2));
        click(update, R.id.button_update_system);
        waitFor("the update server's answer", () -> shown(update, R.id.button_update_ok));
        assertEquals("48.53.64.121", text(update, R.id.textView_update_system3));
        click(update, R.id.button_update_ok);
        // The update starts only after the confirmation dialog is accepted.
        confirm();
        CircleProgressView progress = update.findViewById(R.id.circle_progress_view_update_system);
        // Progress above 50 is taken as the firmware having been sent; the restart text and the
        // screen finishing come after it.
        waitFor("the firmware sent to the camera", () -> progress.getProgress() > 50);
        waitFor("the camera restarting", () -> update.getString(R.string.updateSystemText16).equals(text(update, R.id.textView_update_system1)));
        waitFor("the camera back after its reboot", update::isFinishing);
        assertEquals(100, progress.getProgress());

        // Reopening the screen reads the version from the restarted camera, which must now be the
        // new one.
        UpdateSystemActivity again = screen(menu, R.string.updateSystem, UpdateSystemActivity.class, READ);
        assertEquals("48.53.64.121", text(again, R.id.textView_update_system2));
    }

    @Test
    public void upToDateCameraIsToldSo() {
        UpdateSystemActivity update = screen(menu(GARDEN, GARDEN_PWD), R.string.updateSystem, UpdateSystemActivity.class, READ);
        click(update, R.id.button_update_system);
        // For an up-to-date camera the status line shows updateSystemText6, and no OK button is
        // offered.
        waitFor("the update server's answer", () -> update.getString(R.string.updateSystemText6).equals(text(update, R.id.textView_update_system1)));
        assertFalse(shown(update, R.id.button_update_ok));
    }

    /** Garage (48.53.66.102) is offered 48.53.67.100, newer in its third part though not in its last. */
    @Test
    public void newerVersionWithSmallerLastPartIsOffered() {
        UpdateSystemActivity update = screen(menu(GARAGE, GARAGE_PWD), R.string.updateSystem, UpdateSystemActivity.class, READ);
        click(update, R.id.button_update_system);
        waitFor("the update server's offer", () -> shown(update, R.id.button_update_ok));
        assertEquals("48.53.67.100", text(update, R.id.textView_update_system3));
    }

    @Test
    public void noUpdateCheckOnMobileData() {
        // On cellular the check is refused right away with a toast, so no request goes out and no
        // wait is needed.
        phoneOn(NetworkCapabilities.TRANSPORT_CELLULAR);
        UpdateSystemActivity update = screen(menu(FRONT, "admin"), R.string.updateSystem, UpdateSystemActivity.class, READ);
        click(update, R.id.button_update_system);
        assertEquals(update.getString(R.string.updateSystemText4), ShadowToast.getTextOfLatestToast());
    }
}
