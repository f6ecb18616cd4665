/*
 * Shows the first network-setup page and reads "type" from its arguments to choose between the 4G
 * layout and the general one. Type 4, which AddDeviceFragment sends for 4G cameras, changes the
 * instruction and button text, hides the link and plays the setup5 voice prompt. Every other type
 * plays setup1. Both prompts come in Chinese or English, chosen by CommonUtils.isChinese.
 */
package fragment;

import activity.AddNotConnectedActivity;
import activity.QRCodeActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privevia.R;

import common.BaseFragment;

import utils.CommonUtils;
import utils.MediaPlayerUtils;

/**
 * 配网引导
 */

public class ConfigNetwork1Fragment extends BaseFragment implements View.OnClickListener {

    private Bundle bundle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_config_network1;
    }

    @Override
    public void initViewAndData() {
        Button button = fragmentView.findViewById(R.id.button_config_network1);
        TextView textLink = fragmentView.findViewById(R.id.textView_config_network3);
        bundle = getArguments();
        // Without arguments no prompt plays and the main button does nothing, although the link
        // still calls switchToNextPage with 1. A missing "type" key reads as 0 and takes the
        // general branch.
        if (bundle != null) {
            int type = bundle.getInt("type");
            if (type == 4) {
                TextView textInstruction = fragmentView.findViewById(R.id.textView_config_network2);
                textInstruction.setText(R.string.configNetwork24);
                button.setText(R.string.configNetwork25);
                textLink.setVisibility(View.INVISIBLE);
                /* 语音 */
                if (CommonUtils.isChinese()) {
                    MediaPlayerUtils.getInstance().startPlay(mActivity, R.raw.wifi_config_setup5_cn);
                } else {
                    MediaPlayerUtils.getInstance().startPlay(mActivity, R.raw.wifi_config_setup5_en);
                }
            } else {
                /* 语音 */
                if (CommonUtils.isChinese()) {
                    MediaPlayerUtils.getInstance().startPlay(mActivity, R.raw.wifi_config_setup1_cn);
                } else {
                    MediaPlayerUtils.getInstance().startPlay(mActivity, R.raw.wifi_config_setup1_en);
                }
            }
        }

        button.setOnClickListener(this);
        textLink.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Stopping playback first keeps a prompt from running on after the user leaves this page.
        MediaPlayerUtils.getInstance().stopPlay();
        switch (view.getId()) {
            case R.id.button_config_network1:
                // For 4G the flow continues in QRCodeActivity and this activity closes; otherwise
                // the button passes 2 to switchToNextPage, while the link passes 1.
                if (bundle != null) {
                    if (bundle.getInt("type") == 4) {
                        startNewActivity(QRCodeActivity.class);
                        ((AddNotConnectedActivity) mActivity).close();
                    } else {
                        ((AddNotConnectedActivity) mActivity).switchToNextPage(this, 2);
                    }
                }
                break;
            case R.id.textView_config_network3:
                ((AddNotConnectedActivity) mActivity).switchToNextPage(this, 1);
                break;
            default:
                break;
        }
    }
}
