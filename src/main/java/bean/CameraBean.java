/*
 * Holds one camera's identity, login and feature flags as a LitePal row. Callers fill it through
 * the setters and then save it; CommonUtils.addCamera, for one, sets name, ID, user, password and
 * visitor before handing it to CameraManager. The class itself checks no value.
 */
package bean;

import org.litepal.crud.LitePalSupport;

/**
 * A camera of the list, stored with LitePal; id is its row.
 */
public class CameraBean extends LitePalSupport {

    /**
     * Has no setter, so it is only read here; its value comes from the stored row.
     */
    private long id;
    /**
     * CameraManager.addCamera uses it to tell whether the camera is already in the list, and
     * returns -1 when it is.
     */
    private String deviceID;
    private String deviceName;
    private String deviceMac;
    private String deviceUser;
    private String devicePwd;
    /**
     * CommonUtils.addCamera does not set it, so a camera added there keeps 0.
     */
    private int deviceType;
    // 访客
    private boolean visitor;
    // 1: the camera records to cloud storage
    private int fn_cloud_record;
    // SIM card of a 4G camera, "" when it has none
    private String sim_iccid = "";
    private boolean openPush;

    public long getId() {
        return id;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceUser() {
        return deviceUser;
    }

    public void setDeviceUser(String deviceUser) {
        this.deviceUser = deviceUser;
    }

    public String getDevicePwd() {
        return devicePwd;
    }

    public void setDevicePwd(String devicePwd) {
        this.devicePwd = devicePwd;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isVisitor() {
        return visitor;
    }

    public void setVisitor(boolean visitor) {
        this.visitor = visitor;
    }

    public int getFn_cloud_record() {
        return fn_cloud_record;
    }

    public void setFn_cloud_record(int fn_cloud_record) {
        this.fn_cloud_record = fn_cloud_record;
    }

    public String getSim_iccid() {
        return sim_iccid;
    }

    public void setSim_iccid(String sim_iccid) {
        this.sim_iccid = sim_iccid;
    }

    public boolean isOpenPush() {
        return openPush;
    }

    public void setOpenPush(boolean openPush) {
        this.openPush = openPush;
    }
}
