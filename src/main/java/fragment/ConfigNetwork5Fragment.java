/*
 * Gives two choices and passes the one picked to AddNotConnectedActivity.switchToNextPage: 1 for
 * the no-beep text and 2 for the main button. The host decides which page each value leads to.
 */
package fragment;

import activity.AddNotConnectedActivity;

import android.view.View;

import com.privevia.R;

import common.BaseFragment;

public class ConfigNetwork5Fragment extends BaseFragment implements View.OnClickListener {

    @Override
    public void initViewAndData() {
        fragmentView.findViewById(R.id.textView_no_beep_sound).setOnClickListener(this);
        fragmentView.findViewById(R.id.button_config_network5).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both cases advance; only the value passed to the host differs.
        switch (v.getId()) {
            case R.id.textView_no_beep_sound:
                ((AddNotConnectedActivity) mActivity).switchToNextPage(ConfigNetwork5Fragment.this, 1);
                break;
            case R.id.button_config_network5:
                ((AddNotConnectedActivity) mActivity).switchToNextPage(ConfigNetwork5Fragment.this, 2);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_config_network5;
    }
}
