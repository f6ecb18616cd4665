/*
 * Shows and edits one camera's voice language, buzzer, push and encoding-profile settings.
 * initViewAndData resolves the camera, wires the clicks and calls getOtherParam. The camera's
 * replies come back through sendParamCallback, which keeps only this camera's replies and passes
 * them to processData to update the views. Language and profile clicks only change the local
 * fields language and enc_profile and their checkmarks, and Done sends them. The buzzer checkbox
 * sends its new value at once, and the push checkbox registers or removes the push token.
 */
package activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import camera.Camera;
import camera.CameraManager;

import com.privevia.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.BaseActivity;
import common.Commands;
import common.HeaderBar;

import utils.DialogUtils;
import utils.LogcatUtils;
import utils.PushUtils;
import utils.ToastUtils;

public class OtherSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Only one of imageViewOther1 to 3 is meant to be visible at a time, as the language
     * checkmark; imageViewOther6 and 7 do the same job for the encoding profile.
     */
    private ImageView imageViewOther1,imageViewOther2,imageViewOther3,imageViewOther6,imageViewOther7;
    private CheckBox checkBoxPush,checkBoxBuzzer;
    private Camera otherCam;
    /**
     * Stays 0 until the BA_CGI_GET_STATUS reply reports 1, so the profile row stays hidden and Done
     * sends no profile before then.
     */
    private int fn_custom5;
    /**
     * Pending profile choice (0 or 1), seeded from otherCam.enc_profile when the status reply
     * arrives and compared against that cached value on Done.
     */
    private int enc_profile;
    /**
     * Language currently marked, taken from the camera's reply or a row click; Done sends it
     * unchanged whether or not the user touched it.
     */
    private int language;
    @Override
    public void initViewAndData() {
        HeaderBar nvBar = findViewById(R.id.headerBar_other_setting);
        nvBar.setRightBtnTitle(R.string.done);
        nvBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View v) {
                finish();
            }
            @Override
            public void rightBtnOnClick(View v) {

                // The profile goes out only when it differs from the camera's current value and
                // fn_custom5 is 1. Both this reply (BA_CGI_CAM_CONTROL) and the language reply
                // (BA_CGI_SET_VOICE_LANGUAGE) finish the screen on success, so whichever succeeds
                // first closes it.
                if(otherCam.enc_profile != enc_profile && fn_custom5 == 1){
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("param",103);
                    jsonObject.addProperty("value",enc_profile);
                    // The reply to this request is handled in processData's BA_CGI_CAM_CONTROL
                    // branch, which copies enc_profile back into otherCam on result 0.
                    sendParam(otherCam,Commands.BA_CGI_CAM_CONTROL,jsonObject.toString());
                }
                // Sent on every Done, so Done always produces at least one request; on failure
                // only a toast appears and the screen stays open.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("language",language);
                sendParam(otherCam,Commands.BA_CGI_SET_VOICE_LANGUAGE,jsonObject.toString());
            }
        });
        // The launching intent must carry the "index" extra, because otherCam is used
        // unconditionally below this check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            nvBar.setHeaderTitle(bundle.getInt("title"));
            otherCam = CameraManager.shareCamera().getCameraByIndex(bundle.getInt("index"));
        }
        SwipeRefreshLayout otherSwipe = findViewById(R.id.id_swipeRefreshLayout_other_setting);
        otherSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared after a fixed 1000 ms, whether or not the three replies
                // have arrived.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        otherSwipe.setRefreshing(false);
                    }
                },1000);
                getOtherParam();
            }
        });
        imageViewOther1 = findViewById(R.id.imageView_otherSetting1);
        imageViewOther2 = findViewById(R.id.imageView_otherSetting2);
        imageViewOther3 = findViewById(R.id.imageView_otherSetting3);

        imageViewOther6 = findViewById(R.id.imageView_otherSetting6);
        imageViewOther7 = findViewById(R.id.imageView_otherSetting7);

        checkBoxPush = findViewById(R.id.checkBox_otherSetting1);
        checkBoxBuzzer = findViewById(R.id.checkBox_otherSetting2);

        findViewById(R.id.id_linearLayout_otherSetting1).setOnClickListener(this);
        findViewById(R.id.id_linearLayout_otherSetting2).setOnClickListener(this);
        findViewById(R.id.id_linearLayout_otherSetting3).setOnClickListener(this);
        findViewById(R.id.id_linearLayout_otherSetting6).setOnClickListener(this);
        findViewById(R.id.id_linearLayout_otherSetting7).setOnClickListener(this);
        checkBoxPush.setOnClickListener(this);
        checkBoxBuzzer.setOnClickListener(this);

        // The push state comes from the locally stored camera bean, not from a query to the
        // camera.
        checkBoxPush.setChecked(otherCam.getCamBean().isOpenPush());
        getOtherParam();
    }

    /**
     * Queries language (BA_CGI_GET_VOICE_LANGUAGE), buzzer (24809) and the flag fn_custom5
     * (BA_CGI_GET_STATUS). The answers are handled in processData.
     */
    void getOtherParam(){
        getParam(otherCam,Commands.BA_CGI_GET_VOICE_LANGUAGE);
        getParam(otherCam,24809);
        getParam(otherCam,Commands.BA_CGI_GET_STATUS);
    }

    /**
     * The value is stored before the switch, so a value outside 0 to 2 is still kept and later
     * sent by Done, though no checkmark changes.
     */
    void updateLanguageUI(int language){
        this.language = language;
        switch (language){
            case 0:
                imageViewOther1.setVisibility(View.VISIBLE);
                imageViewOther2.setVisibility(View.GONE);
                imageViewOther3.setVisibility(View.GONE);
                break;
            case 1:
                imageViewOther1.setVisibility(View.GONE);
                imageViewOther2.setVisibility(View.VISIBLE);
                imageViewOther3.setVisibility(View.GONE);
                break;
            case 2:
                imageViewOther1.setVisibility(View.GONE);
                imageViewOther2.setVisibility(View.GONE);
                imageViewOther3.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Each branch checks its own cmd and key, so a reply without the expected key changes nothing.
     * The message must be JSON object text, because getAsJsonObject throws for any other JSON. The
     * waiting alert is hidden for every reply this camera sends.
     */
    void processData(int cmd, String message){
        DialogUtils.getInstance().hideWaitingAlert();
        JsonObject jsonObject = JsonParser.parseString(message).getAsJsonObject();
        if(cmd == Commands.BA_CGI_CAM_CONTROL){
            if(jsonObject.has("result")){
                int result = jsonObject.get("result").getAsInt();
                if(result == 0){
                    ToastUtils.shortToast(R.string.setUpSuccessfully);
                    // otherCam is the shared object from CameraManager, so later readers of that
                    // camera see the new profile; setResult(1) reports the change to the caller.
                    otherCam.enc_profile = enc_profile;
                    setResult(1);
                    finish();
                }else {
                    ToastUtils.shortToast(R.string.setUpFailed);
                }
            }
        }
        if(cmd == Commands.BA_CGI_GET_VOICE_LANGUAGE){
            if(jsonObject.has("language")){
                updateLanguageUI(jsonObject.get("language").getAsInt());
            }
        }

        if(cmd == 24809){
            if(jsonObject.has("buzzer")){
                LogcatUtils.d("buzzer:"+jsonObject.toString());
                // The buzzer row and its label are made visible here, only after a reply carrying
                // "buzzer" arrives.
                findViewById(R.id.textView_otherSetting).setVisibility(View.VISIBLE);
                findViewById(R.id.id_linearLayout_otherSetting4).setVisibility(View.VISIBLE);
                int buzzer = jsonObject.get("buzzer").getAsInt();
                checkBoxBuzzer.setChecked(buzzer == 1);
            }
        }

        if(cmd == Commands.BA_CGI_GET_STATUS){
            if(jsonObject.has("fn_custom5")){
                fn_custom5 = jsonObject.get("fn_custom5").getAsInt();
                if(fn_custom5 == 1){
                    findViewById(R.id.id_linearLayout_otherSetting5).setVisibility(View.VISIBLE);
                    // The selection is seeded from the cached otherCam.enc_profile, not from this
                    // reply; a cached value other than 0 or 1 leaves both checkmarks as they were.
                    enc_profile = otherCam.enc_profile;
                    if(enc_profile == 0){
                        imageViewOther6.setVisibility(View.VISIBLE);
                        imageViewOther7.setVisibility(View.GONE);
                    }
                    if(enc_profile == 1){
                        imageViewOther6.setVisibility(View.GONE);
                        imageViewOther7.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Command 24810 is the buzzer write from onClick; a failure only shows a toast, and the
        // checkbox keeps the state the user set.
        if(cmd == 24810){
            if(jsonObject.has("result")){
                int result = jsonObject.get("result").getAsInt();
                if(result == 0){
                    ToastUtils.shortToast(R.string.setUpSuccessfully);
                }else {
                    ToastUtils.shortToast(R.string.setUpFailed);
                }
            }
        }


        if(cmd == Commands.BA_CGI_SET_VOICE_LANGUAGE){
            DialogUtils.getInstance().hideWaitingAlert();
            if(jsonObject.has("result")){
                int result = jsonObject.get("result").getAsInt();
                if(result == 0){
                    ToastUtils.shortToast(R.string.setUpSuccessfully);
                    // This closes the screen without setResult, unlike the profile branch, which
                    // sets result 1.
                    finish();
                }else {
                    ToastUtils.shortToast(R.string.setUpFailed);
                }
            }
        }
    }

    @Override
    public void sendParamCallback(String uid, int cmd, String message) {
        // Replies whose uid differs from this camera's device ID are dropped.
        if(uid.equals(otherCam.getCamBean().getDeviceID())){
            processData(cmd,message);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.checkBox_otherSetting2:
                JsonObject jsonObjects = new JsonObject();
                // The checkbox has already toggled when onClick runs, so isChecked is the new
                // state: checked sends 1, unchecked sends 0.
                jsonObjects.addProperty("buzzer",checkBoxBuzzer.isChecked()? 1:0);
                sendParam(otherCam,24810,jsonObjects.toString());
                break;
            case R.id.id_linearLayout_otherSetting1:
                updateLanguageUI(0);
                break;
            case R.id.id_linearLayout_otherSetting2:
                updateLanguageUI(1);
                break;
            case R.id.id_linearLayout_otherSetting3:
                updateLanguageUI(2);
                break;
            case R.id.checkBox_otherSetting1:
                DialogUtils.getInstance().showWaitingAlert(this,R.string.loading);
                if(checkBoxPush.isChecked()){//开启推送
                    // If sendToken or deleteToken returns nonzero, PushUtils is asked for the push
                    // token with this activity.
                    if(otherCam.sendToken() != 0){//推送token
                        PushUtils.getPushUtils().getPushToken(this);
                    }
                }else {
                    if(otherCam.deleteToken() != 0){//停止推送
                        PushUtils.getPushUtils().getPushToken(this);
                    }
                }
                break;
            case R.id.id_linearLayout_otherSetting6:
                // The profile rows only change the local selection; nothing reaches the camera
                // until Done.
                imageViewOther6.setVisibility(View.VISIBLE);
                imageViewOther7.setVisibility(View.GONE);
                enc_profile = 0;
                break;
            case R.id.id_linearLayout_otherSetting7:
                imageViewOther6.setVisibility(View.GONE);
                imageViewOther7.setVisibility(View.VISIBLE);
                enc_profile = 1;
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_setting;
    }
}
