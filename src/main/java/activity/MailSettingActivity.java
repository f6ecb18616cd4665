/*
 * Edits the SMTP mail settings of one camera, chosen by the index extra. A fetch is sent on start
 * and on each pull-to-refresh. Replies come back through sendParamCallback, are filtered by device
 * ID and routed by command to processData, which either fills the form or reports the save result.
 * The login checkbox controls both whether the user and password rows show and whether their
 * values are sent.
 */
package activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bean.OptionBean;

import camera.Camera;
import camera.CameraManager;

import com.privevia.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.BaseActivity;
import common.Commands;
import common.HeaderBar;

import java.util.ArrayList;
import java.util.List;

import utils.DialogUtils;
import utils.ToastUtils;

/**
 * Reads the device's mail settings with command BA_CGI_GET_PARAMS, fills ten fields, and writes
 * them back with BA_CGI_SET_MAIL. Replies arrive through sendParamCallback.
 */
public class MailSettingActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Form fields in layout order 1 to 10: sender, server, port, SSL mode, user, password and four
     * receivers.
     */
    private EditText editSender,editServer,editPort,editSsl,editUser,editPwd,editReceiver1,editReceiver2,editReceiver3,editReceiver4;
    private CheckBox mailCheckBox;
    private LinearLayout linearUser,linearPwd;
    /**
     * Camera that every get and set command in this screen targets; it stays null if the activity
     * starts without extras.
     */
    private Camera mailCam;
    /**
     * The array position of each name is the numeric mailssl value read from the device, e.g. 1 is
     * shown as SSL.
     */
    private String[] ssl_param={"NONE","SSL","TLS"};
    /**
     * Filled once by loadData; each OptionBean pairs an index with the name at that position in
     * ssl_param.
     */
    private List<OptionBean> sslList=new ArrayList<>();
    @Override
    public void initViewAndData() {

        HeaderBar headerBar=findViewById(R.id.headerBar_mail_setting);
        headerBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View v) {
                finish();
            }

            @Override
            public void rightBtnOnClick(View v) {

            }
        });

        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // A missing title or index reads as 0 from getInt, so a missing index selects camera
            // 0.
            headerBar.setHeaderTitle(bundle.getInt("title"));
            mailCam= CameraManager.shareCamera().getCameraByIndex(bundle.getInt("index"));
        }

        SwipeRefreshLayout  mailSwipe=findViewById(R.id.id_swipeRefreshLayout_mail_setting);
        mailSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped after a fixed second, not when the reply arrives, so it
                // never waits on the device.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mailSwipe.setRefreshing(false);
                    }
                },1000);

                getParam(mailCam,Commands.BA_CGI_GET_PARAMS);

            }
        });

        // sslList must be filled before any BA_CGI_GET_PARAMS reply, because processData looks up
        // mailssl by index in it.
        loadData();
        editSender=findViewById(R.id.editText_mailSetting1);
        editServer=findViewById(R.id.editText_mailSetting2);
        editPort=findViewById(R.id.editText_mailSetting3);
        editSsl=findViewById(R.id.editText_mailSetting4);
        editUser=findViewById(R.id.editText_mailSetting5);
        editPwd=findViewById(R.id.editText_mailSetting6);
        editReceiver1=findViewById(R.id.editText_mailSetting7);
        editReceiver2=findViewById(R.id.editText_mailSetting8);
        editReceiver3=findViewById(R.id.editText_mailSetting9);
        editReceiver4=findViewById(R.id.editText_mailSetting10);

        mailCheckBox=findViewById(R.id.checkBox_mailSetting);
        linearUser=findViewById(R.id.id_linearLayout_mailSetting_user);
        linearPwd=findViewById(R.id.id_linearLayout_mailSetting_pwd);

        mailCheckBox.setOnClickListener(this);
        findViewById(R.id.button_mailSetting).setOnClickListener(this);

        // Initial fetch; the fields are bound above first because processData writes into them
        // when the reply comes in.
        getParam(mailCam,Commands.BA_CGI_GET_PARAMS);
    }

    /**
     * Builds entries 0 to 2 from ssl_param so that sslList.get(n) returns the name for mailssl
     * value n.
     */
    void loadData(){
        for (int i=0;i<ssl_param.length;i++){
            sslList.add(new OptionBean(i,ssl_param[i]));
        }
    }

    void processData(int cmd,String result){
        // The reply must parse as a JSON object; each key is applied only if present, so a partial
        // reply leaves the other fields as they were.
        JsonObject json=JsonParser.parseString(result).getAsJsonObject();
        // BA_CGI_GET_PARAMS: mail configuration read back from the device
        if(cmd==Commands.BA_CGI_GET_PARAMS){
            if(json.has("mail_sender")){
               editSender.setText(json.get("mail_sender").getAsString());
            }
            if(json.has("mail_svr")){
                editServer.setText(json.get("mail_svr").getAsString());
            }
            if(json.has("mail_port")){
                editPort.setText(json.get("mail_port").getAsString());
            }
            if(json.has("mailssl")){
                // mailssl is used directly as a list position: 0 shows NONE, 1 SSL, 2 TLS.
                OptionBean bean=sslList.get(json.get("mailssl").getAsInt());
                editSsl.setText(bean.getOpStr());
            }
            if(json.has("mail_user")){
                String user=json.get("mail_user").getAsString();
                editUser.setText(user);
                // An empty user means login is off, so the checkbox is cleared and the user and
                // password rows are hidden; any other value checks the box and shows them.
                if(TextUtils.isEmpty(user)){

                    mailCheckBox.setChecked(false);
                    linearUser.setVisibility(View.GONE);
                    linearPwd.setVisibility(View.GONE);
                }else {
                    mailCheckBox.setChecked(true);
                    linearUser.setVisibility(View.VISIBLE);
                    linearPwd.setVisibility(View.VISIBLE);
                }
            }
            if(json.has("mail_pwd")){
                editPwd.setText(json.get("mail_pwd").getAsString());
            }
            if(json.has("mail_receiver1")){
                editReceiver1.setText(json.get("mail_receiver1").getAsString());
            }
            if(json.has("mail_receiver2")){
                editReceiver2.setText(json.get("mail_receiver2").getAsString());
            }
            if(json.has("mail_receiver3")){
                editReceiver3.setText(json.get("mail_receiver3").getAsString());
            }
            if(json.has("mail_receiver4")){
                editReceiver4.setText(json.get("mail_receiver4").getAsString());
            }
        }
        // BA_CGI_SET_MAIL: result of saving the mail configuration
        if(cmd==Commands.BA_CGI_SET_MAIL){
            DialogUtils.getInstance().hideWaitingAlert();
            if(json.has("result")){
                int ret=json.get("result").getAsInt();
                // Only a result of 0 counts as success and closes the screen; any other value
                // keeps the form open, and a reply without result shows no toast.
                if(ret==0){
                    ToastUtils.shortToast(R.string.setUpSuccessfully);
                    finish();
                }else {
                    ToastUtils.shortToast(R.string.setUpFailed);
                }
            }
        }
    }

    @Override
    public void sendParamCallback(String devId, int cmd, String result) {
        // Replies for other devices arrive through the same callback and are dropped by comparing
        // device IDs.
        if(devId.equals(mailCam.getCamBean().getDeviceID())){
            // The waiting alert is hidden for every reply from this camera, whatever its command.
            DialogUtils.getInstance().hideWaitingAlert();
            processData(cmd,result);
        }
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id==R.id.button_mailSetting){
            JsonObject object=new JsonObject();
            // Values are trimmed, and the outgoing keys differ from the ones read back, e.g.
            // mail_svr is sent as svr and mail_port as smtpport.
            object.addProperty("sender",editSender.getText().toString().trim());
            object.addProperty("svr",editServer.getText().toString().trim());
            object.addProperty("smtpport",editPort.getText().toString().trim());
            // ssl is sent as the displayed text such as TLS, not as the numeric mailssl index read
            // in processData.
            object.addProperty("ssl",editSsl.getText().toString().trim());
            // A cleared login checkbox sends an empty user and pwd, which turns the login off.
            object.addProperty("user",mailCheckBox.isChecked()?editUser.getText().toString().trim():"");
            object.addProperty("pwd",mailCheckBox.isChecked()?editPwd.getText().toString().trim():"");
            object.addProperty("receiver1",editReceiver1.getText().toString().trim());
            object.addProperty("receiver2",editReceiver2.getText().toString().trim());
            object.addProperty("receiver3",editReceiver3.getText().toString().trim());
            object.addProperty("receiver4",editReceiver4.getText().toString().trim());
            // The device's answer is handled in processData under BA_CGI_SET_MAIL.
            sendParam(mailCam,Commands.BA_CGI_SET_MAIL,object.toString());
        }else if(id==R.id.checkBox_mailSetting){
            // Toggling only changes visibility; typed user and password stay in their fields and
            // are left out at send time while unchecked.
            if (mailCheckBox.isChecked()){
                linearUser.setVisibility(View.VISIBLE);
                linearPwd.setVisibility(View.VISIBLE);

            }else {
                linearUser.setVisibility(View.GONE);
                linearPwd.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mail_setting;
    }
}
