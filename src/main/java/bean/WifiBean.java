package bean;

import org.litepal.crud.LitePalSupport;

/**
 * A Wi-Fi network and its password, stored with LitePal to fill in the setup pages next time.
 */
public class WifiBean extends LitePalSupport {

    private long id;
    private String wifiName;
    private String wifiPwd;

    public long getId() {
        return id;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }
}
