/*
 * Drives the device list on MainActivity: rows, status text, pictures, icons, the cloud area,
 * retries, the password popup, pull-to-refresh and the default-password prompt. row, rowText and
 * tap scroll a position into view and run the looper so the row's views exist before they are read
 * or clicked. Cameras that should come online are added with JobTest.addCamera, which waits until
 * they are online. Offline cameras and cameras with a wrong password are added with
 * CommonUtils.addCamera instead, because that wait would never end for them.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import activity.UserSettingActivity;

import bean.CameraBean;

import camera.Camera;

import com.privevia.R;
import com.selmelin.privevia.MainActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.litepal.LitePal;

import utils.CommonUtils;

/** Job 3: the device list (name, status, snapshot, battery/signal, cloud area, refresh, retry, new password, safety prompt). */
public class DeviceListTest extends JobTest {


    /** The row of the list at position, scrolled into view. */
    static View row(MainActivity main, int position) {
        // scrollToPosition only requests the scroll; idle runs the layout pass, without which the
        // view holder can still be null.
        RecyclerView list = main.findViewById(R.id.recycler_device);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(MainActivity main, int position, int id) {
        return ((TextView) row(main, position).findViewById(id)).getText().toString();
    }

    static void tap(MainActivity main, int position, int id) {
        row(main, position).findViewById(id).performClick();
        idle();
    }

    @Test
    public void listShowsNameStatusSnapshotBatteryAndCloud() {
        // Garage is added first, so it is row 0 and Garden is row 1.
        Camera garage = addCamera(GARAGE, "Garage", GARAGE_PWD);
        Camera garden = addCamera(GARDEN, "Garden", GARDEN_PWD);
        // The list is opened only after both pictures and the reported device-type and
        // cloud-record fields have arrived, so the rows are drawn from complete data.
        waitFor("pictures and types", () -> garage.snapshot != null && garden.snapshot != null
                && garage.getCamBean().getDeviceType() == 11 && garden.getCamBean().getFn_cloud_record() == 1);
        MainActivity main = open(MainActivity.class, null);
        View first = row(main, 0);
        assertEquals("Garage", rowText(main, 0, R.id.textView_device_name));
        assertEquals("Online", rowText(main, 0, R.id.textView_device_status));
        // The cover view is hidden over an online camera's row.
        assertEquals(View.GONE, first.findViewById(R.id.view_device_cover).getVisibility());
        // The preview's intrinsic width matching the snapshot's width shows that the row shows
        // Garage's snapshot bitmap.
        assertEquals(garage.snapshot.getWidth(), ((ImageView) first.findViewById(R.id.imageView_device_preview)).getDrawable().getIntrinsicWidth());
        ImageView battery = first.findViewById(R.id.imageView_device_battery_power);
        ImageView signal = first.findViewById(R.id.imageView_device_signal);
        // The battery and signal icons are identified by the mipmap resource they were created
        // from.
        assertEquals(R.mipmap.device_battery_power3, shadowOf(battery.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.device_signal4, shadowOf(signal.getDrawable()).getCreatedFromResId());
        // The cloud area shows on Garden's row but not on Garage's.
        assertEquals(View.GONE, first.findViewById(R.id.id_constraintLayout_device_cloud).getVisibility());
        View second = row(main, 1);
        assertEquals("Garden", rowText(main, 1, R.id.textView_device_name));
        assertEquals(View.GONE, second.findViewById(R.id.imageView_device_battery_power).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.id_constraintLayout_device_cloud).getVisibility());
    }

    @Test
    public void wrongPasswordShowsAndNewCredentialsFromThePopupLogIn() {
        MainActivity main = open(MainActivity.class, null);
        // The camera is added without JobTest.addCamera, because its online wait would never end
        // with the wrong password.
        CommonUtils.addCamera("Front door", FRONT, "admin", "wrong", false, true);
        waitFor("the wrong password shown", () -> rowText(main, 0, R.id.textView_device_status).equals("Wrong user name or password"));
        tap(main, 0, R.id.textView_device_status);
        Dialog popup = latestDialog();
        // The popup is pre-filled with the stored password, "wrong".
        assertEquals("wrong", ((EditText) popup.findViewById(R.id.editText_pwd)).getText().toString());
        ((EditText) popup.findViewById(R.id.editText_pwd)).setText("admin");
        popup.findViewById(R.id.button_determine_input).performClick();
        waitFor("online", () -> rowText(main, 0, R.id.textView_device_status).equals("Online"));
        // The corrected password is also saved to the database, not only used for the login.
        assertEquals("admin", LitePal.findAll(CameraBean.class).get(0).getDevicePwd());
    }

    @Test
    public void offlineCameraShowsOfflineAndTappingItRetries() {
        MainActivity main = open(MainActivity.class, null);
        CommonUtils.addCamera("Attic", ATTIC, "admin", "Attic#5", false, true);
        waitFor("offline shown", () -> rowText(main, 0, R.id.textView_device_status).equals("Offline"));
        // Tapping an offline status retries: "Connecting..." shows at once, and "Offline" returns
        // when the attempt fails.
        tap(main, 0, R.id.textView_device_status);
        assertEquals("Connecting...", rowText(main, 0, R.id.textView_device_status));
        waitFor("offline again", () -> rowText(main, 0, R.id.textView_device_status).equals("Offline"));
    }

    @Test
    public void pullToRefreshRetriesAndStopsTheSpinner() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        CommonUtils.addCamera("Attic", ATTIC, "admin", "Attic#5", false, true);
        waitFor("offline shown", () -> rowText(main, 0, R.id.textView_device_status).equals("Offline"));
        SwipeRefreshLayout swipe = main.findViewById(R.id.id_swipeRefreshLayout_device);
        // The refresh listener is private in SwipeRefreshLayout, so reflection is used to read it;
        // the spinner is set first, as a real pull would do.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idle();
        assertEquals("Connecting...", rowText(main, 0, R.id.textView_device_status));
        // About a second of looper time passes, by which the spinner must have stopped and the
        // retry must have failed back to "Offline".
        waitOn(1100);
        assertFalse(swipe.isRefreshing());
        assertEquals("Offline", rowText(main, 0, R.id.textView_device_status));
    }

    @Test
    public void defaultAdminPasswordAsksToChangeItFirst() {
        // Adding the camera with the password "admin" is what brings up the safety prompt on play.
        addCamera(FRONT, "Front door", "admin");
        MainActivity main = open(MainActivity.class, null);
        tap(main, 0, R.id.imageView_device_play);
        AlertDialog prompt = (AlertDialog) latestDialog();
        assertEquals(main.getString(R.string.safetyWarning), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // The positive button opens the user settings for row 0's camera, passed as index 0.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        UserSettingActivity users = follow(main, UserSettingActivity.class);
        assertEquals(0, users.getIntent().getIntExtra("index", -1));
    }
}
