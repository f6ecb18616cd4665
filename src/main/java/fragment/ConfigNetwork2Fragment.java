/*
 * Shows one reset-instruction step of the setup flow. The image comes from the arguments, and the
 * text and button label change when the argument type is 1, 2 or 3. The button sends
 * AddNotConnectedActivity back one page. When the page is revealed and the arguments ask for
 * voice, a language-specific prompt plays.
 */
package fragment;

import activity.AddNotConnectedActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.privevia.R;

import common.BaseFragment;

import utils.CommonUtils;
import utils.MediaPlayerUtils;

public class ConfigNetwork2Fragment extends BaseFragment {

    /**
     * Kept from initViewAndData so onHiddenChanged can later read play_voice; it stays null when
     * no arguments were supplied.
     */
    private Bundle bundle;

    @Override
    public void initViewAndData() {
        ImageView imageView_reset = fragmentView.findViewById(R.id.imageView_reset);
        TextView textView_config_network4 = fragmentView.findViewById(R.id.textView_config_network4);
        Button button_reset_successfully = fragmentView.findViewById(R.id.button_reset_successfully);
        bundle = getArguments();
        if (bundle != null) {
            // reset_image must hold a drawable resource id; a missing key makes Bundle.getInt
            // return 0.
            imageView_reset.setImageResource(bundle.getInt("reset_image"));
            int type = bundle.getInt("type");
            // Any other type, including 0 from a missing key, keeps the layout's default text and
            // button label.
            if (type == 1 || type == 2 || type == 3) {
                textView_config_network4.setText(R.string.configNetwork20);
                button_reset_successfully.setText(R.string.blueLightFlashes);
            }
        }
        // The host must be AddNotConnectedActivity, or the cast in this handler throws; -1 is
        // passed through as the page value.
        button_reset_successfully.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddNotConnectedActivity) mActivity).switchToBeforePage(ConfigNetwork2Fragment.this, -1);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only show/hide transitions call onHiddenChanged, so the prompt plays when the host
        // reveals this page, not when it is first added.
        if (!hidden) {
            if (bundle != null) {
                if (bundle.getBoolean("play_voice")){
                    if (CommonUtils.isChinese()){
                        MediaPlayerUtils.getInstance().startPlay(mActivity, R.raw.wifi_config_setup4_cn);
                    }else {
                        MediaPlayerUtils.getInstance().startPlay(mActivity, R.raw.wifi_config_setup4_en);
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_config_network2;
    }
}
