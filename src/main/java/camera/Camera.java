/*
 * Each instance wraps one device session held by the integer handle userId. createCamera must run
 * first to obtain that handle. startCamera then posts a connecting status to the CameraManager
 * handler and logs in on a background thread, and destroyCamera releases the handle. Once
 * connected, sendParam carries configuration commands, each on its own thread. Live view uses
 * player, while playback and download share remotePlayer; both get their decoder from enc_profile.
 * The instance is also the players' observer: it sends captured microphone audio to the device as
 * talk data and passes decode errors to every registered CameraInterface.
 */
package camera;

import android.graphics.Bitmap;
import android.os.Message;

import application.MyApplication;

import bean.CameraBean;
import bean.MessageBean;

import common.Commands;

import com.zendenia.libs.Device;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.calvito.HGLSurfaceView;
import com.calvito.Player;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.TimeZone;

import listener.CameraInterface;

import utils.CloudStorageUtils;
import utils.CommonUtils;
import utils.LogcatUtils;
import utils.SPUtils;

public class Camera implements Player.PlayerObersver {
    public long now;
    public int status, signal, battery;
    public boolean isPlaying, isSound, isTalk, existLocal, cloudBinding;
    public String cloudMac;
    public int device_cloud_status, ivy_cloud_status, timeZone;
    public int fn_custom4,fn_custom8,fn_custom7;
    public int enc_profile;
    public boolean deleting = false;

    private CameraBean camBean;
    public String streamId;

    public boolean delToken;
    public boolean firstAdd, isUpdateTime;

    Player player, remotePlayer;
    public boolean isRecording, isRemotePlaying;
    public int remoteSecTime;
    
    public boolean downloadVideo, downloading, downloadFinish;
    public String savePath, downloadFileName, downloadTime;
    public int dPercent;
    
    public boolean triggerAlarm;
    public int alarmType;
    public Bitmap snapshot;
    /**
     * Stays -1 until createCamera stores the handle from DeviceAPI.CreateDevice; destroyCamera
     * sets it back to -1, and every DeviceAPI call here passes it.
     */
    public int userId = -1;
    public String grantId;

    public CameraBean getCamBean() {
        return camBean;
    }

    void setCamBean(CameraBean camBean) {
        this.camBean = camBean;
    }

    void createCamera() {
        userId = DeviceAPI.CreateDevice(camBean.getDeviceID(), camBean.getDeviceUser(), camBean.getDevicePwd());
    }

