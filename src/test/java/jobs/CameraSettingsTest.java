/*
 * Drives each camera's settings screens end to end. Each test adds a camera, opens its settings
 * menu, taps a row and waits until the screen shows the camera's answers before it reads or
 * changes any field. A change counts as saved only when the screen finishes and the latest toast
 * is the success string. The test then reopens the same screen from the menu, which stays open,
 * and checks the values the camera sends back. The dialog helpers act on whichever dialog is
 * latest, so each one must run right after the tap that opens its dialog.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import activity.AlarmSettingActivity;
import activity.DeviceInfoActivity;
import activity.DeviceSettingActivity;
import activity.MailSettingActivity;
import activity.OtherSettingActivity;
import activity.RecordSettingActivity;
import activity.TfCardSettingActivity;
import activity.TimeSettingActivity;
import activity.TimingSettingActivity;
import activity.UserSettingActivity;
import activity.WifiSettingActivity;

import bean.CameraBean;

import camera.Camera;
import camera.CameraManager;

import com.king.view.circleprogressview.CircleProgressView;
import com.privevia.R;

import java.util.function.Predicate;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import utils.CommonUtils;
import utils.SPUtils;

/** Jobs 16 to 26: the camera settings reached from the device list's settings icon. */
public class CameraSettingsTest extends JobTest {


    /** Adds the camera as the device list has it and opens its settings menu as the settings icon does. */
    static DeviceSettingActivity menu(String did, String pwd) {
        // The fixed pause comes between adding the camera and opening its menu.
        addCamera(did, "cam", pwd);
        waitOn(300);
        // The extras carry the camera's position as the manager resolves it from did, so the menu
        // addresses this camera however many cameras are listed.
        return open(DeviceSettingActivity.class, index(CameraManager.shareCamera().getIndexByDid(did)));
    }

    /** Taps the menu row titled title; returns the screen it opens once the camera's answers fill it. */
    static <T extends Activity> T screen(DeviceSettingActivity menu, int title, Class<T> type, Predicate<T> filled) {
        // The row is found by its displayed title. On a camera whose menu lacks that row, row
        // returns null and this click throws a NullPointerException.
        row(menu.findViewById(R.id.recycler_device_setting), menu.getString(title)).performClick();
        // follow takes the screen the tap started, and filled then holds until the screen's own
        // predicate sees the camera's data.
        return filled(follow(menu, type), filled);
    }

    /**
     * Holds until filled accepts the screen, and the wait's label carries the screen's class name.
     * Most predicates check only one or two fields, so the short pause after the first pass comes
     * before callers read the other fields.
     */
    static <T extends Activity> T filled(T screen, Predicate<T> filled) {
        waitFor(screen.getClass().getSimpleName() + " filled", () -> filled.test(screen));
        waitOn(100);
        return screen;
    }

