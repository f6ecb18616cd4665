/*
 * Lets the user view and change one camera's alarm settings: motion detection and its sensitivity,
 * sound detection level, mail alerts and alarm clear time. The camera is picked by the "index"
 * extra. Its settings are requested when the screen opens and on each swipe refresh, and
 * processData fills the form from the reply. Clicks update motionSelect and audioSelect, and the
 * save button packs them with the check boxes and the clear time into one JSON object. A zero
 * result in the reply closes the screen.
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
import com.lxj.xpopup.interfaces.OnSelectListener;

import common.BaseActivity;
import common.Commands;
import common.HeaderBar;

import utils.DialogUtils;
import utils.ToastUtils;

/**
 * Reads one camera's alarm settings with command BA_CGI_GET_PARAMS and writes them with
 * BA_CGI_SET_ALARM. Both replies arrive through sendParamCallback.
 */
public class AlarmSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared index into motionSensitivity and motionInt; it stays 0, meaning low, until a reply or
     * the dialog sets it.
     */
    private int motionSelect;
    /**
     * Parallel to motionInt: positions 0, 1 and 2 mean low, middle and high labels, sent as device
     * values 1, 5 and 10.
     */
    private int[] motionSensitivity = {R.string.low, R.string.middle, R.string.high};
    private int[] motionInt = {1, 5, 10};
    /**
     * Both the position in audioSensitivity and the raw alarm_audio value read from and sent to
     * the device: 0 no detection, 1 high, 2 middle, 3 low.
     */
    private int audioSelect;
    private int[] audioSensitivity = {R.string.noDetection, R.string.high, R.string.middle, R.string.low};
    private Camera alarmCam;

    private CheckBox checkBoxAlarm1;
    private CheckBox checkBoxAlarm2;
    private CheckBox checkBoxAlarm3;
    private LinearLayout linearAlarm1;
    private LinearLayout linearAlarm2;
    private TextView textViewAlarm1;
    private TextView textViewAlarm2;
    private EditText editTextAlarm;

    @Override
    public void initViewAndData() {
        HeaderBar headerBar = findViewById(R.id.headerBar_alarm_setting);
        headerBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                finish();
            }

            @Override
            public void rightBtnOnClick(View view) {

            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            headerBar.setHeaderTitle(bundle.getInt("title"));
            alarmCam = CameraManager.shareCamera().getCameraByIndex(bundle.getInt("index"));
        }

        SwipeRefreshLayout alarmSwipe = findViewById(R.id.id_swipeRefreshLayout_alarm_setting);
        alarmSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared after one second whether or not a reply has arrived; the
                // form changes only when processData runs.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        alarmSwipe.setRefreshing(false);
                    }
                }, 1000);

                // A refresh sends the same read request as the one made when the screen opens.
                getParam(alarmCam, Commands.BA_CGI_GET_PARAMS);
            }
        });

        checkBoxAlarm1 = findViewById(R.id.checkbox_alarmSetting1);
        checkBoxAlarm2 = findViewById(R.id.checkbox_alarmSetting2);
        checkBoxAlarm3 = findViewById(R.id.checkbox_alarmSetting3);
        linearAlarm1 = findViewById(R.id.id_linearLayout_alarmSetting1);
        linearAlarm2 = findViewById(R.id.id_linearLayout_alarmSetting2);
        textViewAlarm1 = findViewById(R.id.textView_alarmSetting1);
        textViewAlarm2 = findViewById(R.id.textView_alarmSetting2);
        editTextAlarm = findViewById(R.id.editText_alarmSetting);

        checkBoxAlarm1.setOnClickListener(this);
        checkBoxAlarm2.setOnClickListener(this);
        checkBoxAlarm3.setOnClickListener(this);
        linearAlarm1.setOnClickListener(this);
        linearAlarm2.setOnClickListener(this);
        findViewById(R.id.button_alarmSetting).setOnClickListener(this);

        getParam(alarmCam, Commands.BA_CGI_GET_PARAMS);
    }

    void processData(int cmd, String target) {
        // Every reply is parsed as a JSON object before the command is checked, for both the read
        // reply and the write reply.
        JsonObject jsonObject = JsonParser.parseString(target).getAsJsonObject();

        switch (cmd) {
            case Commands.BA_CGI_GET_PARAMS:
                DialogUtils.getInstance().hideWaitingAlert();

                // Each key is applied only if present, so a setting missing from the reply keeps
                // its current state on screen.
                if (jsonObject.has("alarm_motion_armed")) {
                    if (jsonObject.get("alarm_motion_armed").getAsInt() > 0) {
                        checkBoxAlarm1.setChecked(true);
                        linearAlarm1.setVisibility(View.VISIBLE);
                    } else {
                        checkBoxAlarm1.setChecked(false);
                        linearAlarm1.setVisibility(View.GONE);
                    }
                }

                if (jsonObject.has("alarm_motion_sensitivity")) {
                    // Device values are grouped: below 5 is low, above 6 is high, and 5 or 6 is
                    // middle. For example 10 gives position 2 and 1 gives position 0, matching
                    // motionInt.
                    int select = jsonObject.get("alarm_motion_sensitivity").getAsInt();
                    if (select < 5)
                        motionSelect = 0;
                    else if (select > 6)
                        motionSelect = 2;
                    else motionSelect = 1;

                    textViewAlarm1.setText(motionSensitivity[motionSelect]);
                }

                if (jsonObject.has("alarm_audio")) {
                    // alarm_audio is used directly as the list position: 2 shows middle and opens
                    // the row, and 0 shows no detection and hides it.
                    audioSelect = jsonObject.get("alarm_audio").getAsInt();
                    textViewAlarm2.setText(audioSensitivity[audioSelect]);
                    if (audioSelect > 0) {
                        checkBoxAlarm2.setChecked(true);
                        linearAlarm2.setVisibility(View.VISIBLE);
                    } else {
                        checkBoxAlarm2.setChecked(false);
                        linearAlarm2.setVisibility(View.GONE);
                    }
                }

                if (jsonObject.has("alarm_mail")) {
                    if (jsonObject.get("alarm_mail").getAsInt() > 0) {
                        checkBoxAlarm3.setChecked(true);
                    } else {
                        checkBoxAlarm3.setChecked(false);
                    }
                }

                if (jsonObject.has("alarmcleartime")) {
                    // The clear time is shown exactly as the device sent it; clamping happens only
                    // when saving.
                    editTextAlarm.setText(jsonObject.get("alarmcleartime").getAsString());
                }

                break;
            case Commands.BA_CGI_SET_ALARM:
                DialogUtils.getInstance().hideWaitingAlert();

                if (jsonObject.has("result")) {
                    // Only a zero result counts as success and closes the screen. A reply without
                    // a result key gives no toast and leaves the screen open.
                    int result = jsonObject.get("result").getAsInt();
                    if (result == 0) {
                        ToastUtils.shortToast(R.string.setUpSuccessfully);
                        finish();
                    } else {
                        ToastUtils.shortToast(R.string.setUpFailed);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void sendParamCallback(String camUid, int command, String target) {
        // Replies for other cameras are ignored by matching on the device ID.
        if (camUid.equals(alarmCam.getCamBean().getDeviceID())) {
            processData(command, target);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox_alarmSetting1:
                if (checkBoxAlarm1.isChecked()) {
                    linearAlarm1.setVisibility(View.VISIBLE);
                } else {
                    linearAlarm1.setVisibility(View.GONE);
                }
                break;
            case R.id.checkbox_alarmSetting2:
                // Turning sound detection on selects high, value 1. Turning it off resets the
                // value to 0, so the saved alarm_audio matches the check box.
                if (checkBoxAlarm2.isChecked()) {
                    linearAlarm2.setVisibility(View.VISIBLE);
                    textViewAlarm2.setText(audioSensitivity[1]);
                    audioSelect = 1;
                } else {
                    linearAlarm2.setVisibility(View.GONE);
                    textViewAlarm2.setText(audioSensitivity[0]);
                    audioSelect = 0;
                }
                break;
            case R.id.id_linearLayout_alarmSetting1:
                //移动物体侦测灵敏度
                String[] arrayM = {getString(motionSensitivity[0]), getString(motionSensitivity[1]),
                        getString(motionSensitivity[2])};
                DialogUtils.getInstance().showOptionDialog(this, getString(R.string.alarmSettingText1), arrayM, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Positions 0, 1 and 2 map through motionInt to 1, 5 and 10, and the label
                        // is chosen with the same thresholds as processData; for example position
                        // 1 gives 5, shown as middle.
                        motionSelect = position;

                        int value = motionInt[position];
                        if (value < 5)
                            textViewAlarm1.setText(R.string.low);
                        else if (value > 6)
                            textViewAlarm1.setText(R.string.high);
                        else textViewAlarm1.setText(R.string.middle);
                    }
                });
                break;
            case R.id.id_linearLayout_alarmSetting2:
                //声音侦测灵敏度
                String[] arrayA = {getString(audioSensitivity[0]), getString(audioSensitivity[1]),
                        getString(audioSensitivity[2]), getString(audioSensitivity[3])};
                DialogUtils.getInstance().showOptionDialog(this, getString(R.string.alarmSettingText1), arrayA, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Choosing no detection, position 0, also unticks sound detection and
                        // hides its row, while any other level ticks it, so the check box and
                        // value stay in step.
                        audioSelect = position;
                        textViewAlarm2.setText(audioSensitivity[audioSelect]);
                        if (audioSelect > 0) {
                            checkBoxAlarm2.setChecked(true);
                            linearAlarm2.setVisibility(View.VISIBLE);
                        } else {
                            checkBoxAlarm2.setChecked(false);
                            linearAlarm2.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.button_alarmSetting:
                String clearTime = editTextAlarm.getText().toString().trim();
                // An empty or non-numeric field is taken as the 60 its hint shows. The clear time
                // is clamped to 60 to 120. For example 30 becomes 60 and 200 becomes 120.
                int delay = clearTime.matches("[0-9]+") ? Integer.parseInt(clearTime) : 60;
                if (delay < 60)
                    delay = 60;
                else if (delay > 120)
                    delay = 120;

                // Check boxes are sent as 0 or 1.
                int alarm1 = 0;
                if (checkBoxAlarm1.isChecked())
                    alarm1 = 1;

                // The motion level is sent as its device value, for example middle as 5, even when
                // motion detection is unticked.
                int motionValue = motionInt[motionSelect];

                int alarm3 = 0;
                if (checkBoxAlarm3.isChecked())
                    alarm3 = 1;

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("alarmcleartime", delay);
                jsonObject.addProperty("motion_armed", alarm1);
                jsonObject.addProperty("motion_sensitivity", motionValue);
                jsonObject.addProperty("alarm_audio", audioSelect);
                jsonObject.addProperty("mail", alarm3);
                // pirenable is always sent as 0 and record as 1; the form has no control for
                // either.
                jsonObject.addProperty("pirenable", 0);
                jsonObject.addProperty("record", 1);

                // The device's answer comes back through sendParamCallback with BA_CGI_SET_ALARM,
                // where processData closes the screen on success.
                sendParam(alarmCam, Commands.BA_CGI_SET_ALARM, jsonObject.toString());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_setting;
    }
}
