package bean;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * A message of a camera (picture, video or recording), stored with LitePal. Sorted newest first
 * by saveTime.
 */
public class MessageBean extends LitePalSupport implements Comparable<MessageBean> {

    private long id;
    private String deviceId;
    private String deviceName;
    // a name in the camera's save folder; a full path when oldData
    private String filePath;
    // yyyy-MM-dd HH:mm:ss
    private String saveTime;
    // yyyy-MM-dd
    private String dateTime;
    // 1 alarm, 2 photo, 3 local video, 4 remote, 5 download, 6 cloud
    private int msgType;
    // 2 motion, 4 sound, 6 PIR
    private int msgAlarmType;
    // moved from the earlier version's table
    private boolean oldData;

    @Column(ignore = true)
    public boolean isEdit;
    @Column(ignore = true)
    public boolean isSelect;
    @Column(ignore = true)
    public int msgSize;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgAlarmType() {
        return msgAlarmType;
    }

    public void setMsgAlarmType(int msgAlarmType) {
        this.msgAlarmType = msgAlarmType;
    }

    public boolean isOldData() {
        return oldData;
    }

    public void setOldData(boolean oldData) {
        this.oldData = oldData;
    }

    // The fixed "yyyy-MM-dd HH:mm:ss" text orders as the time does.
    @Override
    public int compareTo(MessageBean o) {
        return o.saveTime.compareTo(saveTime);
    }
}
