/*
 * Handles a step where the argument type decides what confirm does. Type 3 shows an extra image,
 * and confirm then checks the phone's current Wi-Fi name. A name containing one of three fixed
 * substrings is added as a camera through CommonUtils.addCamera. Any other name, or no connection,
 * copies a fixed string to the clipboard and offers the system Wi-Fi picker. Other types advance
 * with 2, and the link text advances with 1.
 */
package fragment;

import activity.AddNotConnectedActivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;

import com.privevia.R;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import common.BaseFragment;

import utils.CommonUtils;
import utils.DialogUtils;

public class ConfigNetwork9Fragment extends BaseFragment implements View.OnClickListener {

    /**
     * Null when no arguments were given; the confirm button then does nothing.
     */
    private Bundle bundle;

    @Override
    public void initViewAndData() {
        fragmentView.findViewById(R.id.textView_blue_light_no_blink).setOnClickListener(this);
        fragmentView.findViewById(R.id.button_config_network9).setOnClickListener(this);
        bundle = getArguments();
        if (bundle != null) {
            int type = bundle.getInt("type");
            if (type == 3) {
                fragmentView.findViewById(R.id.imageView_config_network9).setVisibility(View.VISIBLE);
            }
        }
    }

    private void checkWifiName() {
        String connectWifiName = CommonUtils.getWifiName(mActivity);
        if (TextUtils.isEmpty(connectWifiName)) {
            showJumpWifi();
            return;
        }
        // The match is case-sensitive and may fall anywhere in the name.
        if (connectWifiName.contains("HOW") || connectWifiName.contains("VIE") || connectWifiName.contains("SAN")) {
            // The connected network name is passed as the second argument, together with fixed
            // values for the rest.
            int result = CommonUtils.addCamera("IPCAM", connectWifiName, "admin", "admin", false, true);
            // A negative result leaves the page open with no message. On success, result code 1 is
            // set before the flow closes.
            if (result >= 0) {
                mActivity.setResult(1);
                ((AddNotConnectedActivity) mActivity).close();
            }
        }
        else {
            showJumpWifi();
        }
    }

    private void showJumpWifi() {
        // The string is copied before the alert appears, so it is already on the clipboard when
        // the user reaches the network picker.
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", "168168168");
        clipboard.setPrimaryClip(clip);
        DialogUtils.getInstance().showNormalAlert(mActivity, null, mActivity.getString(R.string.hotspotPasswordHasBeenCopied), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent();
                intent.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_blue_light_no_blink:
                ((AddNotConnectedActivity) mActivity).switchToNextPage(ConfigNetwork9Fragment.this, 1);
                break;
            case R.id.button_config_network9:
                if (bundle != null) {
                    int type = bundle.getInt("type");
                    // Any type other than 3, including 0 from a missing key, advances with page
                    // value 2 instead of checking the connection.
                    if (type == 3) {
                        checkWifiName();
                    }
                    else {
                        ((AddNotConnectedActivity) mActivity).switchToNextPage(ConfigNetwork9Fragment.this, 2);
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_config_network9;
    }
}
