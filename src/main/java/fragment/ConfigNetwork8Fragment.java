/*
 * Shows a page whose single button returns AddNotConnectedActivity to the earlier page, passing -1
 * as the page value.
 */
package fragment;

import activity.AddNotConnectedActivity;

import android.view.View;

import com.privevia.R;

import common.BaseFragment;

public class ConfigNetwork8Fragment extends BaseFragment {

    @Override
    public void initViewAndData() {
        fragmentView.findViewById(R.id.button_config_network8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddNotConnectedActivity) mActivity).switchToBeforePage(ConfigNetwork8Fragment.this, -1);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_config_network8;
    }
}
