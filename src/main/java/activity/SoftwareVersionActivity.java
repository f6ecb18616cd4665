/*
 * Shows the app's version name beside its label under a header bar; the back button finishes the
 * activity and the right button does nothing.
 */
package activity;

import android.view.View;
import android.widget.TextView;

import com.privevia.R;

import common.BaseActivity;
import common.HeaderBar;

import utils.CommonUtils;

//app版本信息
public class SoftwareVersionActivity extends BaseActivity {
    private HeaderBar headerBar;

    @Override
    public void initViewAndData() {
        headerBar = findViewById(R.id.headerBar_app_version);
        headerBar.setHeaderTitle(R.string.softwareVersion);
        headerBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                finish();
            }

            @Override
            public void rightBtnOnClick(View view) {

            }
        });
        TextView tvAppVersion = findViewById(R.id.textView_app_version);
        String versionName = CommonUtils.getVerName(this);
        // The label and the version name are joined by a colon with no space.
        tvAppVersion.setText(String.format("%s:%s",this.getResources().getString(R.string.softwareVersion), versionName));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_software_version;
    }
}
