/*
 * Builds the settings menu for one camera and sends each tap to a sub-screen or a device command.
 * loadData turns parallel icon/title arrays into NormalBean rows and picks a second array set when
 * the camera's fn_custom8 is 1. itemOnclick reads the tapped row's title resource id, writes it
 * into the shared bundle as "title" and switches on it. Reboot and reset first ask for
 * confirmation, then send a command; sendParamCallback reads that command's "result" and closes
 * the screen on 0. Sub-screens started with request code 1 close this screen too if they return
 * result code 1.
 */
package activity;

import adapter.NormalAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.NormalBean;

import camera.Camera;
import camera.CameraManager;

import com.privevia.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import common.BaseActivity;
import common.Commands;
import common.HeaderBar;

import java.util.ArrayList;
import java.util.List;

import utils.DialogUtils;
import utils.LogcatUtils;
import utils.ToastUtils;

/**
 * @Project: PriveVia
 * @Description: 设备设置
 */
public class DeviceSettingActivity extends BaseActivity implements NormalAdapter.itemOnclickInterface {
    private Camera settingCamera;
    /**
     * The intent's extras, holding the camera "index". The same object is passed on to every
     * sub-screen and gets a new "title" before each launch.
     */
    private Bundle bundle;
    private List<NormalBean> normalBeans = new ArrayList<>();
     /**
      * Index i of imageRes pairs with index i of titleRes, 13 entries each. A -1 in both marks a
      * row with no icon and no title.
      */
     int[] imageRes = {R.mipmap.icon_device_information, R.mipmap.icon_user_setting, R.mipmap.icon_mailbox_setting, -1, R.mipmap.icon_wifi_setting, R.mipmap.icon_alarm_setting, R.mipmap.icon_tf_setting, R.mipmap.icon_time_setting, -1, R.mipmap.icon_other_setting,R.mipmap.icon_reboot,R.mipmap.icon_reset,R.mipmap.icon_update_system};
     int[] titleRes = {R.string.deviceInformation, R.string.userSetting, R.string.mailSetting, -1, R.string.wifiSetting, R.string.alarmSetting, R.string.tfSetting, R.string.timeSetting, -1,R.string.otherSetting,R.string.reboot,R.string.reset,R.string.updateSystem};

