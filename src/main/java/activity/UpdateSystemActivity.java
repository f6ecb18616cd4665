/*
 * Checks for, downloads and installs new camera firmware while a circular progress view tracks the
 * stages. The camera's status reply supplies the current version, and checkUpdate posts it to an
 * update server. onSuccess stores the server's data in checkJo and compareVersion decides whether
 * to offer it. After confirmation the file is downloaded on a background thread (first quarter of
 * the circle) and then sent to the camera (second quarter). A confirm command follows, and while
 * the camera restarts, timed counting and status callbacks fill the rest until the activity
 * finishes. HTTP callbacks hand their results to sysHandler by message number, and sysHandler
 * makes the UI changes.
 */
package activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import camera.Camera;
import camera.CameraManager;

import com.privevia.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.king.view.circleprogressview.CircleProgressView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import common.BaseActivity;
import common.Commands;
import common.HeaderBar;

import java.io.File;

import utils.CommonUtils;
import utils.DialogUtils;
import utils.HttpUtils;
import utils.MyThread;
import utils.NetworkUtils;
import utils.ToastUtils;

/**
 * Camera-facing callbacks (sendParamCallback, updateStatus, transmitCallback) and HTTP callbacks
 * (onSuccess, onFailure, downloadProgress, downloadSuccess) meet here and share the fields below.
 */
public class UpdateSystemActivity extends BaseActivity implements View.OnClickListener {
    private Camera updateCam;
    private TextView textViewSys1;
    private TextView textViewSys2;
    private TextView textViewSys3;
    private LinearLayout linearLayoutSys2;
    private CircleProgressView circleProgressUpdate;
    /**
     * The server's "data" object for the offered firmware; compareVersion, downloadFirmware and
     * sendFirmware all read from it, so they must run after a successful check.
     */
    private JsonObject checkJo;
    /**
     * The last segment of the server path, used both as the download's file name and to rebuild
     * the local path in sendFirmware.
     */
    private String fileName;
    private long fileSize;
    private String path;
    /**
     * Set once the camera confirms the upgrade; until then updateStatus ignores status changes.
     */
    private boolean updating;
    private boolean transmitting;
    /**
     * Tags passed to HttpUtils so onSuccess and the download callbacks can tell the version check
     * from the file download.
     */
    public static final String REQUEST_TAG1 = "request1";
    public static final String DOWNLOAD_TAG1 = "download1";
    public static String UPDATE_ADDRESS = "http://203.0.113.10:9098";
    public static String DOWNLOAD_ADDRESS = "http://203.0.113.10:443";

