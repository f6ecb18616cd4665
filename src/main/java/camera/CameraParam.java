/*
 * Turns a camera model code into a mipmap drawable id and a connection status code into a string
 * resource id, for display. getDeviceTypeImage looks its drawables up by name at run time in the
 * application's own package, using the context from MyApplication. getDeviceStatusText takes the
 * event codes declared in DeviceAPI.
 */
package camera;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import application.MyApplication;

import com.privevia.R;

public class CameraParam {

    public static  int getDeviceTypeImage(int deviceType){
        Context context = MyApplication.getContext();
        ApplicationInfo appInfo = context.getApplicationInfo();
        // The pan-tilt camera image is the default, so the IPC, YT10 and any unlisted type codes
        // all get it. getIdentifier returns 0 when no resource has that name.
        int theImageId = context.getResources().getIdentifier("device_type_pt_camera","mipmap", appInfo.packageName);
        switch (deviceType){
            case CameraType.WHBCameraTypeIPC:
                theImageId = context.getResources().getIdentifier("device_type_pt_camera","mipmap", appInfo.packageName);
                break;
            case CameraType.WHBCameraTypeMiniBatteryCamera:
                theImageId = context.getResources().getIdentifier("device_type_mini_battery_camera","mipmap", appInfo.packageName);
                break;
            case CameraType.WHBCameraTypeGun:
                theImageId = context.getResources().getIdentifier("device_type_outdoor_camera","mipmap", appInfo.packageName);
                break;
            case CameraType.WHBCameraType4G:
                theImageId = context.getResources().getIdentifier("device_type_4g_camera","mipmap", appInfo.packageName);
                break;
            // YT10 deliberately keeps the default image set above.
            case CameraType.WHBCameraTypeYT10:
                break;
            default:
                break;
        }

        return  theImageId;
    }

    public static int getDeviceStatusText(int deviceStatus){
        // Every branch below assigns a value, so this initial value is never returned.
        int theStrId = R.string.offline;
        switch (deviceStatus){
            case DeviceAPI.EVENT_CONNECTED:
                theStrId = R.string.online;
                break;
            case DeviceAPI.EVENT_CONNECTING:
                theStrId = R.string.connecting;
                break;
            case DeviceAPI.EVENT_CONNECT_TIMEOUT:
                theStrId = R.string.connectionTimedOut;
                break;
            case DeviceAPI.EVENT_DISCONNECT:
                theStrId = R.string.offline;
                break;
            // User abort and off line are shown the same as a disconnect.
            case DeviceAPI.EVENT_USER_ABORT:
                theStrId = R.string.offline;
                break;
            case DeviceAPI.EVENT_OFF_LINE:
                theStrId = R.string.offline;
                break;
            case DeviceAPI.EVENT_CHECK_USER_FAILED:
                theStrId = R.string.userNameOrPasswordError;
                break;
            // EVENT_CONNECT_FAILED (3) has no case of its own, so it lands here and shows
            // connectionFailed, as does any other unlisted code.
            default:
                theStrId = R.string.connectionFailed;
                break;
        }
        return theStrId;
    }

    /**
     * Model codes as passed to getDeviceTypeImage, for example 0x09 selects the outdoor camera
     * image. The constants are compile-time values, so they are reachable as
     * CameraParam.CameraType.X without an instance.
     */
    public final class CameraType {
        public static final int WHBCameraTypeIPC = 0;
        public static final int WHBCameraTypeMiniBatteryCamera = 0x07;
        public static final int WHBCameraTypeGun = 0x09;
        public static final int WHBCameraType4G = 0x0b;
        public static final int WHBCameraTypeYT10 = 0x0c;
    }

}
