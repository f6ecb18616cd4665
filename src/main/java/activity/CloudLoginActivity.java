/*
 * Signs in to the cloud account once a country is chosen. readLocalInfo restores the saved
 * username, password and country from SPUtils into the fields and the CloudStorageUtils singleton.
 * A non-null enName marks a country as chosen and gates login, registration and password reset.
 * Country selection runs CloudCountryActivity for request 2 and registration runs
 * CloudRegisterActivity for request 10086. onActivityResult refreshes the label or the fields when
 * each returns its matching code. A successful login finishes the screen, returning code 4 only
 * when the activity was started with extras.
 */
package activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import camera.Camera;

import com.privevia.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.BaseActivity;
import common.HeaderBar;

import utils.CloudStorageUtils;
import utils.CommonUtils;
import utils.DialogUtils;
import utils.SPUtils;
import utils.ToastUtils;

public class CloudLoginActivity extends BaseActivity implements View.OnClickListener {
    private TextView textCountry;
    private ImageView imageVisible;
    private EditText editUser, editPwd;
    boolean isHide = true;
    private Camera loginCamera;
    private Bundle bundle;


    @Override
    public void initViewAndData() {
        HeaderBar headerBar = findViewById(R.id.headerBar_login);
        headerBar.setHeaderTitle(R.string.cloudStorageText1);
        headerBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                finish();
            }

            @Override
            public void rightBtnOnClick(View view) {
            }
        });
        textCountry = findViewById(R.id.textView_login2);
        imageVisible = findViewById(R.id.imageView_password_visible_login);
        editUser = findViewById(R.id.editText_user_login);
        editPwd = findViewById(R.id.editText_pwd_login);
        textCountry.setOnClickListener(this);
        imageVisible.setOnClickListener(this);
        findViewById(R.id.button_login).setOnClickListener(this);
        findViewById(R.id.textView_login3).setOnClickListener(this);
        findViewById(R.id.textView_login4).setOnClickListener(this);
        readLocalInfo();
    }

    /**
     * Credentials are restored only into an empty username field, but the country is always
     * reread.
     */
    void readLocalInfo() {
        if (editUser.getText().toString().length() == 0) {
            SPUtils local = SPUtils.getSPUtil(this);
            String loginInfo = local.getString(CloudStorageUtils.TAG_LOGIN, "");
            if (loginInfo.length() != 0) {
                // The TAG_LOGIN value is a JSON object whose CLOUD_USERNAME and CLOUD_PASSWORD
                // keys hold the saved credentials.
                JsonObject jsonObject = JsonParser.parseString(loginInfo).getAsJsonObject();
                editUser.setText(jsonObject.get(CloudStorageUtils.CLOUD_USERNAME).getAsString());
                editPwd.setText(jsonObject.get(CloudStorageUtils.CLOUD_PASSWORD).getAsString());
            }
        }
        SPUtils local = SPUtils.getSPUtil(this);
        String loginCountryStr = local.getString(CloudStorageUtils.TAG_COUNTRY, "");
        if (loginCountryStr.length() != 0) {
            JsonObject jsonObject = JsonParser.parseString(loginCountryStr).getAsJsonObject();
            CloudStorageUtils.getInstance().selectCode = jsonObject.get("code").getAsString();
            CloudStorageUtils.getInstance().chName = jsonObject.get("chName").getAsString();
            CloudStorageUtils.getInstance().enName = jsonObject.get("enName").getAsString();
            // Matches CloudCountryActivity.itemOnClick: ivyArea is 1 for "CN" and 0 otherwise.
            CloudStorageUtils.getInstance().ivyArea = CloudStorageUtils.getInstance().selectCode.equalsIgnoreCase("CN") ? 1 : 0;
            // The label joins the localized name and the code with a plus sign. With enName
            // "Japan" and code "JP" on a non-Chinese locale, it reads "Japan+JP".
            String countryStr = CommonUtils.isChinese() ? CloudStorageUtils.getInstance().chName + "+" + CloudStorageUtils.getInstance().selectCode : CloudStorageUtils.getInstance().enName + "+" + CloudStorageUtils.getInstance().selectCode;
            textCountry.setText(countryStr);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_cloud;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_login2:
                startNewActivityForResult(CloudCountryActivity.class, 2);
                break;
            case R.id.imageView_password_visible_login:
                if (isHide) {
                    isHide = false;
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imageVisible.setImageResource(R.mipmap.icon_password_visible);
                } else {
                    isHide = true;
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imageVisible.setImageResource(R.mipmap.icon_password_invisible);
                }
                break;
            case R.id.button_login:
                // enName stays null until a country has been picked or restored, so no request is
                // sent without one.
                if (CloudStorageUtils.getInstance().enName == null) {
                    ToastUtils.shortToast(R.string.cloudStorageText2);
                    return;
                }
                if (editUser.getText().toString().length() == 0) {
                    ToastUtils.shortToast(R.string.cloudStorageText3);
                    return;
                }
                // The length check uses the untrimmed password, and that same untrimmed text is
                // sent.
                if (editPwd.getText().toString().length() < 8) {
                    ToastUtils.shortToast(R.string.cloudStorageText4);
                    return;
                }
                DialogUtils.getInstance().showWaitingAlert(this, R.string.loading);
                CloudStorageUtils.getInstance().loginCloudAccount(editUser.getText().toString(), editPwd.getText().toString(), this, this);
                break;
            case R.id.textView_login3:
                if (CloudStorageUtils.getInstance().enName != null) {
                    startNewActivityForResult(CloudRegisterActivity.class, 10086);
                } else {
                    ToastUtils.shortToast(R.string.cloudStorageText2);
                }
                break;
            case R.id.textView_login4:
                if (CloudStorageUtils.getInstance().enName != null) {
                    startNewActivity(CloudForgetPwdActivity.class);
                } else {
                    ToastUtils.shortToast(R.string.cloudStorageText2);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String tag, String result) {
        if (tag.equalsIgnoreCase(CloudStorageUtils.TAG_LOGIN)) {
            Intent intent = getIntent();
            bundle = intent.getExtras();
            DialogUtils.getInstance().hideWaitingAlert();
            ToastUtils.shortToast(R.string.cloudStorageText14);
            if (bundle != null) {
                // The launching intent is returned unchanged as the result data, with code 4.
                setResult(4, intent);
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CloudCountryActivity has already stored the choice in the singleton, so only the label
        // needs rebuilding here.
        if (requestCode == 2 && resultCode == 2) {
            String countryStr = CommonUtils.isChinese() ? CloudStorageUtils.getInstance().chName + "+" + CloudStorageUtils.getInstance().selectCode : CloudStorageUtils.getInstance().enName + "+" + CloudStorageUtils.getInstance().selectCode;
            textCountry.setText(countryStr);
        }
        // When registration returns 10086, readLocalInfo reloads whatever credentials and country
        // are saved.
        if (requestCode == 10086 && resultCode == 10086) {
            readLocalInfo();
        }
    }
}
