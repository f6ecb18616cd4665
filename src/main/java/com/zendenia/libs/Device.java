/*
 * Loads two native libraries when the class is initialized and exposes their entry points as
 * static native methods, most of which take an int handle. The instance methods in the callback
 * section each forward their arguments unchanged to the DeviceListener set on the instance, and
 * drop the call while none is set. getInstance returns one shared instance, which the holder class
 * creates the first time it is called.
 */
package com.zendenia.libs;

import listener.DeviceListener;

public class Device {
    private static final String TAG = "Device";

    /**
     * Public, so it can be replaced directly as well as through setListener; null turns off every
     * forward.
     */
    public DeviceListener listener;

    public void setListener(DeviceListener listener) {
        this.listener = listener;
    }

    public static Device getInstance() {
        return DeviceHolder.instance;
    }

    /**
     * The JVM initializes the holder class once, on the first getInstance call, which makes the
     * single creation thread-safe without locking.
     */
    private static class DeviceHolder {
        static Device instance = new Device();
    }


    // Loads the native libraries when the class is initialized.
    static {
        // A missing library throws UnsatisfiedLinkError during class initialization, and later
        // uses of Device then fail with NoClassDefFoundError. Because PPCS_API loads first,
        // BCNetSDK is never loaded if PPCS_API fails.
        System.loadLibrary("PPCS_API");
        System.loadLibrary("BCNetSDK");
    }

    public static native int Init();

    public static native int InitEx(Object context, String P2P_ServerIP);

    public static native void Cleanup();

    public static native int NetDetect();

    public static native int PPCSVersion();

    public static native String SDKVersion();

    public static native int SetSDKCallBack(int lHandle, Object object);

    public static native int SetAutoReconnect(int lHandle, int nContral, int mIntervalS);

    public static native int CreateDevice(String szDid, String UserName, String UserPwd);

    public static native int DeleteDevice(int lHandle);

    public static native int Login(int lHandle, int nTimeOutMs);

    public static native int Logout(int lHandle);


    public static native int ConfigData(int lHandle, int nConfigID, String szConfigData);

    public static native int SendTalkData(int lHandle, byte[] buffer, int nSize);

    public static native int OpenTalk(int lHandle);

    public static native int CloseTalk(int lHandle);

    public static native int GetLinkMode(int lHandle);

    public static native int OpenStream(int lHandle, int nChannel);

    public static native int CloseStream(int lHandle);

    public static native int OpenPlayBack(int lHandle, String FilePathName, int nStartPos);

    public static native int OpenPlayBackByTime(int lHandle, int nStartPos);

    public static native int ClosePlayBack(int lHandle);

    public static native int TransmitFile(int lHandle, String DestPath, String LocalPath);

    public static native int OpenSound(int lHandle, int nCode);

    public static native int CloseSound(int lHandle);


    //======================callback========================================

    public void SDKEventCallBack(int lHandle, int nEvent) {
        if (listener != null) {
            listener.eventCB(lHandle, nEvent);
        }
    }

    public void AlarmCallBack(int lHandle, int nType, String szAlarmTime) {
        if (listener != null) {
            listener.AlarmCB(lHandle, nType, szAlarmTime);
        }
    }

    /**
     * The array and its length reach the listener separately; nLen is passed as given and is not
     * checked against the array.
     */
    public void ConfigCallBack(int lHandle, int nConfigID, byte[] ConfigData, int nLen) {
        if (listener != null) {
            listener.ParamCB(lHandle, nConfigID, ConfigData, nLen);
        }
    }

    public void RealDataCallBack(int lHandle, int nDataType, byte[] pDataBuffer, int nSize) {
        if (listener != null) {
            listener.RealDataCB(lHandle, nDataType, pDataBuffer, nSize);
        }
    }

    public void PlayBackCallBack(int lHandle, int nDataType, byte[] pDataBuffer, int nSize) {
        if (listener != null) {
            listener.playBackCB(lHandle, nDataType, pDataBuffer, nSize);
        }
    }

    /**
     * Like the other callbacks, this passes the status through unchanged and ignores it while no
     * listener is set.
     */
    public void TransmitFileCallBack(int lHandle, int nStatus) {
        if (listener != null) {
            listener.TransmitFileCB(lHandle, nStatus);
        }
    }
}
