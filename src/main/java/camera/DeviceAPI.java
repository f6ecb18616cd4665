/*
 * Static facade over the native library's Device class: each method forwards its arguments
 * unchanged and adds no checks or state. CreateDevice returns an int handle, and the per-device
 * calls (login, streams, sound, talk, playback, file transfer, delete) take that handle back as
 * their first argument. setListener is the only call that goes through Device.getInstance(); the
 * others call Device's static methods. The EVENT_ constants are the connection status codes that
 * CameraParam.getDeviceStatusText maps to display strings.
 */
package camera;

import com.zendenia.libs.Device;

import listener.DeviceListener;

public class DeviceAPI {
    public static void setListener(DeviceListener listener){
        Device.getInstance().setListener(listener);
    }
    public static void Init(){
        Device.Init();
    }
    public static void InitEx(Object androidCtx, String url){
        Device.InitEx(androidCtx, url);
    }
    public static void NetDetect(){
        Device.NetDetect();
    }
    /**
     * The returned value is the handle every aHandle parameter below expects.
     */
    public static int CreateDevice(String aUid, String aUser, String aPass){
        return Device.CreateDevice(aUid, aUser, aPass);
    }
    public static void SetSDKCallBack(int aHandle, Object aCallBack){
        Device.SetSDKCallBack(aHandle, aCallBack);
    }
    /**
     * Forwards to Device.SetAutoReconnect; the name differs from the wrapper's.
     */
    public static void setReconnect(int aHandle, int aTimes, int aFlags){
        Device.SetAutoReconnect(aHandle, aTimes, aFlags);
    }
    public static int Login(int aHandle, int aTimes){
        return Device.Login(aHandle, aTimes);
    }
    public static void Logout(int aHandle){
        Device.Logout(aHandle);
    }
    public static void ConfigData(int aHandle, int aCmd, String aCfgData){
        Device.ConfigData(aHandle, aCmd, aCfgData);
    }
    public static void OpenStream(int aHandle, int aMode){
        Device.OpenStream(aHandle, aMode);
    }
    public static void CloseStream(int aHandle){
        Device.CloseStream(aHandle);
    }
    public static void OpenSound(int aHandle, int aFlags){
        Device.OpenSound(aHandle, aFlags);
    }
    public static void CloseSound(int aHandle){
        Device.CloseSound(aHandle);
    }
    public static void OpenTalk(int aHandle){
        Device.OpenTalk(aHandle);
    }
    public static void CloseTalk(int aHandle){
        Device.CloseTalk(aHandle);
    }
    /**
     * aLen is passed through as given; nothing here checks it against aData.length.
     */
    public static void SendTalkData(int aHandle, byte[] aData, int aLen){
        Device.SendTalkData(aHandle, aData, aLen);
    }
    public static void OpenPlayBackByTime(int aHandle, int aStartTime){
        Device.OpenPlayBackByTime(aHandle, aStartTime);
    }
    /**
     * Forwards to Device.OpenPlayBack, with the file name and its time.
     */
    public static void OpenPlayBackByName(int aHandle, String aFileName, int aFileTime){
        Device.OpenPlayBack(aHandle, aFileName, aFileTime);
    }
    public static void ClosePlayBack(int aHandle){
        Device.ClosePlayBack(aHandle);
    }
    public static void TransmitFile(int aHandle, String aSubCmd, String aFileName){
        Device.TransmitFile(aHandle, aSubCmd, aFileName);
    }
    public static void DeleteDevice(int aHandle){
        Device.DeleteDevice(aHandle);
    }
    public static void Cleanup(){
        Device.Cleanup();
    }

    /**
     * CameraParam maps 1 to online, 0 to connecting, -3 to timed out, -23 to a credentials error,
     * and 2, -16 and -6 to offline.
     */
    public static final int EVENT_CONNECTING = 0;
    public static final int EVENT_CONNECTED = 1;
    public static final int EVENT_DISCONNECT = 2;
    public static final int EVENT_CONNECT_FAILED = 3;
    public static final int EVENT_CONNECT_TIMEOUT = -3;
    public static final int EVENT_USER_ABORT = -16;
    public static final int EVENT_OFF_LINE = -6;
    public static final int EVENT_CHECK_USER_FAILED = -23;



    /**
     * Numeric codes 1 to 6 naming the kind of message or media item.
     */
    public static final class MessageType {
        public static final int WHBMessageTypeAlarm = 0x01;//PushType Alarm
        public static final int WHBMessageTypePhotograph = 0x02;//take photo
        public static final int WHBMessageTypeLocalVideo = 0x03;//local video
        public static final int WHBMessageTypeRemoteVideo = 0x04;//remote video
        public static final int WHBMessageTypeDownloadVideo = 0x05;//download remote video
        public static final int WHBMessageTypeCloudVideo = 0x06;//cloud video
    }
}
