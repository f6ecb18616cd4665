/*
 * Screen for one camera's TF card: it sends a record-state query when opened or pulled to refresh,
 * and shows the reply's free-space share, card status text and two recording switches. Tapping a
 * switch sends a BA_CGI_SET_RECORDSCH change, and a success is followed a second later by a fresh
 * query, so the views are rebuilt from the camera's state. Formatting asks for confirmation, sends
 * BA_CGI_FORMAT_SD and, on success, starts a background poller. Replies enter through
 * sendParamCallback, which drops those from other devices before processData branches on the
 * command ID.
 */
package activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import camera.Camera;
import camera.CameraManager;

import com.privevia.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.king.view.circleprogressview.CircleProgressView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import common.BaseActivity;
import common.Commands;
import common.HeaderBar;

import java.util.Timer;
import java.util.TimerTask;

import utils.DialogUtils;
import utils.LogcatUtils;
import utils.ToastUtils;

/**
 * TF card screen for the camera chosen by the "index" extra. It reads card state with command
 * BA_CGI_GET_RECORD and writes settings with BA_CGI_SET_RECORDSCH.
 */
public class TfCardSettingActivity extends BaseActivity implements View.OnClickListener {
    private CheckBox checkBoxTf1, checkBoxTf2;
    private CircleProgressView circleProgressTf;
    /**
     * Status text ids indexed by the camera's record_sd_status value, 0 through 4; getStatus maps
     * any other value to an empty string.
     */
    private int[] sd_status = {R.string.tfSettingText12,R.string.tfSettingText13, R.string.tfSettingText14,
            R.string.tfSettingText15, R.string.tfSettingText16};

