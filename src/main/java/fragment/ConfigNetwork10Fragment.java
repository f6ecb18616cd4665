/*
 * Offers two setup routes. The Wi-Fi option moves AddNotConnectedActivity to its next page, while
 * the hotspot option checks the phone's current Wi-Fi name. If that name contains one of three
 * fixed substrings, a camera is added under it and the activity closes with result 1. Otherwise a
 * fixed text is copied to the clipboard and an alert offers the system Wi-Fi picker. The fragment
 * registers with MyApplication so that enterAPP can repeat the check, and it unregisters in
 * onDestroyView.
 */
package fragment;

import activity.AddNotConnectedActivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import application.MyApplication;

import com.privevia.R;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import common.BaseFragment;

import utils.CommonUtils;
import utils.DialogUtils;

/**
 * 进入配置指南
 */

public class ConfigNetwork10Fragment extends BaseFragment implements View.OnClickListener, MyApplication.ApplicationListener {

    /**
     * Set only by the hotspot option and cleared by the Wi-Fi option; enterAPP repeats the check
     * only while it is true.
     */
    private boolean isCheck;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_config_network10;
    }

    @Override
    public void initViewAndData() {
        ((MyApplication) mActivity.getApplication()).registerListener(this);
        fragmentView.findViewById(R.id.id_constraintLayout_config_wifi).setOnClickListener(this);
        fragmentView.findViewById(R.id.id_constraintLayout_config_ap_hotspot).setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((MyApplication) mActivity.getApplication()).unRegisterListener(this);
    }

    private void checkWifiName() {
        String wifiName = CommonUtils.getWifiName(mActivity);

        if (TextUtils.isEmpty(wifiName)) {
            showJumpWifi();
        } else {
            // The current Wi-Fi name is passed to addCamera as its second argument.
            if (wifiName.contains("HOW") || wifiName.contains("VIE") || wifiName.contains("SAN")) {
                int result = CommonUtils.addCamera("IPCAM", wifiName, "admin", "admin", false,
                        true);

                // A negative result leaves the user on this page with no message.
                if (result >= 0) {
                    mActivity.setResult(1);
                    ((AddNotConnectedActivity) mActivity).close();
                }
            } else {
                showJumpWifi();
            }
        }
    }

    private void showJumpWifi() {
        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
        // The copy happens before the alert, so the text is on the clipboard whether or not the
        // user confirms.
        ClipData mClipData = ClipData.newPlainText("Label", "168168168");
        /* 将 ClipData 内容放到系统剪贴板里。*/
        clipboardManager.setPrimaryClip(mClipData);

        DialogUtils.getInstance().showNormalAlert(mActivity, null, mActivity.getString(R.string.hotspotPasswordHasBeenCopied), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent();
                // Opens the system screen for choosing a Wi-Fi network; a later enterAPP call then
                // runs checkWifiName again while isCheck is true.
                intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_constraintLayout_config_wifi:
                isCheck = false;
                ((AddNotConnectedActivity) mActivity).switchToNextPage(this, -1);
                break;
            case R.id.id_constraintLayout_config_ap_hotspot:
                isCheck = true;
                checkWifiName();
                break;
            default:
                break;
        }
    }

    @Override
    public void enterAPP() {
        if (isCheck) {
            checkWifiName();
        }
    }

    @Override
    public void enterBg() {

    }
}