    /** The row of a list showing text, bound as the list binds it; null if there is none. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, String text) {
        // getAdapter returns a wildcard adapter, and the unchecked cast lets createViewHolder and
        // bindViewHolder take a plain ViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a fresh holder rather than an attached one, so rows that
            // were never laid out are found too. Clicking the returned view runs whatever listener
            // the adapter bound on it.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView title = holder.itemView.findViewById(R.id.textView_title_main);
            // Rows without a textView_title_main view are skipped. The first exact match wins, so
            // when two rows share a title the earlier row is returned.
            if (title != null && text.equals(title.getText().toString())) {
                return holder.itemView;
            }
        }
        return null;
    }

    /**
     * The wait on isFinishing ties the toast check to this save. A screen that stays open fails
     * the wait, and a failure toast fails the equality.
     */
    static void saved(Activity screen) {
        waitFor("the camera's answer to the save", screen::isFinishing);
        assertEquals(screen.getString(R.string.setUpSuccessfully), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The latest dialog must be an androidx AlertDialog or the cast throws. idle follows so that
     * work the click starts runs before the caller continues.
     */
    static void confirm() {
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The same value is passed as position and as id, with no view, so the item listener sees that
     * index counted from 0. In alarmSettings, for example, choose(2) ends as the high sensitivity.
     */
    static void choose(int position) {
        ((AlertDialog) latestDialog()).getListView().performItemClick(null, position, position);
        idle();
    }

    /** Sets start and end in the time selection popup and confirms. */
    static void pickTime(int sh, int sm, int eh, int em) {
        // One TimePicker serves both ends of the range. Values set before radiobutton_timing2 is
        // checked go to the start, and values set after it go to the end. For example, pickTime(8,
        // 30, 18, 0) reads back as "08:30 - 18:00" in recordSettings.
        Dialog popup = latestDialog();
        TimePicker picker = popup.findViewById(R.id.timePicker_timing);
        picker.setHour(sh);
        picker.setMinute(sm);
        ((RadioButton) popup.findViewById(R.id.radiobutton_timing2)).setChecked(true);
        picker.setHour(eh);
        picker.setMinute(em);
        popup.findViewById(R.id.button_determine_time_select).performClick();
        idle();
    }

    /**
     * Sets the text directly, with no key events. The cast throws if the view behind id is not an
     * EditText.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static boolean checked(Activity screen, int id) {
        return ((CheckBox) screen.findViewById(id)).isChecked();
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as not shown.
     */
    static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Each test follows this tap with saved, using it as the save action on the record, timing,
     * time and other screens.
     */
    static void right(Activity screen) {
        screen.findViewById(R.id.header_right_button).performClick();
        idle();
    }

    /** Job 16: the menu opens each screen; reboot and factory reset restart the camera, the reset restores its settings. */
    @Test
    public void menuRebootsAndResetsTheCamera() {
        DeviceSettingActivity menu = menu(FRONT, "admin");
        Camera cam = CameraManager.shareCamera().getCameraByDid(FRONT);
        // This camera's menu must offer the Wi-Fi row, unlike the 4G camera in
        // cellularCameraHasNoWifiSettings.
        assertNotNull(row(menu.findViewById(R.id.recycler_device_setting), menu.getString(R.string.wifiSetting)));
        row(menu.findViewById(R.id.recycler_device_setting), menu.getString(R.string.reboot)).performClick();
        confirm();
        saved(menu);
        // The status must first leave 1 and then return to it. Without this first wait, the next
        // one could pass at once, before the camera had gone down.
        waitFor("the camera to restart", () -> cam.status != 1);
        waitFor("the camera back online", () -> cam.status == 1);

        // Before the reset, a language value of 2 is sent straight to the camera, so the reset has
        // a change to undo.
        cam.sendParam(24774, "{\"language\":2}");
        // The menu from before the reboot has finished, so it is opened again. The camera added by
        // menu() sits at index 0 here.
        menu = open(DeviceSettingActivity.class, index(0));
        row(menu.findViewById(R.id.recycler_device_setting), menu.getString(R.string.reset)).performClick();
        confirm();
        saved(menu);
        waitFor("the camera to restart", () -> cam.status != 1);
        waitFor("the camera back online", () -> cam.status == 1);
        OtherSettingActivity other = screen(open(DeviceSettingActivity.class, index(0)), R.string.otherSetting,
                OtherSettingActivity.class, s -> shown(s, R.id.id_linearLayout_otherSetting4));
        // After the reset, the other-settings screen must mark its first language option again.
        assertTrue(shown(other, R.id.imageView_otherSetting1));
    }

    /** A 4G camera (type 11) has no Wi-Fi row in its menu and no Wi-Fi state in its information. */
    @Test
    public void cellularCameraHasNoWifiSettings() {
        // GARAGE is the type 11 camera named in the doc comment.
        DeviceSettingActivity menu = menu(GARAGE, GARAGE_PWD);
        assertNull(row(menu.findViewById(R.id.recycler_device_setting), menu.getString(R.string.wifiSetting)));
        DeviceInfoActivity info = screen(menu, R.string.deviceInformation, DeviceInfoActivity.class,
                s -> !text(s, R.id.textView_info1).isEmpty());
        assertFalse(shown(info, R.id.id_linearLayout_info_wifi_status));
    }

    /** Job 17: the camera's information; three taps on the firmware show its running time. */
    @Test
    public void deviceInformation() {
        DeviceInfoActivity info = screen(menu(FRONT, "admin"), R.string.deviceInformation, DeviceInfoActivity.class,
                s -> !text(s, R.id.textView_info1).isEmpty() && !text(s, R.id.textView_info7).isEmpty());
        assertEquals("48.53.64.118", text(info, R.id.textView_info1));
        assertEquals("Front door", text(info, R.id.textView_info2));
        assertEquals(FRONT, text(info, R.id.textView_info3));
        assertEquals("00:1A:2B:3C:4D:01", text(info, R.id.textView_info4));
        // The connection state reads as the connected string followed by "(Y)".
        assertEquals(info.getString(R.string.connected) + "(Y)", text(info, R.id.textView_info6));
        assertFalse(shown(info, R.id.id_linearLayout_info_device_running_time));
        // The assertion above shows the running time hidden before these taps. Three taps on the
        // firmware row must reveal it.
        for (int i = 0; i < 3; i++) {
            click(info, R.id.id_linearLayout_info_device_firmware);
        }
        assertTrue(shown(info, R.id.id_linearLayout_info_device_running_time));
    }

    /** Job 18: a new password is saved on the camera and in the app, which logs in with it again. */
    @Test
    public void userAndPassword() {
        DeviceSettingActivity menu = menu(FRONT, "admin");
        // The screen counts as read once the user field is filled, and the same predicate is used
        // when the screen is reopened.
        Predicate<UserSettingActivity> read = s -> !text(s, R.id.editText_userSetting_user).isEmpty();
        UserSettingActivity user = screen(menu, R.string.userSetting, UserSettingActivity.class, read);
        // The password box shows the password the camera was added with.
        assertEquals("admin", text(user, R.id.editText_userSetting_pwd));
        type(user, R.id.editText_userSetting_pwd, "Door-2024");
        click(user, R.id.button_userSetting_done);
        saved(user);
        Camera cam = CameraManager.shareCamera().getCameraByDid(FRONT);
        // The camera coming back online after the change shows that the app reconnects with the
        // new password.
        waitFor("the camera online with the new password", () -> cam.status == 1);
        // The password is read from the LitePal database, so the app must have stored it as well.
        // get(0) relies on this camera being the only saved row.
        assertEquals("Door-2024", LitePal.findAll(CameraBean.class).get(0).getDevicePwd());
        user = screen(menu, R.string.userSetting, UserSettingActivity.class, read);
        assertEquals("Door-2024", text(user, R.id.editText_userSetting_pwd));
    }

    /** Done tapped before the camera answered (Attic is offline) leaves the screen open. */
    @Test
    public void userDoneBeforeTheCameraAnswers() {
        // The camera is added and the screen opened directly, with the title extra set by hand,
        // rather than through the menu.
        CommonUtils.addCamera("cam", ATTIC, "admin", "Attic#5", false, true);
        Bundle extras = index(0);
        extras.putInt("title", R.string.userSetting);
        UserSettingActivity user = open(UserSettingActivity.class, extras);
        // Done is tapped without waiting for any answer, and the screen must stay open.
        click(user, R.id.button_userSetting_done);
        assertFalse(user.isFinishing());
    }

    /** Job 19: mail sender, server, port, security, login and receiver. */
    @Test
    public void mailSettings() {
        DeviceSettingActivity menu = menu(FRONT, "admin");
        // The screen counts as read once the port field is filled.
        Predicate<MailSettingActivity> read = s -> !text(s, R.id.editText_mailSetting3).isEmpty();
        MailSettingActivity mail = screen(menu, R.string.mailSetting, MailSettingActivity.class, read);
        // The login rows are hidden before the checkbox is ticked.
        assertFalse(shown(mail, R.id.id_linearLayout_mailSetting_user));
        type(mail, R.id.editText_mailSetting1, "door@example.com");
        type(mail, R.id.editText_mailSetting2, "smtp.example.com");
        type(mail, R.id.editText_mailSetting3, "587");
        type(mail, R.id.editText_mailSetting4, "TLS");
        click(mail, R.id.checkBox_mailSetting);
        type(mail, R.id.editText_mailSetting5, "door");
        type(mail, R.id.editText_mailSetting6, "m41l");
        type(mail, R.id.editText_mailSetting7, "me@example.com");
        click(mail, R.id.button_mailSetting);
        saved(mail);

        // The recheck leaves out the sender and the login password. Every other field must come
        // back from the camera exactly as it was typed.
        mail = screen(menu, R.string.mailSetting, MailSettingActivity.class, read);
        assertEquals("smtp.example.com", text(mail, R.id.editText_mailSetting2));
        assertEquals("587", text(mail, R.id.editText_mailSetting3));
        assertEquals("TLS", text(mail, R.id.editText_mailSetting4));
        assertTrue(checked(mail, R.id.checkBox_mailSetting));
        assertEquals("door", text(mail, R.id.editText_mailSetting5));
        assertEquals("me@example.com", text(mail, R.id.editText_mailSetting7));
    }

    /** Clearing the login box saves the mail settings without a login. */
    @Test
    public void mailLoginCleared() {
        DeviceSettingActivity menu = menu(FRONT, "admin");
        // A login with user and password is sent straight to the camera first, so the screen opens
        // with the login checkbox ticked.
        CameraManager.shareCamera().getCameraByDid(FRONT).sendParam(24592, "{\"user\":\"door\",\"pwd\":\"m41l\"}");
        waitOn(300);
        Predicate<MailSettingActivity> read = s -> !text(s, R.id.editText_mailSetting3).isEmpty();
        MailSettingActivity mail = screen(menu, R.string.mailSetting, MailSettingActivity.class, read);
        assertTrue(checked(mail, R.id.checkBox_mailSetting));
        click(mail, R.id.checkBox_mailSetting);
        click(mail, R.id.button_mailSetting);
        saved(mail);
        mail = screen(menu, R.string.mailSetting, MailSettingActivity.class, read);
        assertFalse(checked(mail, R.id.checkBox_mailSetting));
    }

    /** Job 20: the camera scans the access points and joins the one tapped with the typed password. */
    @Test
    public void wifiScanAndJoin() {
        DeviceSettingActivity menu = menu(FRONT, "admin");
        // The screen counts as read only when the current network's name is shown and exactly
        // three scanned access points are listed.
        Predicate<WifiSettingActivity> read = s -> !text(s, R.id.textView_wifiSetting1).isEmpty()
                && ((RecyclerView) s.findViewById(R.id.recycler_wifi_setting)).getAdapter().getItemCount() == 3;
        WifiSettingActivity wifi = screen(menu, R.string.wifiSetting, WifiSettingActivity.class, read);
        assertEquals("HomeNet", text(wifi, R.id.textView_wifiSetting1));
        // Access point rows carry their names in textView_title_main, so row finds one by its
        // network name.
        row(wifi.findViewById(R.id.recycler_wifi_setting), "HomeNet-Guest").performClick();
        Dialog input = latestDialog();
        // The password dialog's first EditText in view order takes the typed password.
        find(input.getWindow().getDecorView(), EditText.class).setText("guest-pass");
        confirm();
        saved(wifi);

        wifi = screen(menu, R.string.wifiSetting, WifiSettingActivity.class, read);
        assertEquals("HomeNet-Guest", text(wifi, R.id.textView_wifiSetting1));
        // After the join, the security shows as "WPA_PSK(TKIP)" and the third field shows "11".
        assertEquals("WPA_PSK(TKIP)", text(wifi, R.id.textView_wifiSetting2));
        assertEquals("11", text(wifi, R.id.textView_wifiSetting3));
    }

    /**
     * Searches depth first and returns the view itself when it matches. Otherwise it returns the
     * first match among the children in child order, or null. The loop tests instanceof on each
     * pass, so a leaf view ends the loop at once.
     */
    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The alarm screen counts as read once the clear time field is filled, and several tests share
     * this predicate.
     */
    static final Predicate<AlarmSettingActivity> ALARM_READ = s -> !text(s, R.id.editText_alarmSetting).isEmpty();

    /** Job 21: motion detection on at high sensitivity, sound detection, mail, clear time. */
    @Test
    public void alarmSettings() {
        DeviceSettingActivity menu = menu(FRONT, "admin");
        AlarmSettingActivity alarm = screen(menu, R.string.alarmSetting, AlarmSettingActivity.class, ALARM_READ);
        // Motion detection starts off on this camera.
        assertFalse(checked(alarm, R.id.checkbox_alarmSetting1));
        click(alarm, R.id.checkbox_alarmSetting1);
        // The sensitivity row opens a list dialog, and position 2 in it reads back as high.
        click(alarm, R.id.id_linearLayout_alarmSetting1);
        choose(2);
        click(alarm, R.id.checkbox_alarmSetting2);
        click(alarm, R.id.checkbox_alarmSetting3);
        // 90 lies inside the 60 to 120 second range, so it is saved unchanged.
        type(alarm, R.id.editText_alarmSetting, "90");
        click(alarm, R.id.button_alarmSetting);
        saved(alarm);

        alarm = screen(menu, R.string.alarmSetting, AlarmSettingActivity.class, ALARM_READ);
        assertTrue(checked(alarm, R.id.checkbox_alarmSetting1));
        assertEquals(alarm.getString(R.string.high), text(alarm, R.id.textView_alarmSetting1));
        assertTrue(checked(alarm, R.id.checkbox_alarmSetting2));
        // The sound sensitivity is never picked, yet it must also read as high after the save.
        assertEquals(alarm.getString(R.string.high), text(alarm, R.id.textView_alarmSetting2));
        assertTrue(checked(alarm, R.id.checkbox_alarmSetting3));
        assertEquals("90", text(alarm, R.id.editText_alarmSetting));
    }

    /** The alarm clear time is kept between 60 and 120 seconds. */
    @Test
    public void alarmClearTimeIsClamped() {
        DeviceSettingActivity menu = menu(FRONT, "admin");
        AlarmSettingActivity alarm = screen(menu, R.string.alarmSetting, AlarmSettingActivity.class, ALARM_READ);
        // 300 is above the range, so it must come back as 120, the upper bound.
        type(alarm, R.id.editText_alarmSetting, "300");
        click(alarm, R.id.button_alarmSetting);
        saved(alarm);
        alarm = screen(menu, R.string.alarmSetting, AlarmSettingActivity.class, ALARM_READ);
        assertEquals("120", text(alarm, R.id.editText_alarmSetting));
    }

    /** An emptied clear time is saved as the 60 seconds the field's hint shows. */
    @Test
    public void emptyAlarmClearTimeIsSaved() {
        AlarmSettingActivity alarm = screen(menu(FRONT, "admin"), R.string.alarmSetting, AlarmSettingActivity.class, ALARM_READ);
        // An empty clear time must still lead to the save succeeding, without a failure toast.
        type(alarm, R.id.editText_alarmSetting, "");
        click(alarm, R.id.button_alarmSetting);
        saved(alarm);
    }

    /**
     * The record screen counts as read only when both its first text and its clear time are
     * filled.
     */
    static final Predicate<RecordSettingActivity> RECORD_READ = s -> !text(s, R.id.textView_recordSetting1).isEmpty()
            && !text(s, R.id.editText_recordSetting).isEmpty();

    /** Job 22: timed recording from 08:30 to 18:00 (Garage's menu offers record settings). */
    @Test
    public void recordSettings() {
        DeviceSettingActivity menu = menu(GARAGE, GARAGE_PWD);
        RecordSettingActivity record = screen(menu, R.string.recordSetting, RecordSettingActivity.class, RECORD_READ);
        // The first line shows the same state string that the TF-card screen shows for Front.
        assertEquals(record.getString(R.string.tfSettingText13), text(record, R.id.textView_recordSetting1));
        click(record, R.id.id_linearLayout_recordSetting4);
        // Position 1 of the recording mode list reads back as remotePlaybackText1.
        choose(1);
        click(record, R.id.id_linearLayout_recordSetting5);
        pickTime(8, 30, 18, 0);
        right(record);
        saved(record);

        record = screen(menu, R.string.recordSetting, RecordSettingActivity.class, RECORD_READ);
        assertEquals(record.getString(R.string.remotePlaybackText1), text(record, R.id.textView_recordSetting4));
        assertEquals("08:30 - 18:00", text(record, R.id.textView_recordSetting5));
    }

    /** An emptied alarm clear time on the record screen is saved as the 60 seconds its hint shows. */
    @Test
    public void emptyRecordClearTimeIsSaved() {
        RecordSettingActivity record = screen(menu(GARAGE, GARAGE_PWD), R.string.recordSetting, RecordSettingActivity.class, RECORD_READ);
        // An empty clear time must still lead to the save succeeding, through the header button.
        type(record, R.id.editText_recordSetting, "");
        right(record);
        saved(record);
    }

    /**
     * The TF-card screen counts as read once the card state text is filled.
     */
    static final Predicate<TfCardSettingActivity> TF_READ = s -> !text(s, R.id.textView_tfSetting3).isEmpty();

    /** Job 23: the TF card's state, timed recording switched on, and a format that empties the card. */
    @Test
    public void tfCardSettingsAndFormat() {
        DeviceSettingActivity menu = menu(FRONT, "admin");
        TfCardSettingActivity tf = screen(menu, R.string.tfSetting, TfCardSettingActivity.class, TF_READ);
        assertEquals(tf.getString(R.string.tfSettingText13), text(tf, R.id.textView_tfSetting3));
        assertFalse(checked(tf, R.id.checkbox_tfSetting1));
        click(tf, R.id.checkbox_tfSetting1);
        // The TF-card screen stays open after this toggle, so only the success toast marks the
        // save.
        waitFor("the setting saved", () -> tf.getString(R.string.setUpSuccessfully).equals(ShadowToast.getTextOfLatestToast()));

        click(tf, R.id.id_linearLayout_tfSetting1);
        confirm();
        CircleProgressView free = tf.findViewById(R.id.circle_progress_view_tf);
        // Once the format ends, the progress view must reach 100, meaning the whole card is free.
        waitFor("the formatted card all free", () -> free.getProgress() == 100);
        // The label is the second child of the progress view's parent, so this depends on the
        // order of the layout.
        TextView label = (TextView) ((ViewGroup) free.getParent()).getChildAt(1);
        assertEquals(tf.getString(R.string.tfSettingText1), label.getText().toString());

        // The recording switch from before the format must still be on when the screen is reopened
        // from the menu.
        TfCardSettingActivity again = screen(menu, R.string.tfSetting, TfCardSettingActivity.class, TF_READ);
        assertTrue(checked(again, R.id.checkbox_tfSetting1));
    }

    /** A camera without a TF card says so and can't format one. */
    @Test
    public void noCardCannotBeFormatted() {
        TfCardSettingActivity tf = screen(menu(GARDEN, GARDEN_PWD), R.string.tfSetting, TfCardSettingActivity.class, TF_READ);
        // Without a card, the state reads tfSettingText12 rather than tfSettingText13.
        assertEquals(tf.getString(R.string.tfSettingText12), text(tf, R.id.textView_tfSetting3));
        click(tf, R.id.id_linearLayout_tfSetting1);
        confirm();
        // The screen stays open, so the wait is on the failure toast alone.
        waitFor("the camera's refusal", () -> tf.getString(R.string.setUpFailed).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 24: the weekly schedule, opened from the TF-card screen: Sunday off, Monday 08:00 to 12:30. */
    @Test
    public void timedRecordingSchedule() {
        DeviceSettingActivity menu = menu(FRONT, "admin");
        TfCardSettingActivity tf = screen(menu, R.string.tfSetting, TfCardSettingActivity.class, TF_READ);
        // The schedule opens from the TF-card screen and not from the menu.
        click(tf, R.id.id_linearLayout_tfSetting2);
        // textView_timing6 is the last day's slot, so the wait covers the whole week.
        Predicate<TimingSettingActivity> read = s -> !text(s, R.id.textView_timing6).isEmpty();
        TimingSettingActivity timing = filled(follow(tf, TimingSettingActivity.class), read);
        // Monday's slot starts as the whole day.
        assertEquals("00:00 - 23:59", text(timing, R.id.textView_timing1));
        // Unticking Sunday clears its slot, which then reads "00:00 - 00:00".
        click(timing, R.id.checkbox_timing0);
        click(timing, R.id.id_constraintLayout_timing1);
        pickTime(8, 0, 12, 30);
        right(timing);
        saved(timing);

        // The TF-card screen stays open under the schedule, so the same row reopens it.
        click(tf, R.id.id_linearLayout_tfSetting2);
        timing = filled(follow(tf, TimingSettingActivity.class), read);
        assertFalse(checked(timing, R.id.checkbox_timing0));
        assertEquals("00:00 - 00:00", text(timing, R.id.textView_timing0));
        assertEquals("08:00 - 12:30", text(timing, R.id.textView_timing1));
    }

    /** Changing only the end of Monday's slot keeps its start. */
    @Test
    public void changingOnlyTheEndKeepsTheStart() {
        TfCardSettingActivity tf = screen(menu(FRONT, "admin"), R.string.tfSetting, TfCardSettingActivity.class, TF_READ);
        click(tf, R.id.id_linearLayout_tfSetting2);
        TimingSettingActivity timing = filled(follow(tf, TimingSettingActivity.class), s -> !text(s, R.id.textView_timing6).isEmpty());
        click(timing, R.id.id_constraintLayout_timing1);
        // Only the end hour changes. The start stays at 00:00, and the end minute keeps the 59 of
        // the 23:59 the slot showed, which gives "00:00 - 12:59". The slot text is read at once,
        // with no idle and no save.
        Dialog popup = latestDialog();
        ((RadioButton) popup.findViewById(R.id.radiobutton_timing2)).setChecked(true);
        ((TimePicker) popup.findViewById(R.id.timePicker_timing)).setHour(12);
        popup.findViewById(R.id.button_determine_time_select).performClick();
        assertEquals("00:00 - 12:59", text(timing, R.id.textView_timing1));
    }

    /** Job 25: time zone GMT+08:00 and another NTP server. */
    @Test
    public void timeZoneAndNtp() {
        DeviceSettingActivity menu = menu(FRONT, "admin");
        Predicate<TimeSettingActivity> read = s -> !text(s, R.id.textView_timeSetting1).isEmpty();
        TimeSettingActivity time = screen(menu, R.string.timeSetting, TimeSettingActivity.class, read);
        // The NTP server starts as "pool.ntp.org".
        assertEquals("pool.ntp.org", text(time, R.id.textView_timeSetting3));
        click(time, R.id.id_linearLayout_timeSetting1);
        // Position 23 of the time zone list reads back as timeSettingText28, and position 2 of the
        // server list reads back as "de.ntp.org.cn".
        choose(23);
        click(time, R.id.id_linearLayout_timeSetting2);
        choose(2);
        right(time);
        saved(time);

        time = screen(menu, R.string.timeSetting, TimeSettingActivity.class, read);
        assertEquals(time.getString(R.string.timeSettingText28), text(time, R.id.textView_timeSetting2));
        assertEquals("de.ntp.org.cn", text(time, R.id.textView_timeSetting3));
        assertTrue(checked(time, R.id.checkbox_timeSetting));
    }

    /** Job 26: voice language, buzzer, push (on since the camera was added with a token) and video codec. */
    @Test
    public void otherSettings() {
        // The push token is stored before the camera is added, so the camera is added with push
        // switched on.
        SPUtils.getSPUtil(RuntimeEnvironment.getApplication()).putString("Push_Token", "token-1");
        DeviceSettingActivity menu = menu(FRONT, "admin");
        Predicate<OtherSettingActivity> read = s -> shown(s, R.id.id_linearLayout_otherSetting4)
                && shown(s, R.id.id_linearLayout_otherSetting5);
        OtherSettingActivity other = screen(menu, R.string.otherSetting, OtherSettingActivity.class, read);
        assertTrue(checked(other, R.id.checkBox_otherSetting1));
        assertTrue(checked(other, R.id.checkBox_otherSetting2));
        // Both checkboxes start ticked and are unticked here, and then the options in rows 2 and 7
        // are chosen.
        click(other, R.id.checkBox_otherSetting2);
        click(other, R.id.checkBox_otherSetting1);
        click(other, R.id.id_linearLayout_otherSetting2);
        click(other, R.id.id_linearLayout_otherSetting7);
        right(other);
        saved(other);
        // The value is read from LitePal, so the save must have reached the app's database as well
        // as the camera.
        assertFalse(LitePal.findAll(CameraBean.class).get(0).isOpenPush());

        other = screen(menu, R.string.otherSetting, OtherSettingActivity.class, read);
        assertTrue(shown(other, R.id.imageView_otherSetting2));
        assertFalse(checked(other, R.id.checkBox_otherSetting2));
        assertFalse(checked(other, R.id.checkBox_otherSetting1));
        assertTrue(shown(other, R.id.imageView_otherSetting7));
    }
}
