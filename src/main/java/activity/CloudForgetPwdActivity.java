/*
 * Resets a cloud-account password using an email verification code. initViewAndData prefills the
 * email from the saved login JSON. onClick validates the input, then either requests a code or
 * submits the reset through the CloudStorageUtils singleton, with this activity receiving
 * onSuccess. A successful code request starts a 60-second Timer that relabels the request button
 * every second, and secondsLeft together with countTimer block new requests until the countdown
 * ends. A successful reset stops the countdown and closes the screen.
 */
package activity;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privevia.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.BaseActivity;
import common.HeaderBar;

import java.util.Timer;
import java.util.TimerTask;

import utils.CloudStorageUtils;
import utils.CommonUtils;
import utils.DialogUtils;
import utils.SPUtils;
import utils.ToastUtils;

public class CloudForgetPwdActivity extends BaseActivity implements View.OnClickListener {
    private EditText editUser, editPwd, editVerification;
    private TextView textVerification;
    private ImageView imageVisible;
    /**
     * True while the password field masks its text; the eye icon toggles it.
     */
    boolean isHide = true;
    /**
     * Seconds left in the resend countdown. The Timer thread writes it, the UI thread reads it,
     * and it is 0 when idle.
     */
    private int secondsLeft;
    private Timer countTimer;

    @Override
    public void initViewAndData() {
        HeaderBar headerForgetPwd = findViewById(R.id.headerBar_forget_pwd);
        headerForgetPwd.setHeaderTitle(R.string.cloudStorageText6);
        headerForgetPwd.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                // Cancelling first stops the Timer thread from posting label updates after the
                // activity finishes.
                stopCountdown();
                finish();
            }

            @Override
            public void rightBtnOnClick(View view) {
            }
        });
        editUser = findViewById(R.id.editText_user_forget);
        editPwd = findViewById(R.id.editText_pwd_forget);
        editVerification = findViewById(R.id.editText_forget_verification_code);
        imageVisible = findViewById(R.id.imageView_password_visible_forget);
        textVerification = findViewById(R.id.textView_get_verification_code);
        imageVisible.setOnClickListener(this);
        textVerification.setOnClickListener(this);
        findViewById(R.id.button_forget_pwd).setOnClickListener(this);
        // Prefills only when the field is empty. The saved value is the JSON object stored under
        // TAG_LOGIN, read by its CLOUD_USERNAME key.
        if (editUser.getText().toString().length() == 0) {
            SPUtils local = SPUtils.getSPUtil(this);
            String loginInfo = local.getString(CloudStorageUtils.TAG_LOGIN, "");
            if (loginInfo.length() != 0) {
                JsonObject jsonObject = JsonParser.parseString(loginInfo).getAsJsonObject();
                editUser.setText(jsonObject.get(CloudStorageUtils.CLOUD_USERNAME).getAsString());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_forget_pwd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_get_verification_code:
                String cloudName = editUser.getText().toString().trim();
                if (cloudName.length() == 0) {
                    ToastUtils.shortToast(R.string.cloudStorageText3);
                    return;
                }
                if (!CommonUtils.isEmail(cloudName)) {
                    ToastUtils.shortToast(R.string.cloudStorageText19);
                    return;
                }
                // A live timer or a nonzero count means a code was sent recently, so the tap is
                // ignored until the countdown runs out.
                if (countTimer != null || secondsLeft != 0) {
                    return;
                }
                DialogUtils.getInstance().showWaitingAlert(this, R.string.loading);
                CloudStorageUtils.getInstance().getVerificationCode(cloudName, this, this);
                break;
            case R.id.imageView_password_visible_forget:
                if (isHide) {
                    isHide = false;
                    // Showing switches to the visible-password variation. Hiding restores class
                    // text plus the password variation so the characters are masked again.
                    editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imageVisible.setImageResource(R.mipmap.icon_password_visible);
                } else {
                    isHide = true;
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imageVisible.setImageResource(R.mipmap.icon_password_invisible);
                }
                break;
            case R.id.button_forget_pwd:
                String cloudUser = editUser.getText().toString().trim();
                String pwd = editPwd.getText().toString().trim();
                String verification = editVerification.getText().toString().trim();
                if (cloudUser.length() == 0) {
                    ToastUtils.shortToast(R.string.cloudStorageText3);
                    return;
                }
                if (!CommonUtils.isEmail(cloudUser)) {
                    ToastUtils.shortToast(R.string.cloudStorageText19);
                    return;
                }
                // The trimmed password needs at least 8 characters. It is also refused when
                // CommonUtils.isNumeric or CommonUtils.isChar reports true for it.
                if (pwd.length() < 8) {
                    ToastUtils.shortToast(R.string.cloudStorageText4);
                    return;
                }
                if (CommonUtils.isNumeric(pwd) || CommonUtils.isChar(pwd)) {
                    ToastUtils.shortToast(R.string.cloudStorageText21);
                    return;
                }
                // Only an empty code is rejected here.
                if (verification.length() == 0) {
                    ToastUtils.shortToast(R.string.cloudStorageText25);
                    return;
                }
                DialogUtils.getInstance().showWaitingAlert(this, R.string.loading);
                CloudStorageUtils.getInstance().resetPassword(cloudUser, pwd, verification, this, this);
                break;

        }
    }

    void startCountdown() {
        // Resetting to 60 before scheduling makes every restart count from the full minute; an
        // existing Timer is reused.
        secondsLeft = 60;
        if (countTimer == null) {
            countTimer = new Timer();
        }
        // With delay 0 and period 1000 ms, the first tick runs at once and shows "59 s". The 60th
        // tick reaches 0, cancels the timer and restores the request label.
        countTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                secondsLeft--;
                String countStr = secondsLeft + " s";
                // The TimerTask runs on a background thread, so the TextView is touched only
                // inside runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textVerification.setText(countStr);
                        if (secondsLeft <= 0) {
                            stopCountdown();
                            textVerification.setText(R.string.cloudStorageText27);
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    void stopCountdown() {
        if (countTimer != null) {
            countTimer.cancel();
            // Nulling the reference lets the onClick guard accept a new code request once
            // secondsLeft is also 0.
            countTimer = null;
        }
    }

    @Override
    public void onSuccess(String tag, String result) {
        // Code sent: hide the dialog, confirm with a toast and begin the resend countdown.
        if (tag.equalsIgnoreCase(CloudStorageUtils.TAG_CODE)) {
            DialogUtils.getInstance().hideWaitingAlert();
            ToastUtils.shortToast(R.string.cloudStorageText28);
            startCountdown();
        }
        // Reset succeeded: stop any countdown before finishing so the Timer does not outlive the
        // screen.
        if (tag.equalsIgnoreCase(CloudStorageUtils.TAG_RESET_PASSWORD)) {
            ToastUtils.shortToast(R.string.cloudStorageText29);
            stopCountdown();
            DialogUtils.getInstance().hideWaitingAlert();
            finish();
        }
    }
}
