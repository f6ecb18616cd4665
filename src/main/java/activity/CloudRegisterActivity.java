/*
 * Registration screen that checks an email and a twice-typed password before handing them to
 * CloudStorageUtils.register. Taps on the register button and on the two eye icons all reach
 * onClick, which branches on the view id. Each password field has its own hidden/visible flag, so
 * the two can be shown or hidden separately. Validation stops at the first failed rule and shows a
 * toast for that rule. When onSuccess is called, the screen shows a toast, sets result code 10086
 * and closes.
 */
package activity;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.privevia.R;

import common.BaseActivity;
import common.HeaderBar;

import utils.CloudStorageUtils;
import utils.CommonUtils;
import utils.ToastUtils;

/**
 * @Project: PriveVia
 * @Description: 注册页面
 */
public class CloudRegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The email field and the two password fields are kept as fields so onClick can read them at
     * the moment the button is pressed.
     */
    private EditText editUser,editPwd,editPwdAgain;
    private ImageView imageVisible,imageVisibleAgain;
    /**
     * True means the matching field is masked. Both start true, so the first tap on either eye
     * icon reveals that field's text.
     */
    boolean isHide1 = true,isHide2 = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_register;
    }

    @Override
    public void initViewAndData() {
        HeaderBar barRegister = findViewById(R.id.headerBar_register);
        barRegister.setHeaderTitle(R.string.cloudStorageText18);
        barRegister.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                finish();
            }

            @Override
            public void rightBtnOnClick(View view) {

            }
        });
        editUser = findViewById(R.id.editText_user_register);
        editPwd = findViewById(R.id.editText_pwd_register1);
        editPwdAgain = findViewById(R.id.editText_pwd_register2);
        imageVisible = findViewById(R.id.imageView_password_visible_register1);
        imageVisibleAgain = findViewById(R.id.imageView_password_visible_register2);
        imageVisible.setOnClickListener(this);
        imageVisibleAgain.setOnClickListener(this);
        findViewById(R.id.button_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_register:
                String user = editUser.getText().toString().trim();
                String pwd1 = editPwd.getText().toString().trim();
                String pwd2 = editPwdAgain.getText().toString().trim();
                // Trimming happens first, so an email made only of spaces counts as empty here.
                if(user.length() == 0){
                    ToastUtils.shortToast(R.string.cloudStorageText3);
                    return;
                }
                if(!CommonUtils.isEmail(user)){
                    ToastUtils.shortToast(R.string.cloudStorageText19);
                    return;
                }
                // An empty string is also shorter than 8, so in effect both trimmed entries must
                // be at least 8 characters long.
                if(pwd1.length() == 0 || pwd2.length() == 0 || pwd1.length() < 8 || pwd2.length() < 8){
                    ToastUtils.shortToast(R.string.cloudStorageText4);
                    return;
                }else if(!pwd1.equals(pwd2)){
                    ToastUtils.shortToast(R.string.cloudStorageText20);
                    return;
                }else if(CommonUtils.isNumeric(pwd1) || CommonUtils.isChar(pwd1)){
                    ToastUtils.shortToast(R.string.cloudStorageText21);
                    return;
                }
                // The activity itself is passed as both trailing arguments.
                CloudStorageUtils.getInstance().register(user,pwd1,this,this);
                break;
            // Each tap flips the flag and swaps the input type and the icon together, so the icon
            // always matches the field's current state.
            case R.id.imageView_password_visible_register1:
                if(isHide1){
                    isHide1 = false;
                    // Revealing sets text class plus visible-password variation; hiding restores
                    // text class plus password variation.
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imageVisible.setImageResource(R.mipmap.icon_password_visible);
                }else{
                    isHide1 = true;
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imageVisible.setImageResource(R.mipmap.icon_password_invisible);
                }
                break;
            // Same toggle as above for the confirmation field, using its own flag isHide2.
            case R.id.imageView_password_visible_register2:
                if(isHide2){
                    isHide2 = false;
                    editPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imageVisibleAgain.setImageResource(R.mipmap.icon_password_visible);
                }else{
                    isHide2 = true;
                    editPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imageVisibleAgain.setImageResource(R.mipmap.icon_password_invisible);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tag and body are ignored. Any success shows the toast and returns result code 10086 to the
     * screen that started this one.
     */
    @Override
    public void onSuccess(String tag, String body) {
        ToastUtils.shortToast(R.string.cloudStorageText24);
        setResult(10086);
        finish();
    }

}
