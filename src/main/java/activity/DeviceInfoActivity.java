/*
 * Shows status details for one camera, which is picked by the "index" extra from CameraManager. On
 * open, and on every pull-to-refresh, getInfoParam sends two requests: general status and running
 * time. Replies come back through sendParamCallback. That method drops replies from other devices,
 * hides the waiting dialog and passes the JSON to processData, which fills the text views. The
 * running-time row is revealed once the firmware row has been tapped three times.
 */
package activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import camera.Camera;
import camera.CameraManager;

import com.privevia.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.BaseActivity;
import common.Commands;
import common.HeaderBar;

import utils.DialogUtils;

/**
 * @Project: PriveVia
 * @Description: 设备信息
 */
public class DeviceInfoActivity extends BaseActivity {
    /**
     * Set only when extras are present. Both the outgoing requests and the device-ID filter on
     * replies use it.
     */
    private Camera infoCam;
    /**
     * Counts taps on the firmware row. It is reset to 0 in initViewAndData and never decremented.
     */
    private int clickCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_info;
    }

    @Override
    public void initViewAndData() {
        HeaderBar infoBar = findViewById(R.id.headerBar_device_info);
        infoBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                finish();
            }

            @Override
            public void rightBtnOnClick(View view) {

            }
        });
        // The "title" extra is a string resource id set by the settings screen. "index" picks the
        // camera from CameraManager.
        Bundle bundleInfo = getIntent().getExtras();
        if(bundleInfo != null){
            infoBar.setHeaderTitle(bundleInfo.getInt("title"));
            infoCam = CameraManager.shareCamera().getCameraByIndex(bundleInfo.getInt("index"));
        }
        SwipeRefreshLayout infoSwipe = findViewById(R.id.id_swipeRefreshLayout_info);
        infoSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared after a fixed 1000 ms, whether or not the replies have
                // arrived.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        infoSwipe.setRefreshing(false);
                    }
                },1000);
                //获取设备参数信息
                getInfoParam();
            }
        });
        //连续点击三次 ,显示运行时长
        clickCount = 0;
        findViewById(R.id.id_linearLayout_info_device_firmware).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                // Equality is used instead of >=, so only the third tap acts. Later taps just keep
                // counting while the row stays visible.
                if(clickCount == 3){
                    findViewById(R.id.id_linearLayout_info_device_running_time).setVisibility(View.VISIBLE);
                }
            }
        });
        //获取设备参数信息
        getInfoParam();
    }
    /**
     * The two requests are independent and their replies may arrive in either order. processData
     * tells them apart by command.
     */
    void getInfoParam(){
        //获取设备信息
        getParam(infoCam, Commands.BA_CGI_GET_STATUS);
        //获取设备运行时长
        getParam(infoCam,Commands.BA_CGI_GET_IPC_RUN_TIME);
    }

    /**
     * Every key is optional. A missing key leaves whatever the view showed before, so a refresh
     * never clears an earlier value.
     */
    void processData(int cmd,String result){
        JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
        if(cmd == Commands.BA_CGI_GET_STATUS){
            if(jsonObject.has("sys_ver")){
                ((TextView)findViewById(R.id.textView_info1)).setText(jsonObject.get("sys_ver").getAsString());
            }
            if(jsonObject.has("alias")){
                ((TextView)findViewById(R.id.textView_info2)).setText(jsonObject.get("alias").getAsString());
            }
            if(jsonObject.has("deviceid")){
                ((TextView)findViewById(R.id.textView_info3)).setText(jsonObject.get("deviceid").getAsString());
            }
            if(jsonObject.has("mac")){
                ((TextView)findViewById(R.id.textView_info4)).setText(jsonObject.get("mac").getAsString());
            }
            if(jsonObject.has("wifimac")){
                ((TextView)findViewById(R.id.textView_info5)).setText(jsonObject.get("wifimac").getAsString());
            }
            // Device type 11 hides the wireless status row. For other types the text is built from
            // "externwifi" and "linked_internet": for example externwifi 1 with linked_internet 0
            // gives the "connected" string plus "(N)". If "linked_internet" is missing, no suffix
            // is added.
            if(infoCam.getCamBean().getDeviceType() == 11){
                //隐藏设备无线网络连接状态
                findViewById(R.id.id_linearLayout_info_wifi_status).setVisibility(View.GONE);
            }else{
                if(jsonObject.has("externwifi")){
                    StringBuilder sb;
                    if(jsonObject.get("externwifi").getAsInt()==0){
                        sb = new StringBuilder(getResources().getString(R.string.notConnected));
                    }else{
                        sb = new StringBuilder(getResources().getString(R.string.connected));
                    }
                    if(jsonObject.has("linked_internet")){
                        if(jsonObject.get("linked_internet").getAsInt() == 0) {
                            sb.append("(N)");
                        }else {
                            sb.append("(Y)");
                        }
                    }
                    ((TextView)findViewById(R.id.textView_info6)).setText(sb.toString());
                }
            }

        }
        // Running time is shown as the raw string from the device, with no unit conversion here.
        if(cmd == Commands.BA_CGI_GET_IPC_RUN_TIME){
            if(jsonObject.has("ipc_run_time")){
                ((TextView)findViewById(R.id.textView_info7)).setText(jsonObject.get("ipc_run_time").getAsString());
            }
        }
    }

    @Override
    public void sendParamCallback(String camDid, int cmd, String result) {
        // Callbacks can arrive for other cameras, so only replies whose device ID matches this
        // screen's camera close the dialog and update the views.
        if(camDid.equals(infoCam.getCamBean().getDeviceID())){
            DialogUtils.getInstance().hideWaitingAlert();
            processData(cmd,result);
        }
    }
}