    void startCamera() {
        // The device ID is split on '-'. An ID shaped "A-B-C" has three parts, so cloudMac becomes
        // MAC_KEY + "B". With two parts or fewer, cloudMac keeps its previous value.
        String[] array = camBean.getDeviceID().split("[-]");
        if (array.length > 2) {
            cloudMac = CloudStorageUtils.MAC_KEY + array[1];
        }

        DeviceAPI.SetSDKCallBack(userId, Device.getInstance());
        DeviceAPI.setReconnect(userId, 1, 6);
        // The status is set before the handler message is posted, so the main thread sees the
        // connecting state first; login later posts the same kind of message with the result.
        status = DeviceAPI.EVENT_CONNECTING;
        //in main thread
        Message msg = new Message();
        msg.what = 0;
        msg.obj = this;
        CameraManager.shareCamera().handler.sendMessage(msg);

        //in background thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                // DeviceAPI.Login is a blocking call, so it runs here instead of on the thread
                // that called startCamera.
                login();
            }
        }).start();
    }

    void stopCamera() {
        // Logging out ends the session and its stream, so a restart does not leave a second one.
        isPlaying = false;
        DeviceAPI.Logout(userId);
    }

    /**
     * Returns -1 without side effects when no push token is stored. Otherwise it returns 0 and
     * marks push as open, even though sendParam drops the command silently while the device is not
     * connected.
     */
    public int sendToken() {
        String push_token = SPUtils.getSPUtil(MyApplication.getContext()).getString("Push_Token", "");
        if (push_token.length() == 0){
            return -1;
        }

        JsonObject json = new JsonObject();
        json.addProperty("token", push_token);
        json.addProperty("apiKey", "");

        sendParam(Commands.BA_CGI_FCM_REGISTER, json.toString());
        delToken = false;

        getCamBean().setOpenPush(true);
        CameraManager.shareCamera().modifyCamera(this, false);

        return 0;
    }

    public int deleteToken() {
        String push_token = SPUtils.getSPUtil(MyApplication.getContext()).getString("Push_Token", "");
        if (push_token.length() == 0){
            return -1;
        }

        JsonObject json = new JsonObject();
        json.addProperty("token", push_token);

        sendParam(Commands.BA_CGI_FCM_DELETE, json.toString());
        delToken = true;
        getCamBean().setOpenPush(false);
        // A camera that is being deleted skips modifyCamera, so its bean is not saved again.
        if (!deleting) {
            CameraManager.shareCamera().modifyCamera(this, false);
        }

        return 0;
    }

    public void openStream(int channel, HGLSurfaceView surfaceView) {
        // A second call while streaming returns early and does not open another stream.
        if (isPlaying) {
            return;
        }

        // The player is created lazily and reused afterwards: enc_profile 0 gives H.264, 1 gives
        // H.265, and any other value gives MJPEG.
        if (player == null) {
            if (enc_profile == 0) {
                player = Player.createH264Player(this);
            } else if (enc_profile == 1) {
                player = Player.createH265Player(this);
            } else {
                player = new Player(Player.VideoType.VideoType_MJPEG, this);
            }
        }
        // The view is bound to the native player before start, and this step is skipped when no
        // view is passed.
        if (surfaceView != null) {
            surfaceView.setNativePlayer(player.getNativePlayer());
        }
        player.setPlayMode(Player.PlayMode.PlayMode_Real);
        player.start();
        DeviceAPI.OpenStream(userId, channel);

        isPlaying = true;

        // Sound that was on before the stream closed is turned on again for the new stream.
        if (isSound) {
            openSound();
        }
    }

    public void closeStream(HGLSurfaceView surfaceView) {
        isPlaying = false;

        // closeTalk and stopRecord both use player, so they run before player is disposed and set
        // to null.
        DeviceAPI.CloseSound(userId);
        closeTalk();
        DeviceAPI.CloseStream(userId);

        if (surfaceView != null) {
            // Passing 0L detaches the view from the native player before that player is disposed.
            surfaceView.setNativePlayer(0L);
        }

        if (player != null) {
            stopRecord();
            player.stop();
            player.dispose();
            player = null;
            LogcatUtils.d("释放解码库");
        }
    }

    /**
     * Playback by file name. Unlike openRemoteVideo, this method sets isRemotePlaying, so pause
     * and stop will call ClosePlayBack.
     */
    public void playOldRemoteVideo(String fileName, int channel, HGLSurfaceView surfaceView) {
        if (remotePlayer == null) {
            if (enc_profile == 0) {
                remotePlayer = Player.createH264Player(this);
            } else if (enc_profile == 1) {
                remotePlayer = Player.createH265Player(this);
            } else {
                remotePlayer = new Player(Player.VideoType.VideoType_MJPEG, this);
            }
        }
        if (surfaceView != null) {
            surfaceView.setNativePlayer(remotePlayer.getNativePlayer());
        }
        remotePlayer.setPlayMode(Player.PlayMode.PlayMode_Vod);
        remotePlayer.start();
        DeviceAPI.OpenPlayBackByName(userId, fileName, channel);
        isRemotePlaying = true;
    }

    public void openRemoteVideo(int channel, HGLSurfaceView surfaceView) {
        LogcatUtils.d("enc_profile:" + enc_profile);
        // The decoder is chosen from enc_profile in the same way as in openStream, and an existing
        // remotePlayer is reused.
        if (remotePlayer == null) {
            if (enc_profile == 0) {
                remotePlayer = Player.createH264Player(this);
            } else if (enc_profile == 1) {
                remotePlayer = Player.createH265Player(this);
            } else {
                remotePlayer = new Player(Player.VideoType.VideoType_MJPEG, this);
            }
        }
        if (surfaceView != null) {
            surfaceView.setNativePlayer(remotePlayer.getNativePlayer());
        }
        remotePlayer.setPlayMode(Player.PlayMode.PlayMode_Vod);
        remotePlayer.start();
        DeviceAPI.OpenPlayBackByTime(userId, channel);
    }

    /**
     * The player is stopped and disposed, as in stopRemoteVideo.
     */
    public void pauseRemoteVideo() {
        if (remotePlayer != null) {
            remotePlayer.stopCaptureAudio();
            remotePlayer.stop();
            remotePlayer.dispose();
            remotePlayer = null;
        }
        // ClosePlayBack is sent only while isRemotePlaying is set; the flag is then cleared so a
        // repeat call sends nothing.
        if (isRemotePlaying) {
            DeviceAPI.ClosePlayBack(userId);
            isRemotePlaying = false;
        }
    }

    public void stopRemoteVideo(HGLSurfaceView surfaceView) {
        if (surfaceView != null) {
            surfaceView.setNativePlayer(0L);
        }
        if (remotePlayer != null) {
            remotePlayer.stopCaptureAudio();
            remotePlayer.stop();
            remotePlayer.dispose();
            remotePlayer = null;
        }
        if (isRemotePlaying) {
            DeviceAPI.ClosePlayBack(userId);
            isRemotePlaying = false;
        }
        // The playback position counter is reset so the next session starts from zero.
        remoteSecTime = 0;
        LogcatUtils.d("释放远程播放解码库");
    }

    /**
     * Closes the device playback and detaches the view but leaves remotePlayer running and
     * allocated, so a later playback call reuses it. The method does nothing when remotePlayer is
     * null, and it calls ClosePlayBack whatever isRemotePlaying holds.
     */
    public void stopRemoteVideo2(HGLSurfaceView surfaceView) {
        if (remotePlayer != null) {
            isRemotePlaying = false;
            if (surfaceView != null) {
                surfaceView.setNativePlayer(0L);
            }

            remoteSecTime = 0;
            LogcatUtils.d("释放远程播放解码库");
            DeviceAPI.ClosePlayBack(userId);
        }
    }

    /**
     * Starts a playback session with no view attached. The target path, file name and time are
     * stored because stopRemoteVideoDownload needs them to build its message.
     */
    public void startRemoteVideoDownload(int channel, String saveFilePath, String fileName, String time) {
        if (remotePlayer == null) {
            if (enc_profile == 0) {
                remotePlayer = Player.createH264Player(this);
            } else if (enc_profile == 1) {
                remotePlayer = Player.createH265Player(this);
            } else {
                remotePlayer = new Player(Player.VideoType.VideoType_MJPEG, this);
            }
        }
        downloadFinish = false;
        downloadVideo = true;
        dPercent = 0;
        savePath = saveFilePath;
        downloadFileName = fileName;
        downloadTime = time;

        remotePlayer.setPlayMode(Player.PlayMode.PlayMode_Vod);
        remotePlayer.start();

        DeviceAPI.OpenPlayBackByTime(userId, channel);
    }

    public void stopRemoteVideoDownload() {
        // Playback is closed without a check. The control command that follows is sent only while
        // the download is still marked active.
        DeviceAPI.ClosePlayBack(userId);

        if (downloadVideo) {
            JsonObject json = new JsonObject();
            json.addProperty("param", 33);
            json.addProperty("value", 2);
            sendParam(Commands.BA_CGI_CAM_CONTROL, json.toString());
        }

        downloadVideo = false;
        downloadFinish = true;
        LogcatUtils.d("停止下载");
        // savePath and downloadTime come from startRemoteVideoDownload, so that method must have
        // run first. A null savePath would make the File constructor throw.
        File file = new File(savePath);
        if (file.exists()) {
            LogcatUtils.d("远程下载文件存在");
            MessageBean vod = new MessageBean();
            vod.setDeviceId(getCamBean().getDeviceID());
            vod.setDeviceName(getCamBean().getDeviceName());
            vod.setFilePath(downloadFileName);
            vod.setMsgType(DeviceAPI.MessageType.WHBMessageTypeDownloadVideo);
            vod.setSaveTime(downloadTime);
            // The date is the part of downloadTime before its first space, and the full value is
            // kept as the save time.
            vod.setDateTime(downloadTime.split("[ ]")[0]);
            CameraManager.shareCamera().addMessage(vod);
        }

        if (remotePlayer == null) {
            return;
        }

        LogcatUtils.d("释放远程下载解码库1");
        // Recording on remotePlayer is stopped only when downloading was set elsewhere; the player
        // is then stopped and released either way.
        if (downloading) {
            LogcatUtils.d("释放远程下载解码库11");
            remotePlayer.stopRecord();
            downloading = false;
            LogcatUtils.d("释放远程下载解码库12");
        }
        remotePlayer.stop();
        remotePlayer.dispose();
        remotePlayer = null;
    }

    /**
     * Does nothing until openStream has created the live player.
     */
    public void TakePictures(String path) {
        if (player != null) {
            player.snapshot(path);
        }
    }

    public void TakeRemotePictures(String path) {
        if (remotePlayer != null) {
            remotePlayer.snapshot(path);
        }
    }

    public void startRecord(String path) {
        // Ignored when no live player exists or a recording is already running, so there is never
        // more than one recording per player.
        if (player != null && !isRecording) {
            player.startRecord(path);
            isRecording = true;
        }
    }

    public void stopRecord() {
        // player.stopRecord is called only when a recording is running; the flag is cleared either
        // way.
        if (isRecording) {
            player.stopRecord();
        }
        isRecording = false;
    }

    public void openSound() {
        isSound = true;
        DeviceAPI.OpenSound(userId, 1);
    }

    public void closeSound() {
        // The device call is guarded by the flag, so repeat calls send CloseSound only once.
        if (isSound) {
            isSound = false;
            DeviceAPI.CloseSound(userId);
        }
    }

    /**
     * Device sound is closed while talking, but isSound stays unchanged so closeTalk can restore
     * it. This method needs a live player from openStream, or the startCaptureAudio call fails.
     */
    public void openTalk() {
        DeviceAPI.CloseSound(userId);
        DeviceAPI.OpenTalk(userId);
        player.startCaptureAudio();
        isTalk = true;
    }

    public void closeTalk() {
        // Does nothing unless talk is active. Otherwise it stops the microphone capture that feeds
        // OnAudioStream, and it reopens sound if sound was on.
        if (isTalk) {
            isTalk = false;
            DeviceAPI.CloseTalk(userId);
            player.stopCaptureAudio();
            if (isSound) {
                openSound();
            }
        }
    }

    public void transmitFile(String localPath, String remotePath) {
        DeviceAPI.TransmitFile(userId, localPath, remotePath);
    }

    private void login() {
        final int login = DeviceAPI.Login(userId, 5000);
        LogcatUtils.d("login:" + login);
        // status first holds the raw login result, which is negative on failure. On success it is
        // replaced by EVENT_CONNECTED before the commands below, because sendParam drops every
        // command while disconnected.
        status = login;
        if (login >= 0) {
            LogcatUtils.d("登录成功");
            status = DeviceAPI.EVENT_CONNECTED;
            getPreview();
            sendParam(Commands.BA_CGI_GET_STATUS, null);
            sendParam(Commands.BA_CGI_GET_ENCODER_PARAMS, null);
            sendParam(Commands.BA_CGI_GET_PARAMS, null);

            // firstAdd makes the push token be sent only on the first successful login after the
            // camera was added.
            if (firstAdd) {
                firstAdd = false;
                sendToken();
            }
        }

        //in main thread
        Message msg = new Message();
        msg.what = 0;
        msg.obj = this;
        CameraManager.shareCamera().handler.sendMessage(msg);
    }

    void destroyCamera() {
        // The SDK callback is cleared before the device is deleted, so no more events arrive for
        // this handle.
        DeviceAPI.SetSDKCallBack(userId, null);
        DeviceAPI.DeleteDevice(userId);
        userId = -1;
    }

    void getPreview() {
        sendParam(Commands.BA_CGI_SET_SNAPSHOT, null);
    }

    /**
     * Commands are dropped silently unless connected, and value may be null (login passes null).
     * Each command runs on its own thread, so this code does not fix the order in which several
     * commands reach the device.
     */
    public void sendParam(final int code, final String value) {
        if (status != DeviceAPI.EVENT_CONNECTED) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                DeviceAPI.ConfigData(userId, code, value);
            }
        }).start();
    }

    public void activateDevice() {
        if (status != DeviceAPI.EVENT_CONNECTED) {
            return;
        }
        // Cloud activation is sent only when a stream ID is known and the cloud store tag is not
        // empty.
        if (streamId != null) {
            if (CloudStorageUtils.getInstance().storeTag.length() != 0) {
                JsonObject json = new JsonObject();
                json.addProperty("streamid", streamId);
                json.addProperty("devid", cloudMac);
                json.addProperty("storetag", CloudStorageUtils.getInstance().storeTag);
                json.addProperty("portal", CloudStorageUtils.getInstance().GET_DEV_ADDRESS());
                sendParam(Commands.BA_CGI_SET_IVY, json.toString());
            }
        }
    }

    void updateTime(String params) {
        // Runs at most once per isUpdateTime cycle. params must be a JSON object with a string
        // ntp_svr, or parsing throws.
        if (isUpdateTime) {
            return;
        }

        JsonObject json = JsonParser.parseString(params).getAsJsonObject();

        // tz is the negated raw zone offset in seconds. A zone of UTC+8 has a raw offset of
        // 28,800,000 ms, which gives tz = -28800. The timestamp is the current epoch time in
        // seconds, cast to int.
        int tz = -TimeZone.getDefault().getRawOffset() / 1000;
        int timeStamp = (int) (Calendar.getInstance().getTimeInMillis() / 1000);
        JsonObject param = new JsonObject();
        param.addProperty("now", timeStamp);
        param.addProperty("tz", tz);
        param.addProperty("ntp_enable", 1);
        param.addProperty("ntp_svr", json.get("ntp_svr").getAsString());
        sendParam(Commands.BA_CGI_SET_DATE, param.toString());
        isUpdateTime = true;
    }

    void processAlarmMessage() {
        String timeString = CommonUtils.getTimeString("yyyyMMddHHmmss", System.currentTimeMillis());
        String fileName = timeString + "_1.jpg";
        String path = CommonUtils.getSavePath(MyApplication.getContext(), getCamBean().getDeviceID());
        // The JPEG is written to the device's save directory under a timestamp name such as
        // "<yyyyMMddHHmmss>_1.jpg", and the message stores only that bare name.
        String saveFileName = path + "/" + fileName;
        try {
            File file = new File(saveFileName);

            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                snapshot.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MessageBean message = new MessageBean();
        message.setDeviceId(getCamBean().getDeviceID());
        message.setDeviceName(getCamBean().getDeviceName());
        message.setFilePath(fileName);
        message.setMsgAlarmType(alarmType);
        message.setMsgType(DeviceAPI.MessageType.WHBMessageTypeAlarm);
        timeString = CommonUtils.getTimeString("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
        message.setSaveTime(timeString);
        message.setDateTime(timeString.split("[ ]")[0]);
        CameraManager.shareCamera().addMessage(message);

        triggerAlarm = false;
    }

    /**
     * Microphone audio captured after startCaptureAudio is forwarded to the device as talk data.
     */
    @Override
    public void OnAudioStream(byte[] buffer, int len) {
        DeviceAPI.SendTalkData(userId, buffer, len);
    }

    @Override
    public void OnError(Player.PlayerError player_error) {
        LogcatUtils.d("playerError:" + player_error);
        // Every registered callback gets the device ID and the decoder error.
        for (CameraInterface cameraCallback : CameraManager.shareCamera().cameraCallbackList) {
            cameraCallback.decodeStatus(getCamBean().getDeviceID(), player_error);
        }
    }
}
