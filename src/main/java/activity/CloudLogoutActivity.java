/*
 * Shows the signed-in cloud account and logs it out when the logout row is tapped. onClick shows a
 * waiting dialog and calls CloudStorageUtils.logout with this activity as the callback. onSuccess
 * hides the dialog and finishes for any tag.
 */
package activity;

import android.view.View;
import android.widget.TextView;

import com.privevia.R;

import common.BaseActivity;

import utils.CloudStorageUtils;
import utils.DialogUtils;

public class CloudLogoutActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void initViewAndData() {
        TextView tvCloudAccount = findViewById(R.id.textView_logout1);
        tvCloudAccount.setText(CloudStorageUtils.getInstance().cloudAccount);
        findViewById(R.id.id_linearLayout_logout2).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_cloud;
    }

    @Override
    public void onClick(View v) {
        // The logout row is the only view given this listener, so no id check is needed.
        DialogUtils.getInstance().showWaitingAlert(this, R.string.loading);
        CloudStorageUtils.getInstance().logout(this, this);
    }

    @Override
    public void onSuccess(String tag, String result) {
        DialogUtils.getInstance().hideWaitingAlert();
        finish();
    }
}
