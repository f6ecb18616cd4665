/*
 * Shows and edits one camera's alarm and recording settings, along with its SD card status and a
 * format action. On start and on pull-to-refresh it requests BA_CGI_GET_PARAMS and
 * BA_CGI_GET_RECORD. Replies for this camera reach processData through sendParamCallback, which
 * fills the widgets and the shared fields recordMode, startTime, endTime, moveSelect and
 * soundSelect. Dialogs and checkboxes change those same fields, and the header's right button
 * sends them back as BA_CGI_SET_ALARM followed by BA_CGI_SET_RECORDSCH. A successful SD format
 * starts a timer that polls BA_CGI_GET_RECORD until it stops itself or the screen is destroyed.
 */
package activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import camera.Camera;
import camera.CameraManager;

import com.privevia.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.king.view.circleprogressview.CircleProgressView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

import common.BaseActivity;
import common.Commands;
import common.HeaderBar;

import custom.TimeSelectPopupView;

import java.util.Timer;
import java.util.TimerTask;

import utils.DialogUtils;
import utils.LogcatUtils;
import utils.ToastUtils;

/**
 * Also acts as the click listener for the format row, both alarm checkboxes and the sensitivity,
 * record mode and timing rows, with onClick telling them apart by view id.
 */
public class RecordSettingActivity extends BaseActivity implements View.OnClickListener {
    private CheckBox checkBoxMoveAlarm, checkBoxSoundAlarm;
    private LinearLayout linearMoveSensitivity, linearSoundSensitivity, linearRecordMode, linearTimingRecord, linearAlarmRecordTime;
    private TextView textViewMove, textViewSound, textViewRecordMode, textViewTimingRecord;
    private EditText editTextRecord;

    /**
     * Taken from CameraManager using the "index" extra, and stays null when the intent carries no
     * extras.
     */
    private Camera recordCam;
    /**
     * Non-null only while SD polling runs, which is how startTimer avoids starting a second timer.
     */
    private Timer timer;
    /**
     * Counts polling ticks so the timer can cancel itself after the sixth request.
     */
    private int count;

    /**
     * Indexed by the device's record_sd_status value through getStatus.
     */
    private int[] tf_status = {R.string.tfSettingText12, R.string.tfSettingText13, R.string.tfSettingText14,
            R.string.tfSettingText15, R.string.tfSettingText16};
    /**
     * Runs parallel to moveInt, both indexed by moveSelect; for example moveSelect 1 shows
     * "middle" and sends 5 as motion_sensitivity.
     */
    private int[] moveSensitivity = {R.string.low, R.string.middle, R.string.high};
    private int[] moveInt = {1, 5, 10};
    /**
     * Indexed directly by the alarm_audio value, so the index shown is the value sent back; 0
     * means no detection.
     */
    private int[] soundSensitivity = {R.string.noDetection, R.string.high, R.string.middle, R.string.low};

