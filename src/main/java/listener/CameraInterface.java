package listener;

import com.calvito.Player;

/**
 * What the camera manager tells the screens, on the main thread; each call names the camera by
 * its device ID.
 */
public interface CameraInterface {

    void updateStatus(String did);

    void sendParamCallback(String did, int cmd, String json);

    void transmitCallback(String did, int progress);

    void updatePreview(String did);

    void playbackProgress(String did, int len);

    void alarmNotice(String did, int alarmType);

    void decodeStatus(String did, Player.PlayerError error);
}
