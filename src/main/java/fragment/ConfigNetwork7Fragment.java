/*
 * Shows a QR code holding the Wi-Fi name and password from AddNotConnectedActivity, and rebuilds
 * it every time the page is revealed so it reflects the latest values. The no-beep text advances
 * to the next page. The main button opens LanSearchActivity with anim set to 1 and closes the
 * setup flow.
 */
package fragment;

import activity.AddNotConnectedActivity;
import activity.LanSearchActivity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.privevia.R;
import com.google.gson.JsonObject;

import common.BaseFragment;

public class ConfigNetwork7Fragment extends BaseFragment implements View.OnClickListener {

    @Override
    public void initViewAndData() {
        fragmentView.findViewById(R.id.textView_no_beep_sound).setOnClickListener(this);
        fragmentView.findViewById(R.id.button_config_network7).setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImageView imageView_wifi_qr_code = fragmentView.findViewById(R.id.imageView_wifi_qr_code);
            // The encoded text has the form {"s":name,"p":password,"t":"23456"}, with t fixed and
            // s and p read from the host on each show.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("s", ((AddNotConnectedActivity) mActivity).getWifiName());
            jsonObject.addProperty("p", ((AddNotConnectedActivity) mActivity).getWifiPwd());
            jsonObject.addProperty("t", "23456");
            // 150 dp is converted to pixels for the screen density, so the code has the same
            // physical size on every screen.
            Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(jsonObject.toString(), BGAQRCodeUtil.dp2px(mActivity, 150));
            imageView_wifi_qr_code.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_no_beep_sound:
                ((AddNotConnectedActivity) mActivity).switchToNextPage(ConfigNetwork7Fragment.this, -1);
                break;
            case R.id.button_config_network7:
                Bundle bundle = new Bundle();
                bundle.putInt("anim", 1);
                // LanSearchActivity is started before the setup flow closes.
                startNewActivity(LanSearchActivity.class, bundle);
                ((AddNotConnectedActivity) mActivity).close();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_config_network7;
    }
}
