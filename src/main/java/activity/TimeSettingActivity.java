/*
 * Lets the user view and change a camera's clock settings: it requests the device's time
 * parameters, shows the device time in the device's zone, and sends back a chosen zone, NTP switch
 * and NTP server. initViewAndData gets the camera from the launching intent, wires the views,
 * sends BA_CGI_GET_PARAMS and fills the zone list. Replies come through sendParamCallback into
 * processData, which fills the views and calls setTimeByZone to format the stored epoch seconds
 * with getDateToString. The zone list, its parallel label list and the selectTz index are shared
 * by the zone picker, the display code and the Done button, so both lists must keep the same
 * order. Done sends BA_CGI_SET_DATE without a time, the calibration button also sends the phone's
 * current time, and a successful set reply closes the screen.
 */
package activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bean.OptionBean;

import camera.Camera;
import camera.CameraManager;

import com.privevia.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.interfaces.OnSelectListener;

import common.BaseActivity;
import common.Commands;
import common.HeaderBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import utils.DialogUtils;
import utils.ToastUtils;

/**
 * Shows a camera's clock, time zone and NTP settings and writes them back through the
 * BA_CGI_GET_PARAMS fetch and BA_CGI_SET_DATE save commands handled in processData.
 */
public class TimeSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Zone choices in menu order, each pairing an offset in seconds (positive for zones west of
     * GMT) with its label; filled once by loadOptionData and indexed by selectTz.
     */
    private List<OptionBean> optionBeanList = new ArrayList<>();

    /**
     * Device clock rendered in the chosen zone.
     */
    private TextView textViewTime1;
    /**
     * Label of the chosen zone.
     */
    private TextView textViewTime2;
    /**
     * NTP server name; both save paths read the value sent as ntp_svr from this view.
     */
    private TextView textViewTime3;
    private CheckBox checkBoxTime;
    /**
     * Row holding the server chooser, shown only while NTP is checked.
     */
    private LinearLayout linearLayoutTime2;

    private Camera timeCam;

    /**
     * Index into optionBeanList used by the Done button; starts at 0, the 39600 entry, and keeps
     * its last value when a reply's tz matches no entry.
     */
    private int selectTz;
    /**
     * Device time in epoch seconds from the last fetch reply; picking a zone re-renders this same
     * value.
     */
    private long now;

    /**
     * Choices for the server dialog; the picked text is copied as-is into textViewTime3.
     */
    private String [] ntp_svrs = {"us.ntp.org.cn","sgp.ntp.org.cn","de.ntp.org.cn",
            "kr.ntp.org.cn","cn.ntp.org.cn","edu.ntp.org.cn","tw.ntp.org.cn"};
    /**
     * Labels in the same order as optionBeanList, so one dialog position indexes both lists.
     */
    private List<String> tzList = new ArrayList<>();
    private boolean calibration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_setting;
    }

    @Override
    public void initViewAndData() {
        HeaderBar headerBar = findViewById(R.id.headerBar_time_setting);
        headerBar.setRightBtnTitle(R.string.done);
        headerBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View v) {
                finish();
            }
            @Override
            public void rightBtnOnClick(View v) {
                /// 保存
                calibration = false;
                // Save sends zone, NTP switch and server but no "now", so the device clock itself
                // is not set here, unlike the calibration button.
                OptionBean optionBean = optionBeanList.get(selectTz);
                JsonObject jo = new JsonObject();
                jo.addProperty("tz",optionBean.getOpInt());
                // The checkbox state is sent as 1 or 0.
                jo.addProperty("ntp_enable",checkBoxTime.isChecked()?1:0);
                jo.addProperty("ntp_svr",textViewTime3.getText().toString());
                sendParam(timeCam,Commands.BA_CGI_SET_DATE,jo.toString());
            }
        });
        Bundle bundle = getIntent().getExtras();
        // Only with extras are the title and the camera set; timeCam stays null otherwise.
        if (bundle != null){
            /// 获取跳转传值
            headerBar.setHeaderTitle(bundle.getInt("title"));
            /// 获取设备
            timeCam = CameraManager.shareCamera().getCameraByIndex(bundle.getInt("index"));
        }

        // 下拉刷新
        SwipeRefreshLayout swipeLayout = findViewById(R.id.id_swipeRefreshLayout_time_setting);
        // Pull to refresh re-issues the fetch; the reply updates the views separately through
        // processData.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped after a fixed 1000 ms whether or not the reply has
                // arrived.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 加载完成
                        swipeLayout.setRefreshing(false);
                    }
                }, 1000);
                //// 获取数据
                getParam(timeCam,Commands.BA_CGI_GET_PARAMS);
            }
        });


        textViewTime1 = findViewById(R.id.textView_timeSetting1);
        textViewTime2 = findViewById(R.id.textView_timeSetting2);
        textViewTime3 = findViewById(R.id.textView_timeSetting3);
        checkBoxTime = findViewById(R.id.checkbox_timeSetting);
        linearLayoutTime2 = findViewById(R.id.id_linearLayout_timeSetting2);

        // All four clickable views share onClick, which dispatches on the view id.
        findViewById(R.id.id_linearLayout_timeSetting1).setOnClickListener(this);
        linearLayoutTime2.setOnClickListener(this);
        checkBoxTime.setOnClickListener(this);
        findViewById(R.id.button_timeSetting).setOnClickListener(this);
        //// 获取设备时间
        getParam(timeCam,Commands.BA_CGI_GET_PARAMS);
        //// 加载时区选项数据
        loadOptionData();
    }

    /*********
     * 加载时区选择数据
     **/
    void loadOptionData(){
        // Entries run from 11 hours west to 12 hours east; for example 12600 is 3.5 hours west.
        // Each offset here needs a matching case in setTimeByZone, or picking it leaves the time
        // and label views unchanged.
        optionBeanList.add(new OptionBean(39600,getString(R.string.timeSettingText5)));
        optionBeanList.add(new OptionBean(36000,getString(R.string.timeSettingText6)));
        optionBeanList.add(new OptionBean(32400,getString(R.string.timeSettingText7)));
        optionBeanList.add(new OptionBean(28800,getString(R.string.timeSettingText8)));
        optionBeanList.add(new OptionBean(25200,getString(R.string.timeSettingText9)));
        optionBeanList.add(new OptionBean(21600,getString(R.string.timeSettingText10)));
        optionBeanList.add(new OptionBean(18000,getString(R.string.timeSettingText11)));
        optionBeanList.add(new OptionBean(14400,getString(R.string.timeSettingText12)));
        optionBeanList.add(new OptionBean(12600,getString(R.string.timeSettingText13)));
        optionBeanList.add(new OptionBean(10800,getString(R.string.timeSettingText14)));
        optionBeanList.add(new OptionBean(7200,getString(R.string.timeSettingText15)));
        optionBeanList.add(new OptionBean(3600,getString(R.string.timeSettingText16)));
        optionBeanList.add(new OptionBean(0,getString(R.string.timeSettingText17)));
        optionBeanList.add(new OptionBean(-3600,getString(R.string.timeSettingText18)));
        optionBeanList.add(new OptionBean(-7200,getString(R.string.timeSettingText19)));
        optionBeanList.add(new OptionBean(-10800,getString(R.string.timeSettingText20)));
        optionBeanList.add(new OptionBean(-12600,getString(R.string.timeSettingText21)));
        optionBeanList.add(new OptionBean(-14400,getString(R.string.timeSettingText22)));
        optionBeanList.add(new OptionBean(-16200,getString(R.string.timeSettingText23)));
        optionBeanList.add(new OptionBean(-18000,getString(R.string.timeSettingText24)));
        optionBeanList.add(new OptionBean(-19800,getString(R.string.timeSettingText25)));
        optionBeanList.add(new OptionBean(-21600,getString(R.string.timeSettingText26)));
        optionBeanList.add(new OptionBean(-25200,getString(R.string.timeSettingText27)));
        optionBeanList.add(new OptionBean(-28800,getString(R.string.timeSettingText28)));
        optionBeanList.add(new OptionBean(-32400,getString(R.string.timeSettingText29)));
        optionBeanList.add(new OptionBean(-34200,getString(R.string.timeSettingText30)));
        optionBeanList.add(new OptionBean(-36000,getString(R.string.timeSettingText31)));
        optionBeanList.add(new OptionBean(-39600,getString(R.string.timeSettingText32)));
        optionBeanList.add(new OptionBean(-43200,getString(R.string.timeSettingText33)));
        // Copies the labels in list order so tzList positions line up with optionBeanList.
        for (OptionBean bean:optionBeanList) {
            tzList.add(bean.getOpStr());
        }

    }

    void processData(int cmdId,String param_json){
        // Both handled commands expect the reply to be a JSON object.
        JsonObject jo = JsonParser.parseString(param_json).getAsJsonObject();
        /********************************获取时间*******************************/
        if (cmdId == Commands.BA_CGI_GET_PARAMS){
            // The waiting alert is hidden as soon as a reply to this command arrives, even if its
            // fields are missing.
            DialogUtils.getInstance().hideWaitingAlert();
            if (jo.has("now")){
                // Kept so that a later zone pick can re-render the same instant.
                now = jo.get("now").getAsLong();
                // tz is read whenever now is present, so a BA_CGI_GET_PARAMS reply with now is
                // expected to carry tz too.
                int tz = jo.get("tz").getAsInt();
                setTimeByZone(now,tz);
            }
            // Any value above 0 counts as on; checkbox and server row are set together so they
            // match the device. A missing field leaves both as they were.
            if (jo.has("ntp_enable")){
                if (jo.get("ntp_enable").getAsInt()>0){
                    checkBoxTime.setChecked(true);
                    linearLayoutTime2.setVisibility(View.VISIBLE);
                }else {
                    checkBoxTime.setChecked(false);
                    linearLayoutTime2.setVisibility(View.GONE);
                }
            }
            if (jo.has("ntp_svr")){
                textViewTime3.setText(jo.get("ntp_svr").getAsString());
            }
        }
        /*****************************设置时间***********************************/
        if (cmdId == Commands.BA_CGI_SET_DATE){
            DialogUtils.getInstance().hideWaitingAlert();
            // Result 0 shows success and closes the screen; any other value shows failure and
            // stays open for another try; a reply without result only hides the alert.
            if (jo.has("result")){
                if (jo.get("result").getAsInt()==0){
                    ToastUtils.shortToast(R.string.setUpSuccessfully);
                    finish();
                }else {
                    ToastUtils.shortToast(R.string.setUpFailed);
                }
            }
        }
    }

    // tz 为相对 GMT 的偏移秒数，正值表示西区（GMT-）
    void setTimeByZone(long now,int tz){
        // Linear search taking the first entry whose offset equals tz.
        for (int i = 0; i < optionBeanList.size(); i++) {
            if (optionBeanList.get(i).getOpInt() == tz){
                selectTz = i;
                break;
            }
        }
        // Each case turns seconds into milliseconds (now*1000) and formats in the GMT zone whose
        // sign is opposite the offset: 28800 gives "GMT-08:00", -19800 gives "GMT+05:30" since
        // 19800/3600 = 5.5 hours. A tz with no case leaves both text views unchanged.
        switch (tz){
            case 39600:
                textViewTime1.setText(getDateToString(now*1000,"GMT-11:00"));
                textViewTime2.setText(R.string.timeSettingText5);
                break;
            case 36000:
                textViewTime1.setText(getDateToString(now*1000,"GMT-10:00"));
                textViewTime2.setText(R.string.timeSettingText6);
                break;
            case 32400:
                textViewTime1.setText(getDateToString(now*1000,"GMT-09:00"));
                textViewTime2.setText(R.string.timeSettingText7);
                break;
            case 28800:
                textViewTime1.setText(getDateToString(now*1000,"GMT-08:00"));
                textViewTime2.setText(R.string.timeSettingText8);
                break;
            case 25200:
                textViewTime1.setText(getDateToString(now*1000,"GMT-07:00"));
                textViewTime2.setText(R.string.timeSettingText9);
                break;
            case 21600:
                textViewTime1.setText(getDateToString(now*1000,"GMT-06:00"));
                textViewTime2.setText(R.string.timeSettingText10);
                break;
            case 18000:
                textViewTime1.setText(getDateToString(now*1000,"GMT-05:00"));
                textViewTime2.setText(R.string.timeSettingText11);
                break;
            case 14400:
                textViewTime1.setText(getDateToString(now*1000,"GMT-04:00"));
                textViewTime2.setText(R.string.timeSettingText12);
                break;
            case 12600:
                textViewTime1.setText(getDateToString(now*1000,"GMT-03:30"));
                textViewTime2.setText(R.string.timeSettingText13);
                break;
            case 10800:
                textViewTime1.setText(getDateToString(now*1000,"GMT-03:00"));
                textViewTime2.setText(R.string.timeSettingText14);
                break;
            case 7200:
                textViewTime1.setText(getDateToString(now*1000,"GMT-02:00"));
                textViewTime2.setText(R.string.timeSettingText15);
                break;
            case 3600:
                textViewTime1.setText(getDateToString(now*1000,"GMT-01:00"));
                textViewTime2.setText(R.string.timeSettingText16);
                break;
            // Zero offset uses the plain "GMT" ID.
            case 0:
                textViewTime1.setText(getDateToString(now*1000,"GMT"));
                textViewTime2.setText(R.string.timeSettingText17);
                break;
            case -3600:
                textViewTime1.setText(getDateToString(now*1000,"GMT+01:00"));
                textViewTime2.setText(R.string.timeSettingText18);
                break;
            case -7200:
                textViewTime1.setText(getDateToString(now*1000,"GMT+02:00"));
                textViewTime2.setText(R.string.timeSettingText19);
                break;
            case -10800:
                textViewTime1.setText(getDateToString(now*1000,"GMT+03:00"));
                textViewTime2.setText(R.string.timeSettingText20);
                break;
            case -12600:
                textViewTime1.setText(getDateToString(now*1000,"GMT+03:30"));
                textViewTime2.setText(R.string.timeSettingText21);
                break;
            case -14400:
                textViewTime1.setText(getDateToString(now*1000,"GMT+04:00"));
                textViewTime2.setText(R.string.timeSettingText22);
                break;
            case -16200:
                textViewTime1.setText(getDateToString(now*1000,"GMT+04:30"));
                textViewTime2.setText(R.string.timeSettingText23);
                break;
            case -18000:
                textViewTime1.setText(getDateToString(now*1000,"GMT+05:00"));
                textViewTime2.setText(R.string.timeSettingText24);
                break;
            case -19800:
                textViewTime1.setText(getDateToString(now*1000,"GMT+05:30"));
                textViewTime2.setText(R.string.timeSettingText25);
                break;
            case -21600:
                textViewTime1.setText(getDateToString(now*1000,"GMT+06:00"));
                textViewTime2.setText(R.string.timeSettingText26);
                break;
            case -25200:
                textViewTime1.setText(getDateToString(now*1000,"GMT+07:00"));
                textViewTime2.setText(R.string.timeSettingText27);
                break;
            case -28800:
                textViewTime1.setText(getDateToString(now*1000,"GMT+08:00"));
                textViewTime2.setText(R.string.timeSettingText28);
                break;
            case -32400:
                textViewTime1.setText(getDateToString(now*1000,"GMT+09:00"));
                textViewTime2.setText(R.string.timeSettingText29);
                break;
            case -34200:
                textViewTime1.setText(getDateToString(now*1000,"GMT+09:30"));
                textViewTime2.setText(R.string.timeSettingText30);
                break;
            case -36000:
                textViewTime1.setText(getDateToString(now*1000,"GMT+10:00"));
                textViewTime2.setText(R.string.timeSettingText31);
                break;
            case -39600:
                textViewTime1.setText(getDateToString(now*1000,"GMT+11:00"));
                textViewTime2.setText(R.string.timeSettingText32);
                break;
            case -43200:
                textViewTime1.setText(getDateToString(now*1000,"GMT+12:00"));
                textViewTime2.setText(R.string.timeSettingText33);
                break;
        }
    }

    /**
     * Builds a fresh formatter for each call and sets its zone from the ID; for example milSecond
     * 0 with "GMT+08:00" gives "1970-01-01 08:00:00".
     */
    public String getDateToString(long milSecond,String timeZone){
        Date date = new Date(milSecond);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
        return sdf.format(date);
    }


    /**********
     * sdk 参数设置回调
     **/
    @Override
    public void sendParamCallback(String devId, int code, String param_json) {
        // Only replies whose devId matches this screen's camera are handled; code is the command
        // id that processData branches on.
        if (devId.equals(timeCam.getCamBean().getDeviceID())){
            processData(code,param_json);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Phone at GMT+08:00 has a raw offset of 28800000 ms, giving tz -28800, the GMT+08:00
            // entry. The raw offset leaves out daylight saving, and ntp_enable is sent as 1
            // whatever the checkbox shows.
            case R.id.button_timeSetting:
                //// 按手机时间校准
                calibration = true;
                // Milliseconds divided by 1000 give epoch seconds, the unit the fetch reply's now
                // uses.
                int nowTime = (int) (Calendar.getInstance().getTimeInMillis()/1000);
                int tz = -TimeZone.getDefault().getRawOffset()/1000;
                JsonObject jo = new JsonObject();
                jo.addProperty("now",nowTime);
                jo.addProperty("tz",tz);
                jo.addProperty("ntp_enable",1);
                jo.addProperty("ntp_svr",textViewTime3.getText().toString());
                sendParam(timeCam,Commands.BA_CGI_SET_DATE,jo.toString());
                break;
            case R.id.checkbox_timeSetting:
                // Only the local row visibility changes; the device gets the new switch state when
                // Done is pressed.
                if (checkBoxTime.isChecked()){
                    linearLayoutTime2.setVisibility(View.VISIBLE);
                }else {
                    linearLayoutTime2.setVisibility(View.GONE);
                }
                break;
            case R.id.id_linearLayout_timeSetting1:
                // The dialog takes an array, so the labels are copied in list order.
                String [] tzStrings = new String[tzList.size()];
                tzList.toArray(tzStrings);
                DialogUtils.getInstance().showOptionDialog(this, getString(R.string.timeSettingText2), tzStrings, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        /// 设置时区
                        selectTz = position;
                        // Only updates selectTz and the views; the device gets the new zone when
                        // Done is pressed.
                        OptionBean optionBean = optionBeanList.get(position);
                        // Uses the now from the last BA_CGI_GET_PARAMS reply, so the shown time is
                        // the device time at fetch, not a running clock.
                        setTimeByZone(now,optionBean.getOpInt());
                    }
                });
                break;
            case R.id.id_linearLayout_timeSetting2:
                // 选择校准服务器
                DialogUtils.getInstance().showOptionDialog(this, getString(R.string.alarmSettingText4), ntp_svrs, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The server is kept only in this text view, where both save paths read
                        // it.
                        textViewTime3.setText(text);
                    }
                });
                break;
        }
    }
}
