package listener;

/**
 * Callbacks of the camera SDK (com.zendenia.libs.Device), one per SDK callback; every call names
 * the device by the handle CreateDevice returned.
 */
public interface DeviceListener {

    void eventCB(int handle, int status);

    void AlarmCB(int handle, int event, String json);

    void ParamCB(int handle, int cmd, byte[] data, int len);

    void RealDataCB(int handle, int type, byte[] data, int len);

    void playBackCB(int handle, int type, byte[] data, int len);

    void TransmitFileCB(int handle, int progress);
}
