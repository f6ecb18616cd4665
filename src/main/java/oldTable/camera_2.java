package oldTable;

import org.litepal.crud.LitePalSupport;

/**
 * The camera table of the earlier app version, every column text (type and visitor hold
 * numbers). CameraManager.getAllCamera moves its rows into bean.CameraBean once and empties it.
 */
public class camera_2 extends LitePalSupport {

    private String did;
    private String name;
    private String mac;
    private String username;
    private String passwd;
    private String type;
    // "1": a visitor
    private String visitor;

    public String getDid() {
        return did;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public String getUsername() {
        return username;
    }

    public String getPasswd() {
        return passwd;
    }

    public String getType() {
        return type;
    }

    public String getVisitor() {
        return visitor;
    }
}