    /**
     * The 12-entry set used when fn_custom8 is 1. It has no alarm row, and at the position of the
     * tf icon its title is recordSetting, so that row opens RecordSettingActivity.
     */
    int[] imageRes2 = {R.mipmap.icon_device_information, R.mipmap.icon_user_setting, R.mipmap.icon_mailbox_setting, -1, R.mipmap.icon_wifi_setting, R.mipmap.icon_tf_setting, R.mipmap.icon_time_setting, -1, R.mipmap.icon_other_setting,R.mipmap.icon_reboot,R.mipmap.icon_reset,R.mipmap.icon_update_system};
    int[] titleRes2 = {R.string.deviceInformation, R.string.userSetting, R.string.mailSetting, -1, R.string.wifiSetting, R.string.recordSetting, R.string.timeSetting, -1,R.string.otherSetting,R.string.reboot,R.string.reset,R.string.updateSystem};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_setting;
    }

    @Override
    public void initViewAndData() {
        HeaderBar settingBar = findViewById(R.id.headerBar_device_setting);
        settingBar.setHeaderTitle(R.string.setting);
        settingBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                finish();
            }

            @Override
            public void rightBtnOnClick(View view) {

            }
        });
        bundle = getIntent().getExtras();
        if(bundle != null){
            settingCamera = CameraManager.shareCamera().getCameraByIndex(bundle.getInt("index"));
        }
        RecyclerView settingRecycler = findViewById(R.id.recycler_device_setting);
        settingRecycler.setLayoutManager(new LinearLayoutManager(this));
        loadData();
        NormalAdapter adapter = new NormalAdapter(normalBeans,this);
        settingRecycler.setAdapter(adapter);
    }

    /**
     * Appends to normalBeans and never clears it, so it is meant to run once, before the adapter
     * is created.
     */
    void loadData(){
        int[] imageResArray = imageRes;
        int[] titleResArray = titleRes;
        if(settingCamera.fn_custom8 == 1){
            imageResArray = imageRes2;
            titleResArray = titleRes2;
        }
        for(int i = 0;i<imageResArray.length;i++){
            NormalBean bean = new NormalBean();
            bean.setImageResource(imageResArray[i]);
            // A -1 title gives an empty label. setTextInt below also stores -1, so tapping such a
            // row reaches the default branch and does nothing.
            if(titleResArray[i] == -1){
                bean.setTextMain("");
            }else{
                bean.setTextMain(getResources().getString(titleResArray[i]));
            }
            bean.setTextInt(titleResArray[i]);
            bean.setShowArrow(true);
            // For device type 11 the wifi row is skipped after its bean is built. List positions
            // then no longer match array indices, which is why itemOnclick works from the bean and
            // not from the index.
            if(settingCamera.getCamBean().getDeviceType() == 11 && titleResArray[i] == R.string.wifiSetting){
                continue;
            }
            normalBeans.add(bean);
        }
    }
    @Override
    public void itemOnclick(int position) {
        NormalBean bean = normalBeans.get(position);
        // The id stored under "title" is the one DeviceInfoActivity reads for its header.
        bundle.putInt("title",bean.getTextInt());
        // Routing uses the title resource id, so the same case handles a row wherever it sits in
        // either array set.
        switch (bean.getTextInt()){
            case R.string.deviceInformation:
                startNewActivity(DeviceInfoActivity.class,bundle);
                break;
            case R.string.userSetting:
                startNewActivityForResult(UserSettingActivity.class,1,bundle);
                break;
            case R.string.mailSetting:
                startNewActivity(MailSettingActivity.class,bundle);
                break;
            case R.string.wifiSetting:
                //跳转到wifi设置页面
                startNewActivityForResult(WifiSettingActivity.class,1,bundle);
                break;
            case R.string.recordSetting://录像设置
                startNewActivity(RecordSettingActivity.class,bundle);
                break;
            case R.string.alarmSetting://报警设置
                //跳转到报警设置页面
                startNewActivity(AlarmSettingActivity.class,bundle);
                break;
            case R.string.tfSetting:
                startNewActivity(TfCardSettingActivity.class,bundle);
                break;
            case R.string.timeSetting://时间日期设置
                startNewActivity(TimeSettingActivity.class,bundle);
                break;
            case R.string.otherSetting://其它设置
                startNewActivityForResult(OtherSettingActivity.class,1,bundle);
                break;
            case R.string.reboot:
                // Nothing is sent unless the user confirms. The reply comes back through
                // sendParamCallback.
                DialogUtils.getInstance().showNormalAlert(this,null,getString(R.string.settingText1),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                sendParam(settingCamera,Commands.BA_CGI_REBOOT,null);
                            }
                        });
                break;
            case R.string.reset:
                DialogUtils.getInstance().showNormalAlert(this,null,getString(R.string.settingText2),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                sendParam(settingCamera,Commands.BA_CGI_RESTORE,null);
                            }
                        });
                break;
            case R.string.updateSystem:
                startNewActivityForResult(UpdateSystemActivity.class,1,bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void sendParamCallback(String camDid, int cmd, String result) {
        if(camDid.equals(settingCamera.getCamBean().getDeviceID())){
            // Only reboot and restore replies are handled here. Replies from other cameras, or for
            // other commands, are ignored.
            if(cmd == Commands.BA_CGI_REBOOT || cmd == Commands.BA_CGI_RESTORE){
                DialogUtils.getInstance().hideWaitingAlert();
                JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                if(jsonObject.has("result")){
                    int res = jsonObject.get("result").getAsInt();
                    // Result 0 means success and closes the screen. Any other value shows a
                    // failure toast and keeps the screen open. A reply with no "result" key only
                    // hides the waiting dialog.
                    if(res == 0) {
                        ToastUtils.longToast(R.string.setUpSuccessfully);
                        finish();
                    }else{
                        ToastUtils.shortToast(R.string.setUpFailed);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogcatUtils.d("requestCode:"+requestCode+" resultCode:"+resultCode);
        // Every sub-screen started for a result uses request code 1. If one of them returns result
        // code 1, this screen closes too.
        if(requestCode == 1 && resultCode == 1){
            finish();
        }
    }
}