    /**
     * The handler is created while the activity is being built, so its messages are handled on
     * that thread and can touch views. The message numbers are -1 for a request failure, 0 for a
     * newer version found, 1 for no update, 2 for download progress, 3 for download done, and 100
     * for a raw progress value.
     */
    Handler sysHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Every message clears the waiting dialog, including progress ticks where none may be
            // showing.
            DialogUtils.getInstance().hideWaitingAlert();
            switch (msg.what) {
                case -1:
                    ToastUtils.shortToast(R.string.updateSystemText5);
                    break;
                case 0:
                    String ver = (String) msg.obj;
                    linearLayoutSys2.setVisibility(View.VISIBLE);
                    textViewSys3.setText(ver);
                    findViewById(R.id.button_update_ok).setVisibility(View.VISIBLE);
                    findViewById(R.id.button_update_system).setVisibility(View.GONE);
                    break;
                case 1:
                    updateTips(R.string.updateSystemText6);
                    break;
                case 2:
                    updateTips(R.string.updateSystemText9);
                    // For example, a download at 60 percent gives 60 * 25 / 100 = 15 on the
                    // circle.
                    int progress = msg.arg1;
                    // download takes the first quarter of the progress circle
                    circleProgressUpdate.setProgress((progress * 25) / 100);
                    break;
                case 3:
                    // Sending starts only after downloadSuccess posts this message, so the file is
                    // complete before it is read.
                    sendFirmware();
                    break;
                // The value in arg1 is used as the circle position unchanged; countProgress gives
                // sysHandler to MyThread.
                case 100:
                    circleProgressUpdate.setProgress(msg.arg1);
                    break;
            }
            return false;
        }
    });
    private MyThread myThread = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_system;
    }

    @Override
    public void initViewAndData() {
        HeaderBar headerBar = findViewById(R.id.headerBar_update_system);
        headerBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                finish();
            }

            @Override
            public void rightBtnOnClick(View view) {

            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            headerBar.setHeaderTitle(bundle.getInt("title"));
            updateCam = CameraManager.shareCamera().getCameraByIndex(bundle.getInt("index"));
        }

        textViewSys1 = findViewById(R.id.textView_update_system1);
        textViewSys2 = findViewById(R.id.textView_update_system2);
        textViewSys3 = findViewById(R.id.textView_update_system3);
        linearLayoutSys2 = findViewById(R.id.id_linearLayout_update_system2);
        circleProgressUpdate = findViewById(R.id.circle_progress_view_update_system);

        findViewById(R.id.button_update_ok).setOnClickListener(this);
        findViewById(R.id.button_update_system).setOnClickListener(this);

        // The status reply fills textViewSys2 with the current version, which checkUpdate later
        // sends and compareVersion reads.
        getParam(updateCam, Commands.BA_CGI_GET_STATUS);
    }

    void updateTips(int resID) {
        textViewSys1.setText(resID);
    }

    void updateTips(String tips) {
        textViewSys1.setText(tips);
    }

    /**
     * Asks the update server for firmware matching this device type. It is refused on a connection
     * that NetworkUtils reports as LTE. The result comes back through onSuccess or onFailure.
     */
    void checkUpdate() {
        if (NetworkUtils.isLTE(this)) {
            ToastUtils.longToast(R.string.updateSystemText4);
            return;
        }
        DialogUtils.getInstance().showWaitingAlert(this, R.string.loading);
        JsonObject jo = new JsonObject();
        jo.addProperty("devType", String.valueOf(updateCam.getCamBean().getDeviceType()));
        // The version shown on screen is sent, so before the status reply arrives this is whatever
        // the text view holds.
        jo.addProperty("fileVer", textViewSys2.getText().toString().trim());
        jo.addProperty("fileType", "1");
        HttpUtils.getInstance().postAsync(REQUEST_TAG1, UPDATE_ADDRESS + "/zendenia/updaters/firmware", jo.toString(), this, this);
    }

    /**
     * Returns true when the server's fileVer is newer than the installed version. A version
     * containing a letter loses its last character first, so "2.1.7b" is compared as "2.1.7". A
     * dot-separated part that is not a plain integer makes parseInt throw NumberFormatException.
     */
    boolean compareVersion() {
        String ver1 = textViewSys2.getText().toString().trim();
        String ver2 = checkJo.get("fileVer").getAsString();
        if (CommonUtils.isContainsLetter(ver1)) {
            ver1 = ver1.substring(0, ver1.length() - 1);
        }
        if (CommonUtils.isContainsLetter(ver2)) {
            ver2 = ver2.substring(0, ver2.length() - 1);
        }
        String[] v1 = ver1.split("[.]");
        String[] v2 = ver2.split("[.]");
        // Compared part by part from the first, so 48.53.66.102 is older than 48.53.67.100.
        for (int i = 0; i < Math.min(v1.length, v2.length); i++) {
            int n1 = Integer.parseInt(v1[i]);
            int n2 = Integer.parseInt(v2[i]);
            if (n1 != n2) {
                return n1 < n2;
            }
        }
        // When all shared parts match, the longer version is newer: 1.2 against 1.2.1 returns
        // true, and equal versions return false.
        return v1.length < v2.length;
    }

    /**
     * The file name is the last segment of the server path: "fw/cam/a.bin" gives "a.bin". Progress
     * and completion arrive through downloadProgress and downloadSuccess under DOWNLOAD_TAG1.
     */
    void downloadFirmware() {
        String[] name = checkJo.get("path").getAsString().split("[/]");
        fileName = name[name.length - 1];
        String url = DOWNLOAD_ADDRESS + "/zendenia/" + checkJo.get("path").getAsString();
        HttpUtils.getInstance().downloadProgress(DOWNLOAD_TAG1, updateCam.getCamBean().getDeviceID(), url, fileName, this, this);
    }

    /**
     * Rebuilds the local path from the same device ID and fileName given to the download, and
     * describes the file to the camera by name, MD5, size and the server's type, force flag and
     * version. Then it starts the transfer.
     */
    void sendFirmware() {
        path = CommonUtils.getSavePath(this, updateCam.getCamBean().getDeviceID()) + "/" + fileName;
        File file = new File(path);
        String md5 = CommonUtils.getFileMD5(file);
        fileSize = file.length();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("filename", fileName);
        jsonObject.addProperty("filemd5", md5);
        jsonObject.addProperty("filetype", checkJo.get("fileType").getAsInt());
        jsonObject.addProperty("filesize", fileSize);
        jsonObject.addProperty("forceflag", checkJo.get("forceFlag").getAsInt());
        jsonObject.addProperty("filever", checkJo.get("fileVer").getAsString());
        // Transfer progress and the final result come back through transmitCallback.
        updateCam.transmitFile(jsonObject.toString(), path);
        updateTips(R.string.updateSystemText10);
    }

    @Override
    public void sendParamCallback(String deviceID, int cmd, String param) {
        if (deviceID.equals(updateCam.getCamBean().getDeviceID())) {
            DialogUtils.getInstance().hideWaitingAlert();
            JsonObject jo = JsonParser.parseString(param).getAsJsonObject();

            if (cmd == Commands.BA_CGI_GET_STATUS) {
                if (jo.has("sys_ver")) {
                    String ver = jo.get("sys_ver").getAsString();
                    if (CommonUtils.isContainsLetter(ver)) {
                        ver = ver.substring(0, ver.length() - 1);
                    }
                    textViewSys2.setText(ver);
                }
            }

            if (cmd == Commands.BA_CGI_P2P_UPGRADE_CONFIRM) {
                if (jo.has("result")) {
                    int result = jo.get("result").getAsInt();
                    // Result 3 is the only value that proceeds: the local copy is deleted and
                    // status changes are then followed. Any other result resets the circle and
                    // shows the failure text.
                    if (result == 3) {
                        updateTips(R.string.updateSystemText15);
                        new File(path).delete();
                        updating = true;
                        // Counting from 50 toward 75 fills the third quarter while the camera
                        // works on the update.
                        countProgress(50, 75, 1, 25, 1450);
                    } else {
                        circleProgressUpdate.setProgress(0);
                        updateTips(R.string.updateSystemText11);
                    }
                }
            }
        }
    }

    /**
     * While updating, status 0 moves the circle from 75 toward 99, and status 1 sets 100, returns
     * result 1 to the caller and finishes. Any other status triggers a camera refresh so that
     * another status change will follow.
     */
    @Override
    public void updateStatus(String deviceID) {
        if (deviceID.equals(updateCam.getCamBean().getDeviceID())) {
            if (updating) {
                switch (updateCam.status) {
                    case 0:
                        updateTips(R.string.updateSystemText16);
                        countProgress(75, 99, 1, 24, 600);
                        break;
                    case 1:
                        circleProgressUpdate.setProgress(100);
                        DialogUtils.getInstance().hideWaitingAlert();
                        setResult(1);
                        finish();
                        break;
                    default:
                        CameraManager.shareCamera().refreshCamera(updateCam);
                        break;
                }
            }
        }
    }

    private void countProgress(int start, int end, int firstTick, int lastTick, int interval) {
        myThread = new MyThread(start, end, firstTick, lastTick, interval, sysHandler);
        myThread.start();
    }

    /**
     * A positive state is taken as bytes sent and fills 25–50 on the circle. Zero means the
     * transfer finished and sends the upgrade confirm. A negative state is shown as an error ID.
     */
    @Override
    public void transmitCallback(String deviceID, int state) {
        if (deviceID.equals(updateCam.getCamBean().getDeviceID())) {
            if (state > 0) {
                // For example, 2,000,000 of a 4,000,000-byte file gives 0.5 * 25 + 25 = 37.5,
                // shown as 37.
                double progress = (state * 1.0 / fileSize) * 25 + 25;
                circleProgressUpdate.setProgress((int) progress);
                transmitting = true;
            } else {
                if (state == 0) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("confirm", 1);
                    updateCam.sendParam(Commands.BA_CGI_P2P_UPGRADE_CONFIRM, jsonObject.toString());
                    transmitting = false;
                    circleProgressUpdate.setProgress(51);
                    // The install button is disabled once the confirm is sent, so the same file
                    // cannot be sent again; a failed transfer below enables it again.
                    findViewById(R.id.button_update_ok).setEnabled(false);
                } else {
                    circleProgressUpdate.setProgress(0);
                    updateTips(getString(R.string.updateSystemText11) + ",errorId:" + state);
                    transmitting = false;
                    findViewById(R.id.button_update_ok).setEnabled(true);
                }
            }
        }
    }

    /**
     * The install button asks for confirmation before downloading; the other button runs the
     * version check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_update_ok:
                DialogUtils.getInstance().showNormalAlert(this, getString(R.string.updateSystemText7), getString(R.string.updateSystemText8), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The download is started off the UI thread; its callbacks reach the views
                        // only through sysHandler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                downloadFirmware();
                            }
                        }).start();
                    }
                });
                break;
            case R.id.button_update_system:
                checkUpdate();
                break;
        }
    }

    @Override
    public void onFailure(String e) {
        sysHandler.sendEmptyMessage(-1);
    }

    /**
     * A code of 0 means the server has nothing to offer. Otherwise the data object is kept in
     * checkJo and, if compareVersion finds it newer, its version without the trailing letter is
     * posted for display.
     */
    @Override
    public void onSuccess(String tag, String result) {
        if (tag.equals(REQUEST_TAG1)) {
            JsonObject jo = JsonParser.parseString(result).getAsJsonObject();
            int code = jo.get("code").getAsInt();
            if (code == 0) {
                sysHandler.sendEmptyMessage(1);
                return;
            }
            if (jo.has("data")) {
                JsonObject jo1 = jo.get("data").getAsJsonObject();
                checkJo = JsonParser.parseString(jo1.toString()).getAsJsonObject();
                if (compareVersion()) {
                    String ver = checkJo.get("fileVer").getAsString();
                    if (CommonUtils.isContainsLetter(ver)) {
                        ver = ver.substring(0, ver.length() - 1);
                    }
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = ver;
                    sysHandler.sendMessage(msg);
                } else {
                    sysHandler.sendEmptyMessage(1);
                }
            }
        }
    }

    @Override
    public void downloadProgress(String tag, int progress) {
        if (tag.equals(DOWNLOAD_TAG1)) {
            Message msg = new Message();
            msg.what = 2;
            msg.arg1 = progress;
            sysHandler.sendMessage(msg);
        }
    }

    @Override
    public void downloadSuccess(String tag, String filePath) {
        if (tag.equals(DOWNLOAD_TAG1)) {
            sysHandler.sendEmptyMessage(3);
        }
    }

    /**
     * Keeps the screen on while the activity is in front, and clears the flag when the activity is
     * destroyed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
