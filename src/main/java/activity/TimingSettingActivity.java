/*
 * Shows and edits one daily recording window for each weekday of a camera, then writes the whole
 * set back to it. On open and on pull-to-refresh it asks the camera for the record time.
 * processData parses the reply into timingBeans in Sunday-to-Saturday key order, and updateUI
 * copies each entry onto the row with the same position. Checkbox taps and the time picker change
 * only those local entries. The header's right button checks every entry and sends all of them in
 * one set command. Replies arrive through sendParamCallback, filtered by this camera's device ID,
 * and the reply to the set command closes the screen.
 */
package activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bean.TimingBean;

import camera.Camera;
import camera.CameraManager;

import com.privevia.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.XPopup;

import common.BaseActivity;
import common.Commands;
import common.HeaderBar;

import custom.TimeSelectPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import utils.DialogUtils;
import utils.ToastUtils;

/**
 * One click listener serves all seven rows and all seven checkboxes; onClick tells them apart by
 * view ID.
 */
public class TimingSettingActivity extends BaseActivity implements View.OnClickListener {
    private Camera timingCam;
    private TextView textTiming0;
    private TextView textTiming1;
    private TextView textTiming2;
    private TextView textTiming3;
    private TextView textTiming4;
    private TextView textTiming5;
    private TextView textTiming6;
    private CheckBox checkBoxTiming0;
    private CheckBox checkBoxTiming1;
    private CheckBox checkBoxTiming2;
    private CheckBox checkBoxTiming3;
    private CheckBox checkBoxTiming4;
    private CheckBox checkBoxTiming5;
    private CheckBox checkBoxTiming6;
    /**
     * Holds one entry per weekday key found in the last get reply. The entries are edited in place
     * by the checkbox and picker handlers, and sent back by position.
     */
    private List<TimingBean> timingBeans = new ArrayList<>();
    private boolean isRadioChange;
    /**
     * Hold the four values of the row most recently opened in the time picker, copied from its
     * entry before the picker is shown.
     */
    private int startH;
    private int startM;
    private int endH;
    private int endM;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_timing_setting;
    }

    @Override
    public void initViewAndData() {
        HeaderBar headerBar = findViewById(R.id.headerBar_timing_setting);
        headerBar.setRightBtnTitle(R.string.done);
        headerBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                finish();
            }

            @Override
            public void rightBtnOnClick(View view) {
                sendTimingParam();
            }
        });

        // The caller passes the camera's position as "index"; the title and camera are only set
        // when extras are present.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            headerBar.setHeaderTitle(R.string.timingSetting);
            timingCam = CameraManager.shareCamera().getCameraByIndex(bundle.getInt("index"));
        }

        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.id_swipeRefreshLayout_timing_setting);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared after 1000 ms whether or not the camera has answered; a
                // later reply still rebuilds the list through processData.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1000);
                getParam(timingCam, Commands.BA_CGI_GET_RECORD_TIME);
            }
        });

        textTiming0 = findViewById(R.id.textView_timing0);
        textTiming1 = findViewById(R.id.textView_timing1);
        textTiming2 = findViewById(R.id.textView_timing2);
        textTiming3 = findViewById(R.id.textView_timing3);
        textTiming4 = findViewById(R.id.textView_timing4);
        textTiming5 = findViewById(R.id.textView_timing5);
        textTiming6 = findViewById(R.id.textView_timing6);
        checkBoxTiming0 = findViewById(R.id.checkbox_timing0);
        checkBoxTiming1 = findViewById(R.id.checkbox_timing1);
        checkBoxTiming2 = findViewById(R.id.checkbox_timing2);
        checkBoxTiming3 = findViewById(R.id.checkbox_timing3);
        checkBoxTiming4 = findViewById(R.id.checkbox_timing4);
        checkBoxTiming5 = findViewById(R.id.checkbox_timing5);
        checkBoxTiming6 = findViewById(R.id.checkbox_timing6);

        // Tapping anywhere on a row opens the time picker for that day.
        findViewById(R.id.id_constraintLayout_timing0).setOnClickListener(this);
        findViewById(R.id.id_constraintLayout_timing1).setOnClickListener(this);
        findViewById(R.id.id_constraintLayout_timing2).setOnClickListener(this);
        findViewById(R.id.id_constraintLayout_timing3).setOnClickListener(this);
        findViewById(R.id.id_constraintLayout_timing4).setOnClickListener(this);
        findViewById(R.id.id_constraintLayout_timing5).setOnClickListener(this);
        findViewById(R.id.id_constraintLayout_timing6).setOnClickListener(this);

        // Checkboxes have their own listener, so a tap on the box toggles the day instead of
        // opening the picker.
        checkBoxTiming0.setOnClickListener(this);
        checkBoxTiming1.setOnClickListener(this);
        checkBoxTiming2.setOnClickListener(this);
        checkBoxTiming3.setOnClickListener(this);
        checkBoxTiming4.setOnClickListener(this);
        checkBoxTiming5.setOnClickListener(this);
        checkBoxTiming6.setOnClickListener(this);

        // The rows show nothing from the camera until this request's reply reaches processData.
        getParam(timingCam, Commands.BA_CGI_GET_RECORD_TIME);
    }

    /**
     * Rejects the whole send if any entry ends before it starts, and sends nothing in that case.
     * Otherwise it flattens every entry into one JSON object of indexed keys for the set command.
     */
    void sendTimingParam() {
        for (int i = 0; i < timingBeans.size(); i++) {
            TimingBean timingBean = timingBeans.get(i);
            // For example, 08:30–08:15 fails the minute check and 09:00–08:59 fails the hour
            // check, while 08:30–08:30 and the all-zero "off" value both pass.
            if (timingBean.getEndHour() < timingBean.getStartHour()) {
                ToastUtils.shortToast(R.string.setUpFailed);
                return;
            }
            if ((timingBean.getEndHour() == timingBean.getStartHour()) && (timingBean.getEndMin() < timingBean.getStartMin())) {
                ToastUtils.shortToast(R.string.setUpFailed);
                return;
            }
        }

        JsonObject jsonObject = new JsonObject();
        for (int i = 0; i < timingBeans.size(); i++) {
            TimingBean timingBean = timingBeans.get(i);
            // For i = 2 the keys are "wday[2]time[0]starthour" and so on. Locale.ROOT keeps the
            // index in ASCII digits whatever the device language. The day index is the list
            // position, so it matches the camera's day only when every earlier day was present in
            // the reply.
            String startHour = String.format(Locale.ROOT, "wday[%d]time[0]starthour", i);
            String startMin = String.format(Locale.ROOT, "wday[%d]time[0]startmin", i);
            String endHour = String.format(Locale.ROOT, "wday[%d]time[0]endhour", i);
            String endMin = String.format(Locale.ROOT, "wday[%d]time[0]endmin", i);
            jsonObject.addProperty(startHour, timingBean.getStartHour());
            jsonObject.addProperty(startMin, timingBean.getStartMin());
            jsonObject.addProperty(endHour, timingBean.getEndHour());
            jsonObject.addProperty(endMin, timingBean.getEndMin());
        }
        // The reply to this command is handled in processData, which shows success and finishes
        // the activity.
        sendParam(timingCam, Commands.BA_CGI_SET_RECORD_TIME, jsonObject.toString());
    }

    /**
     * Redraws the rows from timingBeans. The rows are made visible first, then one row is written
     * per list entry. A row with no entry keeps whatever text and check state it already had.
     */
    void updateUI() {
        findViewById(R.id.id_constraintLayout_timing0).setVisibility(View.VISIBLE);
        findViewById(R.id.id_constraintLayout_timing1).setVisibility(View.VISIBLE);
        findViewById(R.id.id_constraintLayout_timing2).setVisibility(View.VISIBLE);
        findViewById(R.id.id_constraintLayout_timing3).setVisibility(View.VISIBLE);
        findViewById(R.id.id_constraintLayout_timing4).setVisibility(View.VISIBLE);
        findViewById(R.id.id_constraintLayout_timing5).setVisibility(View.VISIBLE);
        findViewById(R.id.id_constraintLayout_timing6).setVisibility(View.VISIBLE);
        for (int i = 0; i < timingBeans.size(); i++) {
            TimingBean timingBean = timingBeans.get(i);
            boolean checked = true;
            // Each value is zero-padded to two digits, so start 7:05 and end 23:59 become "07:05 -
            // 23:59".
            String timeText = String.format("%02d", timingBean.getStartHour()) + ":" + String.format("%02d", timingBean.getStartMin()) + " - " + String.format("%02d", timingBean.getEndHour()) + ":" + String.format("%02d", timingBean.getEndMin());
            // All four values at zero is how a disabled day is stored, so only that exact value
            // leaves the checkbox unchecked. A window such as 00:00 - 00:01 still counts as
            // enabled.
            if (timingBean.getStartHour() == 0 && timingBean.getStartMin() == 0 && timingBean.getEndHour() == 0 && timingBean.getEndMin() == 0) {
                checked = false;
            }
            switch (i) {
                case 0:
                    textTiming0.setText(timeText);
                    checkBoxTiming0.setChecked(checked);
                    break;
                case 1:
                    textTiming1.setText(timeText);
                    checkBoxTiming1.setChecked(checked);
                    break;
                case 2:
                    textTiming2.setText(timeText);
                    checkBoxTiming2.setChecked(checked);
                    break;
                case 3:
                    textTiming3.setText(timeText);
                    checkBoxTiming3.setChecked(checked);
                    break;
                case 4:
                    textTiming4.setText(timeText);
                    checkBoxTiming4.setChecked(checked);
                    break;
                case 5:
                    textTiming5.setText(timeText);
                    checkBoxTiming5.setChecked(checked);
                    break;
                case 6:
                    textTiming6.setText(timeText);
                    checkBoxTiming6.setChecked(checked);
                    break;
            }
        }
    }

    /**
     * Parses the camera's JSON reply and acts on the command it answers. A get reply replaces the
     * local list and redraws the rows. A set reply confirms the save and closes the screen.
     */
    void processData(int cmd, String param) {
        JsonObject jsonObject = JsonParser.parseString(param).getAsJsonObject();

        if (cmd == Commands.BA_CGI_GET_RECORD_TIME) {
            // The list is cleared first, so a refresh replaces the entries rather than appending a
            // second week.
            timingBeans.clear();
            // The key array and the label resources share positions, so the entry built from key i
            // gets weekday label i.
            String[] weeksName = new String[]{"sun", "mon", "tue", "wed", "thr", "fri", "sat"};
            int[] ids = new int[]{R.string.timingSettingText0, R.string.timingSettingText1, R.string.timingSettingText2, R.string.timingSettingText3, R.string.timingSettingText4, R.string.timingSettingText5, R.string.timingSettingText6};
            DialogUtils.getInstance().hideWaitingAlert();
            for (int i = 0; i < weeksName.length; i++) {
                if (jsonObject.has(weeksName[i])) {
                    JsonArray jsonArray = jsonObject.get(weeksName[i]).getAsJsonArray();
                    // Each day's value is an array, and only its first element is read. That
                    // matches the time[0] keys that sendTimingParam writes.
                    String item = jsonArray.get(0).toString();
                    JsonObject dayObject = JsonParser.parseString(item).getAsJsonObject();
                    int startHour = dayObject.get("starthour").getAsInt();
                    int startMin = dayObject.get("startmin").getAsInt();
                    int endHour = dayObject.get("endhour").getAsInt();
                    int endMin = dayObject.get("endmin").getAsInt();
                    timingBeans.add(new TimingBean(getString(ids[i]), startHour, startMin, endHour, endMin));
                }
            }
            updateUI();
        }

        if (cmd == Commands.BA_CGI_SET_RECORD_TIME) {
            DialogUtils.getInstance().hideWaitingAlert();
            ToastUtils.shortToast(R.string.setUpSuccessfully);
            finish();
        }
    }

    @Override
    public void sendParamCallback(String deviceID, int cmd, String param) {
        // Replies for other cameras reach every listening screen, so anything not from this camera
        // is dropped.
        if (deviceID.equals(timingCam.getCamBean().getDeviceID())) {
            processData(cmd, param);
        }
    }

    /**
     * Sets a day to the full-day window or to the all-zero "off" value, then redraws.
     */
    void checkBoxClick(CheckBox checkBox, int index) {
        // A day the camera's reply did not carry has no entry to change.
        if (index >= timingBeans.size()) {
            return;
        }
        TimingBean timingBean = timingBeans.get(index);
        // The checkbox has already toggled when the click arrives, so a newly checked box gives
        // 00:00 - 23:59 and a newly unchecked one gives 00:00 - 00:00. updateUI then shows that
        // second value unchecked.
        if (checkBox.isChecked()) {
            timingBean.setStartHour(0);
            timingBean.setStartMin(0);
            timingBean.setEndHour(23);
            timingBean.setEndMin(59);
        } else {
            timingBean.setStartHour(0);
            timingBean.setStartMin(0);
            timingBean.setEndHour(0);
            timingBean.setEndMin(0);
        }
        updateUI();
    }

    /**
     * Opens the start/end picker seeded with the day's current window. A day with no entry opens
     * nothing.
     */
    void showSelectTimeDialog(int index) {
        if (index >= timingBeans.size()) {
            return;
        }
        TimingBean timingBean = timingBeans.get(index);
        startH = timingBean.getStartHour();
        startM = timingBean.getStartMin();
        endH = timingBean.getEndHour();
        endM = timingBean.getEndMin();
        TimeSelectPopupView timeSelectPopupView = new TimeSelectPopupView(this);
        timeSelectPopupView.setTime(startH, startM, endH, endM);
        XPopup.Builder builder = new XPopup.Builder(TimingSettingActivity.this);
        // The listener writes into the same TimingBean object held in the list, so updateUI shows
        // the change. Nothing is sent until the header's right button is pressed.
        timeSelectPopupView.setListener(new TimeSelectPopupView.onOkClickListener() {
            @Override
            public void onOk(int startHour, int startMinute, int endHour, int endMinute) {
                timingBean.setStartHour(startHour);
                timingBean.setStartMin(startMinute);
                timingBean.setEndHour(endHour);
                timingBean.setEndMin(endMinute);
                updateUI();
            }
        });
        builder.asCustom(timeSelectPopupView).show();
    }

    /**
     * Maps each checkbox ID to checkBoxClick and each row ID to showSelectTimeDialog, both with
     * the matching day position 0–6.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox_timing0:
                checkBoxClick(checkBoxTiming0, 0);
                break;
            case R.id.checkbox_timing1:
                checkBoxClick(checkBoxTiming1, 1);
                break;
            case R.id.checkbox_timing2:
                checkBoxClick(checkBoxTiming2, 2);
                break;
            case R.id.checkbox_timing3:
                checkBoxClick(checkBoxTiming3, 3);
                break;
            case R.id.checkbox_timing4:
                checkBoxClick(checkBoxTiming4, 4);
                break;
            case R.id.checkbox_timing5:
                checkBoxClick(checkBoxTiming5, 5);
                break;
            case R.id.checkbox_timing6:
                checkBoxClick(checkBoxTiming6, 6);
                break;
            case R.id.id_constraintLayout_timing0:
                showSelectTimeDialog(0);
                break;
            case R.id.id_constraintLayout_timing1:
                showSelectTimeDialog(1);
                break;
            case R.id.id_constraintLayout_timing2:
                showSelectTimeDialog(2);
                break;
            case R.id.id_constraintLayout_timing3:
                showSelectTimeDialog(3);
                break;
            case R.id.id_constraintLayout_timing4:
                showSelectTimeDialog(4);
                break;
            case R.id.id_constraintLayout_timing5:
                showSelectTimeDialog(5);
                break;
            case R.id.id_constraintLayout_timing6:
                showSelectTimeDialog(6);
                break;
        }

    }
}
