/*
 * Shows a camera's current Wi-Fi connection and the networks it has scanned, and lets the user
 * join one of them. getWifiParam sends BA_CGI_GET_PARAMS and BA_CGI_GET_WIFISCAN on open, from the
 * header's refresh button and on pull-to-refresh. sendParamCallback passes this camera's replies
 * to processWifiData. Scan results go into list, are sorted by sortHighToLow and copied into
 * beans, which backs the RecyclerView, so both lists share positions. Tapping a row asks for a
 * password and sends BA_CGI_SET_WIFI; a zero result closes the activity with result code 1.
 */
package activity;

import adapter.NormalAdapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bean.NormalBean;
import bean.WifiSettingBean;

import camera.Camera;
import camera.CameraManager;

import com.privevia.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import common.BaseActivity;
import common.Commands;
import common.HeaderBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import utils.DialogUtils;
import utils.ToastUtils;

/**
 * Shows the camera's current Wi-Fi link (request BA_CGI_GET_PARAMS) and its scanned access points
 * (BA_CGI_GET_WIFISCAN), and joins a chosen one with BA_CGI_SET_WIFI.
 */
public class WifiSettingActivity extends BaseActivity implements NormalAdapter.itemOnclickInterface {

    /**
     * Labels indexed by the camera's wifi_authtype number; index 0 is empty and is shown as the
     * "nothing" string.
     */
    private final String[] WIFI_AUTH_TYPE = {"", "WEP", "WAP_PSK(AES)", "WPA_PSK(TKIP)",
            "WPA2_PSK(AES)", "WPA2_PSK(TKIP)"};
    /**
     * Scan results in sorted order; itemOnclick indexes this list with adapter positions.
     */
    private final List<WifiSettingBean> list = new ArrayList<>();
    /**
     * Display rows built from list, one per entry at the same index.
     */
    private final List<NormalBean> beans = new ArrayList<>();
    private NormalAdapter adapter;
    private Camera wifiCam;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_setting;
    }

    @Override
    public void initViewAndData() {
        HeaderBar headerBar = findViewById(R.id.headerBar_wifi_setting);
        headerBar.setRightBtnTitle(R.string.refresh);
        headerBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) { finish(); }

            @Override
            public void rightBtnOnClick(View view) { getWifiParam(); }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            headerBar.setHeaderTitle(bundle.getInt("title"));
            wifiCam = CameraManager.shareCamera().getCameraByIndex(bundle.getInt("index"));
        }
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.id_swipeRefreshLayout_wifi_setting);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() { swipeRefreshLayout.setRefreshing(false); }
                }, 1000);
                getWifiParam();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_wifi_setting);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // adapter is kept in a field because sortHighToLow calls notifyDataSetChanged on it.
        recyclerView.setAdapter(adapter = new NormalAdapter(beans, this));
        getWifiParam();
    }

    /**
     * The two replies are handled separately by processWifiData, so neither depends on the other
     * having arrived.
     */
    void getWifiParam() {
        getParam(wifiCam, Commands.BA_CGI_GET_PARAMS);
        getParam(wifiCam, Commands.BA_CGI_GET_WIFISCAN);
    }

    void processWifiData(int cmd, String resp) {
        // Every reply is parsed as a JSON object before its command is checked.
        JsonObject jsonObject = JsonParser.parseString(resp).getAsJsonObject();
        if (cmd == Commands.BA_CGI_GET_PARAMS){
            DialogUtils.getInstance().hideWaitingAlert();
            if (jsonObject.has("wifi_ssid")) {
                String ssid = jsonObject.get("wifi_ssid").getAsString();
                TextView textView = findViewById(R.id.textView_wifiSetting1);
                textView.setText(ssid);
            }
            if (jsonObject.has("wifi_authtype")){
                // authType is used directly as an index into WIFI_AUTH_TYPE; for example 4 shows
                // "WPA2_PSK(AES)" and 0 shows the "nothing" string.
                int authType = jsonObject.get("wifi_authtype").getAsInt();
                TextView textView = findViewById(R.id.textView_wifiSetting2);
                String s = WIFI_AUTH_TYPE[authType];
                textView.setText(s.length() == 0 ? getResources().getString(R.string.nothing) : s);
            }
            if (jsonObject.has("wifi_channel")){
                String channel = jsonObject.get("wifi_channel").getAsString();
                TextView textView = findViewById(R.id.textView_wifiSetting3);
                textView.setText(channel);
            }
        }

        if (cmd == Commands.BA_CGI_GET_WIFISCAN){
            // The scan list is emptied on every BA_CGI_GET_WIFISCAN reply and beans is rebuilt from
            // it, so a reply without "array" leaves no rows.
            list.clear();
            DialogUtils.getInstance().hideWaitingAlert();
            if (jsonObject.has("array")){
                JsonArray jsonArray = jsonObject.get("array").getAsJsonArray();
                for (int j = 0; j < jsonArray.size(); j++) {
                    // Each array element is parsed again from its JSON text into an object.
                    JsonObject jsonObject1 = JsonParser.parseString(jsonArray.get(j).toString()).getAsJsonObject();
                    String ssid = "";
                    if (jsonObject1.has("ap_ssid")) ssid = jsonObject1.get("ap_ssid").getAsString();
                    // Entries with a missing or empty ap_ssid are skipped; the remaining ap_ keys
                    // are read without checks, so each kept entry must carry them.
                    if (TextUtils.isEmpty(ssid)) continue;
                    WifiSettingBean wifiSettingBean = new WifiSettingBean();
                    wifiSettingBean.setSsid(jsonObject1.get("ap_ssid").getAsString());
                    wifiSettingBean.setMac(jsonObject1.get("ap_mac").getAsString());
                    wifiSettingBean.setDbm0(jsonObject1.get("ap_dbm0").getAsString());
                    wifiSettingBean.setDbm1(jsonObject1.get("ap_dbm1").getAsString());
                    wifiSettingBean.setSecurity(jsonObject1.get("ap_security").getAsInt());
                    wifiSettingBean.setMode(jsonObject1.get("ap_mode").getAsInt());
                    wifiSettingBean.setChannel(jsonObject1.get("ap_channel").getAsInt());
                    list.add(wifiSettingBean);
                }
            }
            sortHighToLow();
        }

        if (cmd == Commands.BA_CGI_SET_WIFI){
            DialogUtils.getInstance().hideWaitingAlert();
            if (jsonObject.has("result")){
                // A non-zero result keeps the activity open, and a reply without "result" only
                // hides the waiting dialog.
                if (jsonObject.get("result").getAsInt() == 0){
                    ToastUtils.shortToast(R.string.setUpSuccessfully);
                    setResult(1);
                    finish();
                }else ToastUtils.shortToast(R.string.setUpFailed);
            }
        }
    }

    @Override
    public void sendParamCallback(String did, int cmd, String resp) {
        // Replies for other device IDs are dropped.
        if (did.equals(wifiCam.getCamBean().getDeviceID()))
            processWifiData(cmd, resp);
    }

    void sortHighToLow() {
        // The order comes from WifiSettingBean's Comparable implementation.
        Collections.sort(list);
        beans.clear();
        for (WifiSettingBean wifiSettingBean : list) {
            NormalBean bean = new NormalBean();
            bean.setTextMain(wifiSettingBean.getSsid());
            // The subtitle is the wifiSettingText6 string, a colon and ap_dbm0 with a percent
            // sign; for example a dbm0 of "80" gives "<text>:80%".
            bean.setTextSub(getResources().getString(R.string.wifiSettingText6)
                    + ":" + wifiSettingBean.getDbm0() + "%");
            beans.add(bean);
        }
        // A full refresh is used because the whole row list is rebuilt.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void itemOnclick(int position) {
        // position indexes list directly, which works because beans was built from list in the
        // same order.
        WifiSettingBean wifiSettingBean = list.get(position);
        DialogUtils.getInstance().showInputDialog(this, wifiSettingBean.getSsid(),
                getString(R.string.pleaseEnterPassword), new OnInputConfirmListener() {
                @Override
                public void onConfirm(String text) {
                    JsonObject jsonObject = new JsonObject();
                    // The network's security and channel come from the scan entry, so only the
                    // password is typed by the user.
                    jsonObject.addProperty("ssid", wifiSettingBean.getSsid());
                    jsonObject.addProperty("authtype", wifiSettingBean.getSecurity());
                    jsonObject.addProperty("channel", wifiSettingBean.getChannel());
                    jsonObject.addProperty("wpa_psk", text);
                    jsonObject.addProperty("enable", 0);
                    // The reply is handled under BA_CGI_SET_WIFI in processWifiData.
                    sendParam(wifiCam, Commands.BA_CGI_SET_WIFI, jsonObject.toString());
                }
        });
    }
}
