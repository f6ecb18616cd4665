/*
 * Adds a camera by hand from a name, device ID, user and password, or, when opened with extras,
 * renames an existing camera picked by index. In add mode the done button checks the fields and
 * calls CommonUtils.addCamera, finishing with result code 1 when it returns zero or more. In
 * rename mode the done button sends a BA_CGI_SET_ALIAS request to the camera. Then
 * sendParamCallback stores and persists the new name and closes the screen once the device reports
 * success, so the request must come before that reply.
 */
package activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import camera.Camera;
import camera.CameraManager;
import camera.DeviceAPI;

import com.privevia.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.BaseActivity;
import common.Commands;
import common.HeaderBar;

import utils.CommonUtils;
import utils.ToastUtils;

public class AddManuallyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Non-null only when the activity was opened to edit an existing camera; later code uses it to
     * tell rename mode from add mode.
     */
    private Bundle bundle;
    private Camera editCam;

    private EditText editName;
    private EditText editId;
    private EditText editUser;
    private EditText editPwd;

    private ImageView imageVisible;
    /**
     * True while the password is masked; each tap on the eye icon flips it along with the input
     * type and the icon.
     */
    boolean isHide = true;

    @Override
    public void initViewAndData() {
        HeaderBar headerBar = findViewById(R.id.headerBar_add_manually);
        headerBar.setHeaderTitle(R.string.addManually);
        headerBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                finish();
            }

            @Override
            public void rightBtnOnClick(View view) {

            }
        });

        editName = findViewById(R.id.editText_device_name);
        editId = findViewById(R.id.editText_device_id);
        editUser = findViewById(R.id.editText_device_user);
        editPwd = findViewById(R.id.editText_device_pwd);

        imageVisible = findViewById(R.id.imageView_password_visible);
        imageVisible.setOnClickListener(this);
        findViewById(R.id.button_add_manually_done).setOnClickListener(this);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            headerBar.setHeaderTitle(bundle.getInt("title"));
            editCam = CameraManager.shareCamera().getCameraByIndex(bundle.getInt("index"));

            // Edit mode shows the name row and hides the user row. It also makes the ID read-only
            // by dropping its key listener, so the ID stays the one sendParamCallback matches
            // replies against.
            findViewById(R.id.id_linearLayout_device_name).setVisibility(View.VISIBLE);
            findViewById(R.id.id_linearLayout_device_user).setVisibility(View.GONE);

            editName.setText(editCam.getCamBean().getDeviceName());
            editId.setText(editCam.getCamBean().getDeviceID());
            editId.setKeyListener(null);

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_password_visible:
                if (isHide) { //visible
                    isHide = false;
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                            .TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                    imageVisible.setImageResource(R.mipmap.icon_password_visible);
                } else { //hide
                    isHide = true;
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                            .TYPE_TEXT_VARIATION_PASSWORD);

                    imageVisible.setImageResource(R.mipmap.icon_password_invisible);
                }
                break;
            case R.id.button_add_manually_done:
                String deviceName = editName.getText().toString().trim();
                String deviceId = editId.getText().toString().trim();
                String deviceUser = editUser.getText().toString().trim();
                String devicePwd = editPwd.getText().toString().trim();

                if (TextUtils.isEmpty(deviceName)) {
                    ToastUtils.shortToast(R.string.pleaseEnterUsername);
                    return;
                }

                if (TextUtils.isEmpty(deviceId)) {
                    ToastUtils.shortToast(R.string.pleaseEnterDeviceID);
                    return;
                }

                if (TextUtils.isEmpty(deviceUser)) {
                    ToastUtils.shortToast(R.string.pleaseEnterUsername);
                    return;
                }

                if (bundle != null) {
                    // Only a connected camera that is not a visitor gets the alias request, and
                    // returning here keeps the screen open until the reply arrives. In every other
                    // case the screen closes without saving the name.
                    if (editCam.status == DeviceAPI.EVENT_CONNECTED && !editCam.getCamBean().isVisitor()) {
                        String alias = CommonUtils.toUtf8(deviceName);
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("alias", alias);
                        editCam.sendParam(Commands.BA_CGI_SET_ALIAS, jsonObject.toString());
                        return;
                    } else {
                        finish();
                    }
                } else {
                    //下面方法只用作手动添加
                    if (CommonUtils.addCamera(deviceName, deviceId, deviceUser, devicePwd, false, true) >= 0) {
                        setResult(1);
                        finish();
                    }
                }
                break;
        }
    }


    @Override
    public void sendParamCallback(String camUid, int command, String target) {
        // Replies are handled only in rename mode, and only for the camera being edited.
        if (bundle == null)
            return;
        if (camUid.equals(editCam.getCamBean().getDeviceID())) {
            switch (command) {
                case Commands.BA_CGI_SET_ALIAS:
                    JsonObject jsonObject = JsonParser.parseString(target).getAsJsonObject();
                    String result = jsonObject.get("result").getAsString();
                    // The device may report success as "0" or "ok". The name is then read again
                    // from the field and trimmed, set on the camera bean and saved through
                    // modifyCamera before the screen closes. Any other result leaves the screen
                    // open.
                    if (result.equals("0") || result.equals("ok")) {
                        editCam.getCamBean().setDeviceName(editName.getText().toString().trim());
                        CameraManager.shareCamera().modifyCamera(editCam, false);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_manually;
    }
}
