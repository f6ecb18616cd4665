/*
 * Collects the Wi-Fi name and password that later setup steps send to the camera. The name field
 * takes no typing and is filled only from the phone's current connection. The password is
 * prefilled from what CameraManager saved for that name. When no connection is found, an alert
 * offers the system Wi-Fi picker. On confirm the pair is saved, the voice prompt stops, and the
 * values go to AddNotConnectedActivity before it moves to the next page. Each time the page is
 * shown, the connection is read again and an optional prompt plays.
 */
package fragment;

import activity.AddNotConnectedActivity;

import android.content.Intent;
import android.os.Bundle;
import android.net.wifi.WifiManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import bean.WifiBean;

import camera.CameraManager;

import com.privevia.R;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import common.BaseFragment;

import utils.CommonUtils;
import utils.DialogUtils;
import utils.MediaPlayerUtils;

public class ConfigNetwork3Fragment extends BaseFragment implements View.OnClickListener {

    private EditText editWifiName, editWifiPwd;
    /**
     * True means the password is masked. Each eye-icon tap reads it to pick the opposite input
     * type and icon.
     */
    private boolean isHide = true;
    private ImageView imageVisibility;

    @Override
    public void initViewAndData() {
        editWifiName = fragmentView.findViewById(R.id.editText_wifi_name);
        // TYPE_NULL keeps the soft keyboard away, so the name can only come from setWifiInfo.
        editWifiName.setInputType(InputType.TYPE_NULL);
        editWifiPwd = fragmentView.findViewById(R.id.editText_wifi_pwd);
        fragmentView.findViewById(R.id.id_linearLayout_wifi_name).setOnClickListener(this);
        editWifiName.setOnClickListener(this);
        fragmentView.findViewById(R.id.button_config_network3).setOnClickListener(this);
        imageVisibility = fragmentView.findViewById(R.id.imageView_pwd_visibility);
        imageVisibility.setOnClickListener(this);
    }

    /**
     * An empty or null name means no usable Wi-Fi connection. In that case the fields keep their
     * old text and the user is offered the system network picker instead.
     */
    private void setWifiInfo() {
        String connectWifiName = CommonUtils.getWifiName(mActivity);
        if (TextUtils.isEmpty(connectWifiName)) {
            DialogUtils.getInstance().showNormalAlert(mActivity, null, mActivity.getString(R.string.pleaseConnectWIFI), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent();
                    intent.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
                    startActivity(intent);
                }
            });
        }
        else {
            editWifiName.setText(connectWifiName);
            // Prefills the password that an earlier confirm stored for this network name through
            // saveWifi.
            editWifiPwd.setText(CameraManager.shareCamera().getWifiPwd(connectWifiName));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reading the connection again on every show picks up a network the user joined
            // through the picker opened by the alert.
            setWifiInfo();
            Bundle bundle = getArguments();
            boolean play_voice = false;
            if (bundle != null){
                play_voice = bundle.getBoolean("play_voice");
            }
            if (play_voice){
                if (CommonUtils.isChinese()) {
                    MediaPlayerUtils.getInstance().startPlay(mActivity, R.raw.wifi_config_setup2_cn);
                } else {
                    MediaPlayerUtils.getInstance().startPlay(mActivity, R.raw.wifi_config_setup2_en);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_linearLayout_wifi_name:
            case R.id.editText_wifi_name:
                setWifiInfo();
                break;
            case R.id.imageView_pwd_visibility:
                if (isHide) {
                    isHide = false;
                    // TYPE_CLASS_TEXT stays in both branches; only the password variation changes,
                    // which switches masking on or off.
                    editWifiPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imageVisibility.setImageResource(R.mipmap.icon_password_visible);
                }
                else {
                    isHide = true;
                    editWifiPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imageVisibility.setImageResource(R.mipmap.icon_password_invisible);
                }
                break;
            case R.id.button_config_network3:
                // Both values are trimmed, so a name of only spaces counts as empty and the
                // password is stored without leading or trailing spaces.
                String wifiNameTrim = editWifiName.getText().toString().trim();
                String wifiPwdTrim = editWifiPwd.getText().toString().trim();
                if (TextUtils.isEmpty(wifiNameTrim)) {
                    // With no name, the page tries to read the current connection again instead of
                    // moving on.
                    setWifiInfo();
                    break;
                }
                WifiBean wifiBean = new WifiBean();
                wifiBean.setWifiName(wifiNameTrim);
                wifiBean.setWifiPwd(wifiPwdTrim);
                // Saving before handing the values to the activity lets the next visit prefill the
                // password for the same network.
                CameraManager.shareCamera().saveWifi(wifiBean);
                // Stops this page's prompt so it does not overlap the next page's audio.
                MediaPlayerUtils.getInstance().stopPlay();
                ((AddNotConnectedActivity) mActivity).setWifiInfo(wifiNameTrim, wifiPwdTrim);
                ((AddNotConnectedActivity) mActivity).switchToNextPage(ConfigNetwork3Fragment.this, -1);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_config_network3;
    }
}
