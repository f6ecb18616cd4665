/*
 * Holds one Wi-Fi network that the camera reported, filled one field at a time through setters;
 * only ssid, dbm0, security and channel can be read back. compareTo lets a list of them be sorted
 * with the highest dbm0 first.
 */
package bean;

/**
 * A network the camera found (0x602A). Sorted strongest first by dbm0, the signal in percent.
 */
public class WifiSettingBean implements Comparable<WifiSettingBean> {

    private String ssid;
    private String mac;
    private String dbm0;
    private String dbm1;
    private int security;
    private int mode;
    private int channel;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDbm0() {
        return dbm0;
    }

    public void setDbm0(String dbm0) {
        this.dbm0 = dbm0;
    }

    public void setDbm1(String dbm1) {
        this.dbm1 = dbm1;
    }

    public int getSecurity() {
        return security;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    @Override
    public int compareTo(WifiSettingBean o) {
        // The arguments are swapped so the sort runs in descending order: "80" comes before "45".
        // Both texts are trimmed and parsed, so each bean's dbm0 must hold a whole number, or
        // parseInt throws.
        return Integer.compare(Integer.parseInt(o.dbm0.trim()), Integer.parseInt(dbm0.trim()));
    }
}
