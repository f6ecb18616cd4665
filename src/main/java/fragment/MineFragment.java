/*
 * Account and settings page built from six clickable rows, each opening another activity; rows 5
 * and 6 are hidden as soon as the view is set up. The first row's label shows the cloud account
 * name whenever CloudStorageUtils reports a login, refreshed both on resume and when the fragment
 * is shown again.
 */
package fragment;

import activity.CloudH5Activity;
import activity.CloudLoginActivity;
import activity.CloudLogoutActivity;
import activity.HtmlActivity;
import activity.SoftwareVersionActivity;
import activity.SystemSettingActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privevia.R;

import common.BaseFragment;

import utils.CloudStorageUtils;

/**
 * 我的界面
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    private TextView textLogin;

    public MineFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViewAndData() {
        textLogin = fragmentView.findViewById(R.id.textView_mine1);
        fragmentView.findViewById(R.id.id_linearLayout_mine1).setOnClickListener(this);
        fragmentView.findViewById(R.id.id_linearLayout_mine2).setOnClickListener(this);
        fragmentView.findViewById(R.id.id_linearLayout_mine3).setOnClickListener(this);
        fragmentView.findViewById(R.id.id_linearLayout_mine4).setOnClickListener(this);
        fragmentView.findViewById(R.id.id_linearLayout_mine5).setOnClickListener(this);
        fragmentView.findViewById(R.id.id_linearLayout_mine6).setOnClickListener(this);

        fragmentView.findViewById(R.id.id_linearLayout_mine5).setVisibility(View.GONE);
        fragmentView.findViewById(R.id.id_linearLayout_mine6).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_linearLayout_mine1) {
            // Picks CloudLogoutActivity when logged in and CloudLoginActivity otherwise.
            startNewActivity(CloudStorageUtils.getInstance().isLogin ? CloudLogoutActivity.class : CloudLoginActivity.class);
        } else if (view.getId() == R.id.id_linearLayout_mine2) {
            startNewActivity(SystemSettingActivity.class);
        } else if (view.getId() == R.id.id_linearLayout_mine3) {
            startNewActivity(SoftwareVersionActivity.class);
        } else if (view.getId() == R.id.id_linearLayout_mine4) {
            // The fourth row needs a login; without one it sends the user to CloudLoginActivity
            // instead of CloudH5Activity.
            if (CloudStorageUtils.getInstance().isLogin) {
                Bundle bundle = new Bundle();
                bundle.putInt("H5", 1);
                startNewActivity(CloudH5Activity.class, bundle);
            } else {
                startNewActivity(CloudLoginActivity.class);
            }
        } else if (view.getId() == R.id.id_linearLayout_mine5) {
            // Rows 5 and 6 open HtmlActivity with type 1 or 2, but both rows are hidden in
            // initViewAndData, so these branches are reached only if those rows are made visible.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            startNewActivity(HtmlActivity.class, bundle);
        } else if (view.getId() == R.id.id_linearLayout_mine6) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            startNewActivity(HtmlActivity.class, bundle);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // onResume does not run when a fragment is only shown or hidden within its activity, so
        // the label is refreshed here as well when it becomes visible. The label is set only while
        // logged in; otherwise it keeps its current text.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (CloudStorageUtils.getInstance().isLogin) {
                textLogin.setText(CloudStorageUtils.getInstance().cloudAccount);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (CloudStorageUtils.getInstance().isLogin) {
            textLogin.setText(CloudStorageUtils.getInstance().cloudAccount);
        }
    }

}
