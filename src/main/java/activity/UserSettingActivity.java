/*
 * Lets the user change the third account's name and password on the camera chosen by the launching
 * intent. On open and on each pull-to-refresh it requests BA_CGI_GET_PARAMS. The reply arrives
 * through sendParamCallback, is kept in lastParams and fills the two text fields. Done builds one
 * BA_CGI_SET_USER request from the fields plus slots 1 and 2 of lastParams, so a read must finish
 * before a write. A zero result is followed three seconds later by saving the new credentials on
 * the local camera record and closing with result code 1.
 */
package activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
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
import utils.ToastUtils;

/**
 * Edits the name and password of user slot 3 on one camera. It reads them with request
 * BA_CGI_GET_PARAMS and writes all slots back with BA_CGI_SET_USER.
 */
public class UserSettingActivity extends BaseActivity implements View.OnClickListener {

    private EditText editUser, editPwd;
    private ImageView pwdVisible;
    /**
     * True while the password field masks its text; the eye icon flips this flag together with the
     * field's input type.
     */
    private boolean isHide = true;
    private Bundle bundle;
    /**
     * Camera looked up from the intent's "index" extra; it stays null when the activity is started
     * without extras.
     */
    private Camera userCam;
    /**
     * Most recent BA_CGI_GET_PARAMS reply as a parsed object; null until the first one is handled.
     */
    private JsonObject lastParams;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public  void initViewAndData() {
        HeaderBar headerBar = findViewById(R.id.headerBar_user_setting);
        headerBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) { finish(); }

            @Override
            public void rightBtnOnClick(View view) {}
        });

        // The "title" and "index" extras are both read as ints; without extras neither the header
        // title nor userCam is set.
        bundle = getIntent().getExtras();
        if (bundle != null){
            headerBar.setHeaderTitle(bundle.getInt("title"));
            userCam = CameraManager.shareCamera().getCameraByIndex(bundle.getInt("index"));
        }

        editUser = findViewById(R.id.editText_userSetting_user);
        editPwd = findViewById(R.id.editText_userSetting_pwd);
        pwdVisible = findViewById(R.id.imageView_userSetting_password_visible);
        pwdVisible.setOnClickListener(this);
        findViewById(R.id.button_userSetting_done).setOnClickListener(this);

        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.id_swipeRefreshLayout_user_setting);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped on a fixed one-second timer rather than when the reply
                // comes, so it stops even if the camera does not answer.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() { swipeRefreshLayout.setRefreshing(false); }
                }, 1000);
                getParam(userCam, Commands.BA_CGI_GET_PARAMS);
            }
        });
        // First read on open; sendParamCallback fills the fields when the reply comes.
        getParam(userCam, Commands.BA_CGI_GET_PARAMS);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Done does nothing until the camera's BA_CGI_GET_PARAMS reply has come, as the write
        // carries its slots 1 and 2 back.
        if (id == R.id.button_userSetting_done && lastParams != null){
            // Both fields are trimmed, so leading or trailing spaces are not sent, and an empty
            // field sends an empty string.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user3", editUser.getText().toString().trim());
            jsonObject.addProperty("pwd3", editPwd.getText().toString().trim());
            // Slots 1 and 2 are copied from the last BA_CGI_GET_PARAMS reply, so the write carries
            // them unchanged. A key absent from that reply is left out of the request.
            if (lastParams.has("user2_name"))
                jsonObject.addProperty("user2", lastParams.get("user2_name").getAsString());

            if (lastParams.has("user2_pwd"))
                jsonObject.addProperty("pwd2", lastParams.get("user2_pwd").getAsString());

            if (lastParams.has("user1_name"))
                jsonObject.addProperty("user1", lastParams.get("user1_name").getAsString());

            if (lastParams.has("user1_pwd"))
                jsonObject.addProperty("pwd1", lastParams.get("user1_pwd").getAsString());

            // The outcome comes back through sendParamCallback under the BA_CGI_SET_USER command.
            sendParam(userCam, Commands.BA_CGI_SET_USER, jsonObject.toString());
        }

        if (id == R.id.imageView_userSetting_password_visible){
            // Switching between the visible-password and password variations shows or masks the
            // text without changing it, and the icon is swapped to match.
            if (isHide){
                isHide = false;
                editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                pwdVisible.setImageResource(R.mipmap.icon_password_visible);
            }else {
                isHide = true;
                editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                pwdVisible.setImageResource(R.mipmap.icon_password_invisible);
            }
        }
    }

    @Override
    public void sendParamCallback(String did, int cmd, String resp) {
        // Replies whose device ID differs from userCam's are ignored.
        if (did.equals(userCam.getCamBean().getDeviceID())){
            // Only a BA_CGI_GET_PARAMS reply replaces lastParams, so a BA_CGI_SET_USER result
            // leaves the slot 1 and 2 values for the next write.
            JsonObject reply = JsonParser.parseString(resp).getAsJsonObject();
            if (cmd == Commands.BA_CGI_GET_PARAMS){
                lastParams = reply;
                DialogUtils.getInstance().hideWaitingAlert();
                // Each field is filled only when the reply has its key; otherwise the text already
                // in the field stays.
                if (lastParams.has("user3_name"))
                    editUser.setText(lastParams.get("user3_name").getAsString());
                if (lastParams.has("user3_pwd"))
                    editPwd.setText(lastParams.get("user3_pwd").getAsString());
            }
            // A BA_CGI_SET_USER reply without a "result" key changes nothing on screen.
            if (cmd == Commands.BA_CGI_SET_USER && reply.has("result")) {
                if (reply.get("result").getAsInt() == 0){
                    // On success the activity waits three seconds before closing, and the
                    // credentials saved to the local record are read from the fields at that
                    // moment, not at send time.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtils.getInstance().hideWaitingAlert();
                            ToastUtils.shortToast(R.string.setUpSuccessfully);
                            userCam.getCamBean().setDeviceUser(editUser.getText().toString().trim());
                            userCam.getCamBean().setDevicePwd(editPwd.getText().toString().trim());
                            CameraManager.shareCamera().modifyCamera(userCam, true);
                            // Result code 1 tells the caller that the account was changed.
                            setResult(1);
                            finish();
                        }
                    }, 3000);
                }else {
                    DialogUtils.getInstance().hideWaitingAlert();
                    ToastUtils.shortToast(R.string.setUpFailed);
                }
            }
        }
    }
}