    /**
     * Indexed by record_mode; getMode shows the timing row for 1 and the alarm record time row for
     * 2.
     */
    private int[] rMode = {R.string.HourRecord24, R.string.remotePlaybackText1, R.string.alarmRecord};
    /**
     * startTime and endTime are held in seconds and shown as hours and minutes.
     */
    private int recordMode, startTime, endTime, moveSelect, soundSelect;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_setting;
    }

    @Override
    public void initViewAndData() {
        HeaderBar bar = findViewById(R.id.headerBar_record_setting);
        bar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                finish();
            }

            @Override
            public void rightBtnOnClick(View view) {
                // Motion arming is read from the checkbox, while the chosen sensitivity is sent
                // even when arming is off.
                int on = checkBoxMoveAlarm.isChecked() ? 1 : 0;
                int value = moveInt[moveSelect];
                // An empty or non-numeric field is taken as the 60 its hint shows.
                String clearText = editTextRecord.getText().toString().trim();
                int cleartime = clearText.matches("[0-9]+") ? Integer.parseInt(clearText) : 60;
                JsonObject alarmParams = new JsonObject();
                alarmParams.addProperty("alarmcleartime", cleartime);
                alarmParams.addProperty("motion_armed", on);
                alarmParams.addProperty("motion_sensitivity", value);
                alarmParams.addProperty("alarm_audio", soundSelect);
                // pirenable and record are always sent as fixed values and are not taken from any
                // widget.
                alarmParams.addProperty("pirenable", 0);
                alarmParams.addProperty("record", 1);

                // Alarm settings go first, then the record schedule. Only a result of 0 for
                // BA_CGI_SET_RECORDSCH closes the screen, so a failed schedule leaves the user here
                // to retry.
                sendParam(recordCam, Commands.BA_CGI_SET_ALARM, alarmParams.toString());

                JsonObject recordSchedule = new JsonObject();
                recordSchedule.addProperty("record_mode", recordMode);
                recordSchedule.addProperty("start_time", startTime);
                recordSchedule.addProperty("end_time", endTime);
                sendParam(recordCam, Commands.BA_CGI_SET_RECORDSCH, recordSchedule.toString());
            }
        });
        bar.setRightBtnTitle(R.string.done);
        // The extras supply the header title resource and the camera index.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bar.setHeaderTitle(bundle.getInt("title"));
            recordCam = CameraManager.shareCamera().getCameraByIndex(bundle.getInt("index"));
        }
        SwipeRefreshLayout recordSwipe = findViewById(R.id.id_swipeRefreshLayout_record_setting);
        recordSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared after one second whether or not the replies have arrived
                // yet.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recordSwipe.setRefreshing(false);
                    }
                }, 1000);
                //初始化参数
                getParam(recordCam, Commands.BA_CGI_GET_PARAMS);
                getParam(recordCam, Commands.BA_CGI_GET_RECORD);
            }
        });
        findViewById(R.id.id_linearLayout_recordSetting1).setOnClickListener(this);

        checkBoxMoveAlarm = findViewById(R.id.checkbox_recordSetting1);
        checkBoxSoundAlarm = findViewById(R.id.checkbox_recordSetting2);
        linearMoveSensitivity = findViewById(R.id.id_linearLayout_recordSetting2);
        linearSoundSensitivity = findViewById(R.id.id_linearLayout_recordSetting3);
        textViewMove = findViewById(R.id.textView_recordSetting2);
        textViewSound = findViewById(R.id.textView_recordSetting3);
        checkBoxMoveAlarm.setOnClickListener(this);
        checkBoxSoundAlarm.setOnClickListener(this);
        linearMoveSensitivity.setOnClickListener(this);
        linearSoundSensitivity.setOnClickListener(this);

        linearRecordMode = findViewById(R.id.id_linearLayout_recordSetting4);
        textViewRecordMode = findViewById(R.id.textView_recordSetting4);
        linearTimingRecord = findViewById(R.id.id_linearLayout_recordSetting5);
        linearAlarmRecordTime = findViewById(R.id.id_linearLayout_recordSetting6);
        textViewTimingRecord = findViewById(R.id.textView_recordSetting5);
        editTextRecord = findViewById(R.id.editText_recordSetting);
        linearTimingRecord.setOnClickListener(this);
        linearRecordMode.setOnClickListener(this);

        //初始化参数
        getParam(recordCam, Commands.BA_CGI_GET_PARAMS);
        // BA_CGI_GET_PARAMS fills the alarm fields and BA_CGI_GET_RECORD fills the SD card and
        // record schedule fields. Each reply is handled on its own, so the order of arrival does
        // not matter.
        getParam(recordCam, Commands.BA_CGI_GET_RECORD);
    }

    void processData(int cmd, String data) {
        // A reply that is not a JSON object makes Gson throw here, before any command is handled.
        JsonObject json = JsonParser.parseString(data).getAsJsonObject();
        //打印json数据
        LogcatUtils.d(json.toString());
        if (cmd == Commands.BA_CGI_GET_RECORD) {
            DialogUtils.getInstance().hideWaitingAlert();
            if (json.has("sdfree")) {
                // sdtotal is read only when sdfree is present. The ring shows the free share, so
                // free 8 with total 32 gives 0.25 and a progress of 25.
                int total = json.get("sdtotal").getAsInt();
                int free = json.get("sdfree").getAsInt();
                double result = (double) free / total;
                LogcatUtils.d(result + "%");
                CircleProgressView progressView = findViewById(R.id.circle_progress_view_record);
                progressView.setProgress((int) (result * 100));
            }
            if (json.has("record_sd_status")) {
                // An index outside tf_status leaves the status text empty, via getStatus.
                int index = json.get("record_sd_status").getAsInt();
                TextView tf_tv = findViewById(R.id.textView_recordSetting1);
                tf_tv.setText(getStatus(index));
            }
            if (json.has("record_mode")) {
                recordMode = json.get("record_mode").getAsInt();
                textViewRecordMode.setText(getMode(recordMode));
            }
            if (json.has("start_time")) {
                startTime = json.get("start_time").getAsInt();
            }
            if (json.has("end_time")) {
                endTime = json.get("end_time").getAsInt();
            }
            // Runs on every BA_CGI_GET_RECORD reply, even one without time fields, so the row shows
            // whatever startTime and endTime already hold.
            setTiming();
        }

        if (cmd == Commands.BA_CGI_FORMAT_SD) {
            DialogUtils.getInstance().hideWaitingAlert();
            if (json.has("result")) {
                int code = json.get("result").getAsInt();
                if (code == 0) {
                    ToastUtils.shortToast(R.string.setUpSuccessfully);
                    // A result of 0 for BA_CGI_FORMAT_SD starts polling of the SD card info, so the
                    // ring and status text follow the card while it changes.
                    startTimer();
                } else
                    ToastUtils.shortToast(R.string.setUpFailed);
            }
        }

        if (cmd == Commands.BA_CGI_GET_PARAMS) {
            DialogUtils.getInstance().hideWaitingAlert();
            if (json.has("alarm_motion_armed")) {
                // Any positive value counts as armed, and the sensitivity row is shown only while
                // arming is on.
                boolean isArmed = json.get("alarm_motion_armed").getAsInt() > 0;
                if (isArmed) {
                    checkBoxMoveAlarm.setChecked(true);
                    linearMoveSensitivity.setVisibility(View.VISIBLE);
                } else {
                    checkBoxMoveAlarm.setChecked(false);
                    linearMoveSensitivity.setVisibility(View.GONE);
                }
            }

            if (json.has("alarm_motion_sensitivity")) {
                // The device value is bucketed into three choices: below 5 is low, 5 or 6 is
                // middle, above 6 is high. A device value of 7 therefore shows high and is saved
                // back as 10.
                int value = json.get("alarm_motion_sensitivity").getAsInt();
                if (value < 5)
                    moveSelect = 0;
                else if (value > 6)
                    moveSelect = 2;
                else
                    moveSelect = 1;
                textViewMove.setText(moveSensitivity[moveSelect]);
            }
            if (json.has("alarm_audio")) {
                // The same value sets the label, the checkbox and the row visibility, so a
                // non-zero audio level means sound alarm on.
                soundSelect = json.get("alarm_audio").getAsInt();
                textViewSound.setText(soundSensitivity[soundSelect]);
                if (soundSelect > 0) {
                    checkBoxSoundAlarm.setChecked(true);
                    linearSoundSensitivity.setVisibility(View.VISIBLE);
                } else {
                    checkBoxSoundAlarm.setChecked(false);
                    linearSoundSensitivity.setVisibility(View.GONE);
                }
            }
            if (json.has("alarmcleartime")) {
                // Kept as text in the field and parsed again only when Done is pressed.
                editTextRecord.setText(json.get("alarmcleartime").getAsString());
            }
        }

        if (cmd == Commands.BA_CGI_SET_RECORDSCH) {
            // A reply to the second of the two save requests.
            DialogUtils.getInstance().hideWaitingAlert();
            if (json.has("result")) {
                int code = json.get("result").getAsInt();
                if (code == 0) {
                    ToastUtils.shortToast(R.string.setUpSuccessfully);
                    finish();
                } else
                    ToastUtils.shortToast(R.string.setUpFailed);
            }
        }
    }

    /**
     * The loop returns the string at position index when it lies within tf_status, and "" for a
     * negative or too-large index.
     */
    String getStatus(int index) {
        for (int i = 0; i < tf_status.length; i++) {
            if (i == index)
                return getString(tf_status[i]);
        }
        return "";
    }

    /**
     * Besides returning the label, this hides both the timing and alarm-time rows and then shows
     * the one that fits the mode. Mode 0, or any unknown index, leaves both hidden.
     */
    String getMode(int index) {
        for (int i = 0; i < rMode.length; i++) {
            if (i == index) {
                String str = getString(rMode[i]);
                linearTimingRecord.setVisibility(View.GONE);
                linearAlarmRecordTime.setVisibility(View.GONE);
                if (index == 1)
                    linearTimingRecord.setVisibility(View.VISIBLE);
                else if (index == 2)
                    linearAlarmRecordTime.setVisibility(View.VISIBLE);
                return str;
            }
        }
        return "";
    }

    /**
     * Leftover seconds are dropped; for example startTime 30600 and endTime 64800 show as "08:30 -
     * 18:00".
     */
    void setTiming() {
        LogcatUtils.d("st:" + startTime + " et:" + endTime);
        String str = String.format("%02d", startTime / 3600) + ":" +
                String.format("%02d", startTime % 3600 / 60) + " - " +
                String.format("%02d", endTime / 3600) + ":" +
                String.format("%02d", endTime % 3600 / 60);
        textViewTimingRecord.setText(str);
    }

    /**
     * Polling begins 5 seconds after the call and repeats every 5 seconds. The sixth request,
     * about 30 seconds in, cancels the timer. It runs on the Timer's own thread and calls the
     * camera's sendParam directly.
     */
    void startTimer() {
        if (timer == null) {
            count = 0;
            timer = new Timer();
            // poll the SD card info every 5 seconds, at most 6 times
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    recordCam.sendParam(Commands.BA_CGI_GET_RECORD, null);
                    count++;
                    if (count >= 6) {
                        stopTimer();
                    }
                }
            }, 5000, 5000);
        }
    }

    /**
     * Synchronized because it is reached both from the timer thread and from onDestroy on the main
     * thread. Setting timer to null lets a later format start polling again.
     */
    synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any polling so no more BA_CGI_GET_RECORD requests go out once the screen is gone.
        stopTimer();
    }

    @Override
    public void sendParamCallback(String deviceID, int cmd, String result) {
        // Replies from other cameras are ignored, so only this screen's camera updates its
        // widgets.
        if (deviceID.equals(recordCam.getCamBean().getDeviceID())) {
            processData(cmd, result);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case only changes local fields and widgets, except the format confirmation; nothing
        // else reaches the device until Done is pressed.
        switch (v.getId()) {
            case R.id.id_linearLayout_recordSetting1:
                // Asks for confirmation before sending BA_CGI_FORMAT_SD. Its reply is handled in
                // processData.
                DialogUtils.getInstance().showNormalAlert(this, null, getString(R.string.tfSettingText7), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        sendParam(recordCam, Commands.BA_CGI_FORMAT_SD, null);

                    }
                });
                break;
            case R.id.checkbox_recordSetting1:
                // Only visibility changes here; moveSelect keeps its value for when arming is
                // turned back on.
                if (checkBoxMoveAlarm.isChecked())
                    linearMoveSensitivity.setVisibility(View.VISIBLE);
                else
                    linearMoveSensitivity.setVisibility(View.GONE);
                break;
            case R.id.checkbox_recordSetting2:
                // alarm_audio carries both on/off and level, so checking picks level 1 (high) and
                // unchecking sets 0 (no detection).
                if (checkBoxSoundAlarm.isChecked()) {
                    linearSoundSensitivity.setVisibility(View.VISIBLE);
                    soundSelect = 1;
                    textViewSound.setText(soundSensitivity[1]);
                } else {
                    linearSoundSensitivity.setVisibility(View.GONE);
                    soundSelect = 0;
                    textViewSound.setText(soundSensitivity[0]);
                }
                break;
            case R.id.id_linearLayout_recordSetting2:
                // The order matches moveInt, so position maps straight to moveSelect. The value
                // test then picks the same label that the chosen item shows.
                String[] items2 = {getString(R.string.low), getString(R.string.middle), getString(R.string.high)};
                DialogUtils.getInstance().showOptionDialog(this, getString(R.string.alarmSettingText1), items2, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        moveSelect = position;
                        int value = moveInt[position];
                        if (value < 5)
                            textViewMove.setText(R.string.low);
                        else if (value > 6)
                            textViewMove.setText(R.string.high);
                        else
                            textViewMove.setText(R.string.middle);
                    }
                });
                break;
            case R.id.id_linearLayout_recordSetting3:
                // The order matches soundSensitivity. Choosing position 0 also unchecks the sound
                // checkbox, which keeps the two in step.
                String[] items3 = {getString(R.string.noDetection), getString(R.string.high), getString(R.string.middle), getString(R.string.low)};
                DialogUtils.getInstance().showOptionDialog(this, getString(R.string.alarmSettingText1), items3, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        soundSelect = position;
                        textViewSound.setText(soundSensitivity[soundSelect]);
                        if (soundSelect > 0) {
                            checkBoxSoundAlarm.setChecked(true);
                            linearSoundSensitivity.setVisibility(View.VISIBLE);
                        } else {
                            checkBoxSoundAlarm.setChecked(false);
                            linearSoundSensitivity.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.id_linearLayout_recordSetting4:
                // The order matches rMode, and getMode updates which extra row is visible.
                String[] str = {getString(R.string.HourRecord24), getString(R.string.remotePlaybackText1), getString(R.string.alarmRecord)};
                DialogUtils.getInstance().showOptionDialog(this, getString(R.string.recordMode), str, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        recordMode = position;
                        textViewRecordMode.setText(getMode(recordMode));
                    }
                });
                break;
            case R.id.id_linearLayout_recordSetting5:
                // Seconds are split for the picker; for example startTime 30600 gives sh 8 and sm
                // 30.
                int sh = startTime / 3600;
                int sm = startTime % 3600 / 60;
                int eh = endTime / 3600;
                int em = endTime % 3600 / 60;
                LogcatUtils.d("sh:" + sh + " sm:" + sm + " eh:" + eh + " em:" + em);
                new XPopup.Builder(this)
                        .asCustom(new TimeSelectPopupView(this).setTime(sh, sm, eh, em).setListener(new TimeSelectPopupView.onOkClickListener() {
                            @Override
                            public void onOk(int sh, int sm, int eh, int em) {
                                LogcatUtils.d("sh:" + sh + " sm:" + sm + " eh:" + eh + " em:" + em);
                                // Converted back to seconds, so 22:15 becomes 80100. The new times
                                // are sent only when Done is pressed.
                                startTime = sh * 3600 + sm * 60;
                                endTime = eh * 3600 + em * 60;
                                setTiming();
                            }
                        })).show();
                break;
        }
    }
}
