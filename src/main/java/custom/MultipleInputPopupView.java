/*
 * Shows a two-field dialog for a user name and a password, and hands the trimmed values to a
 * listener. setUserAndPwd and setListener return the popup for chaining and must be called before
 * it is shown, because onCreate copies user and pwd into the fields only once.
 */
package custom;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.privevia.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 多行输入框窗口
 */

public class MultipleInputPopupView extends CenterPopupView implements View.OnClickListener {

    private EditText editUser;
    private EditText editPwd;
    private String user;
    private String pwd;
    private onOkClickListener listener;

    public MultipleInputPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_multipleinputbox;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        editUser = findViewById(R.id.editText_user);
        editUser.setText(user);
        editPwd = findViewById(R.id.editText_pwd);
        editPwd.setText(pwd);
        findViewById(R.id.button_cancel_input).setOnClickListener(this);
        findViewById(R.id.button_determine_input).setOnClickListener(this);
    }

    /**
     * Values set after the popup has been created no longer reach the fields.
     */
    public MultipleInputPopupView setUserAndPwd(String user, String pwd) {
        this.user = user;
        this.pwd = pwd;
        return this;
    }

    public MultipleInputPopupView setListener(onOkClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Both buttons dismiss, but only the confirm button reports, so cancelling passes nothing
        // back. Leading and trailing spaces are dropped, so "  admin " arrives as "admin".
        if (view.getId() == R.id.button_determine_input) {
            if (listener != null) {
                listener.onOk(editUser.getText().toString().trim(), editPwd.getText().toString().trim());
            }
        }
        dismiss();
    }

    public interface onOkClickListener {

        /**
         * 确定按钮的点击事件监听
         *
         * @param user 用户名
         * @param pwd  密码
         */
        void onOk(String user, String pwd);
    }

}
