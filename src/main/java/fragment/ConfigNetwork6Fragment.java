/*
 * Shows an instruction page whose single button advances AddNotConnectedActivity to the next page,
 * passing -1 as the page value.
 */
package fragment;

import activity.AddNotConnectedActivity;

import android.view.View;

import com.privevia.R;

import common.BaseFragment;

public class ConfigNetwork6Fragment extends BaseFragment {

    @Override
    public void initViewAndData() {
        fragmentView.findViewById(R.id.button_config_network6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddNotConnectedActivity) mActivity).switchToNextPage(ConfigNetwork6Fragment.this, -1);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_config_network6;
    }
}