    /**
     * Kept so that the same extras, including index and title, can be forwarded to
     * TimingSettingActivity.
     */
    private Bundle bundle;
    private Timer timer;
    /**
     * Number of polls sent by the current timer; reset to 0 each time a new timer starts.
     */
    private int count;
    private Camera tfCam;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initViewAndData() {
        HeaderBar headerBar = findViewById(R.id.headerBar_tf_card_setting);
        headerBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                TfCardSettingActivity.this.finish();
            }
            @Override
            public void rightBtnOnClick(View view) {}
        });

        bundle = getIntent().getExtras();
        if (null != bundle){
            headerBar.setHeaderTitle(bundle.getInt("title"));
            // tfCam is resolved only when extras exist; every later send and the device-ID check
            // in sendParamCallback go through it.
            tfCam = CameraManager.shareCamera().getCameraByIndex(bundle.getInt("index"));
        }

        SwipeRefreshLayout tfSwipe = findViewById(R.id.id_swipeRefreshLayout_tf_setting);
        tfSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is dismissed after a fixed second, whether or not the camera has
                // answered the BA_CGI_GET_RECORD query.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tfSwipe.setRefreshing(false);
                    }
                }, 1000);
                // Queries again on each pull; the reply, not this call, updates the views.
                getParam(tfCam, Commands.BA_CGI_GET_RECORD);
            }
        });
        checkBoxTf1 = findViewById(R.id.checkbox_tfSetting1);
        checkBoxTf2 = findViewById(R.id.checkbox_tfSetting2);
        circleProgressTf = findViewById(R.id.circle_progress_view_tf);

        checkBoxTf1.setOnClickListener(this);
        checkBoxTf2.setOnClickListener(this);
        findViewById(R.id.id_linearLayout_tfSetting1).setOnClickListener(this);
        findViewById(R.id.id_linearLayout_tfSetting2).setOnClickListener(this);

        // Initial query on open; its reply fills the progress ring, the status text and both
        // checkboxes.
        getParam(tfCam, Commands.BA_CGI_GET_RECORD);

    }

    /**
     * Sends BA_CGI_GET_RECORD every 5 s, starting after 5 s, and stops itself after 6 sends, which
     * is about 30 s. Replies arrive through sendParamCallback. While a timer exists, further calls
     * do nothing, so repeated successes never stack pollers.
     */
    void startTimer(){
        if (timer == null){
            count = 0;
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own background thread, not the main thread; the reply
                    // still comes back through sendParamCallback.
                    tfCam.sendParam(Commands.BA_CGI_GET_RECORD, null);
                    count++;
                    // Cancelling from inside the task is allowed: this run finishes and no later
                    // runs happen, and clearing timer lets a later successful format start a new
                    // poller.
                    if (count >= 6) stopTimer();
                }
            }, 5000, 5000);
        }
    }

    /**
     * Synchronized because it is called both from the timer thread and from onDestroy on the main
     * thread; the null check makes a second call do nothing.
     */
    synchronized void stopTimer(){
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Linear search over sd_status; for example index 2 returns tfSettingText14, while a negative
     * index or one of 5 or more returns an empty string.
     */
    String getStatus(int index){
        for (int i=0;i<sd_status.length;i++){
            if (i == index) return getString(sd_status[i]);
        }
        return "";
    }

    /**
     * Handles command responses: BA_CGI_GET_RECORD carries the SD card capacity and recording
     * state, BA_CGI_SET_RECORDSCH and BA_CGI_FORMAT_SD carry a "result" code (0 = success).
     */
    void processData(int commandID, String jsonStr){
        JsonObject jsonObject = JsonParser.parseString(jsonStr).getAsJsonObject();
        if (commandID == Commands.BA_CGI_GET_RECORD){
            DialogUtils.getInstance().hideWaitingAlert();

            if (jsonObject.has("sdfree")){
                int sdTotal = jsonObject.get("sdtotal").getAsInt();
                int sdFree = jsonObject.get("sdfree").getAsInt();
                // Worked example: sdtotal 32000 and sdfree 8000 give 0.25, shown as 25 on the
                // ring, so the ring shows the free share, not the used share. The double cast
                // avoids integer division.
                double freeShare = (double) sdFree/sdTotal;
                LogcatUtils.d(freeShare + "%");
                circleProgressTf.setProgress((int)(freeShare*100));
            }

            if (jsonObject.has("record_sd_status")){
                int record_sd_status = jsonObject.get("record_sd_status").getAsInt();
                TextView textView = findViewById(R.id.textView_tfSetting3);
                textView.setText(getStatus(record_sd_status));
            }

            if (jsonObject.has("record_time_enable")){
                int record_time_enable = jsonObject.get("record_time_enable").getAsInt();
                // Any positive record_time_enable counts as on.
                checkBoxTf1.setChecked(record_time_enable > 0 );
            }

            if (jsonObject.has("recordstream")){
                int recordstream = jsonObject.get("recordstream").getAsInt();
                // This checkbox is inverted: it is checked when recordstream is 0 and unchecked
                // for any positive value.
                checkBoxTf2.setChecked( !(recordstream > 0) );
            }


        }
        if (commandID == Commands.BA_CGI_SET_RECORDSCH){
            if (jsonObject.has("result")){
                int result = jsonObject.get("result").getAsInt();
                if (result == 0){
                    ToastUtils.shortToast(R.string.setUpSuccessfully);
                    // On success the waiting alert stays up until the BA_CGI_GET_RECORD reply a
                    // second later hides it. On failure it is hidden right away.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getParam(tfCam, Commands.BA_CGI_GET_RECORD);
                        }
                    }, 1000);
                }else {
                    DialogUtils.getInstance().hideWaitingAlert();
                    ToastUtils.shortToast(R.string.setUpFailed);
                }
            }
        }
        if (commandID == Commands.BA_CGI_FORMAT_SD){
            DialogUtils.getInstance().hideWaitingAlert();
            if (jsonObject.has("result")){
                int result = jsonObject.get("result").getAsInt();
                if (result == 0){
                    ToastUtils.shortToast(R.string.setUpSuccessfully);
                    // After a successful BA_CGI_FORMAT_SD, card state is polled for about 30 s so
                    // the screen picks up later changes.
                    startTimer();
                }else {
                    ToastUtils.shortToast(R.string.setUpFailed);
                }
            }
        }
    }

    /**
     * Treats the input as megabytes: 2048 gives "2.0 GB", while exactly 1024 stays "1024 MB"
     * because the test is strict; the decimal separator follows the default locale.
     */
    String fileSizeToString(int size){
        if (size > 1024){
            double gValue = (double) size/1024;
            return String.format("%.1f", gValue) + " GB";
        }else{
            return size + " MB";
        }
    }

    @Override
    public void sendParamCallback(String deviceID, int commandID, String jsonStr) {
        // Replies from any other device ID are ignored, so only tfCam's responses reach
        // processData.
        if (deviceID.equals(tfCam.getCamBean().getDeviceID())){
            processData(commandID, jsonStr);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tf_card_setting;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.checkbox_tfSetting1:{
                // Sent as time_schedule_enable, with 1 for checked and 0 for unchecked; the
                // checkbox already shows its new state when onClick fires.
                int isOn = checkBoxTf1.isChecked() ? 1 : 0;
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("time_schedule_enable", isOn);

                sendParam(tfCam, Commands.BA_CGI_SET_RECORDSCH, jsonObject.toString());
                break;
            }
            case R.id.checkbox_tfSetting2:{
                // Inverted: a checked box sends recordstream 0 and an unchecked one sends 1, the
                // same mapping processData uses when reading it back.
                int recordStream = !checkBoxTf2.isChecked() ? 1 : 0;
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("recordstream", recordStream);
                sendParam(tfCam, Commands.BA_CGI_SET_RECORDSCH, jsonObject.toString());
                break;
            }
            case R.id.id_linearLayout_tfSetting1:
                @SuppressLint("NonConstantResourceId")
                String title = getString(R.string.tfSettingText7);
                DialogUtils.getInstance().showNormalAlert(this, null, title, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The format command carries no payload; its result is handled in
                        // processData, which hides the waiting alert and starts polling on
                        // success.
                        sendParam(tfCam, Commands.BA_CGI_FORMAT_SD, null);
                    }
                });
                break;
            case R.id.id_linearLayout_tfSetting2:
                // Forwards the extras this screen received, including index and title.
                startNewActivity(TimingSettingActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any polling so no more BA_CGI_GET_RECORD requests go out once the screen is gone.
        stopTimer();
    }
}
