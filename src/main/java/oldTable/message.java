package oldTable;

import org.litepal.crud.LitePalSupport;

/**
 * The message table of the earlier app version, every column text. CameraManager.getAllCamera
 * moves its rows into bean.MessageBean once and empties it.
 */
public class message extends LitePalSupport {

    private String did;
    private String device_name;
    private String alarm_type;
    // 1 photo, 2 video, 3 alarm
    private String msg_type;
    // "tf_download" for a downloaded recording
    private String message;
    // seconds since 1970
    private String time;
    // full path of the file
    private String path;

    public String getDid() {
        return did;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getAlarm_type() {
        return alarm_type;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public String getPath() {
        return path;
    }
}
