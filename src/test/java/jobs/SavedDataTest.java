/*
 * Checks what LitePal keeps for the app: cameras, messages and saved Wi-Fi passwords must survive
 * restart(), messages are queried by camera and type, and rows written straight into the old
 * camera_2 and message tables are moved once into the bean tables on the next start. Each test
 * sets data up through CameraManager or raw SQL, then calls restart() so the start-up code runs
 * again over the same database. It reads the result back through both CameraManager and LitePal,
 * so a cache that hid a lost row would still fail.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import bean.CameraBean;
import bean.MessageBean;
import bean.WifiBean;

import camera.Camera;
import camera.CameraManager;

import java.util.List;

import oldTable.camera_2;
import oldTable.message;

import org.junit.Test;
import org.litepal.LitePal;
import org.litepal.tablemanager.Connector;
import org.robolectric.RuntimeEnvironment;

import utils.CommonUtils;

/** Job 37: what the database keeps across starts, the message queries, and the one-time move of the old tables. */
public class SavedDataTest extends JobTest {

    /** A new start of the app on the same storage, as after the phone ends its process. */
    private static void restart() {
        // Calling onCreate again on the same Application re-runs the start-up code while
        // Robolectric keeps the database files, so rows written before the call can be read after
        // it.
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
    }

    private static WifiBean wifi(String name, String pwd) {
        WifiBean bean = new WifiBean();
        bean.setWifiName(name);
        bean.setWifiPwd(pwd);
        return bean;
    }

    @Test
    public void camerasMessagesAndWifiPasswordsOutlastARestart() {
        addCamera(GARDEN, "Garden", GARDEN_PWD);
        waitFor("the alarm picture saved", () -> LitePal.findAll(MessageBean.class).size() > 0);
        // Two saves under one name must leave one row holding the later password, which the checks
        // after the restart rely on.
        CameraManager.shareCamera().saveWifi(wifi("HomeNet", "old-pass"));
        CameraManager.shareCamera().saveWifi(wifi("HomeNet", "new-pass"));

        restart();
        Camera garden = CameraManager.shareCamera().getCameraByDid(GARDEN);
        assertEquals(1, CameraManager.shareCamera().getListCount());
        // The camera object is fetched before the wait, so the lambda polls the instance the
        // reconnect must bring to status 1.
        waitFor("logged in again", () -> garden.status == 1);
        assertEquals(GARDEN_PWD, garden.getCamBean().getDevicePwd());
        assertEquals(1, CameraManager.shareCamera().getMessageByType(GARDEN, 1).size());
        assertEquals(1, LitePal.findAll(WifiBean.class).size());
        assertEquals("new-pass", CameraManager.shareCamera().getWifiPwd("HomeNet"));
        // An unknown network name yields an empty string rather than null.
        assertEquals("", CameraManager.shareCamera().getWifiPwd("Neighbour"));
    }

    @Test
    public void messagesOfACameraByTypeComeNewestFirst() {
        // There are four FRONT rows, three of them type 1, and one GARDEN row of type 1. The last
        // row is inserted after the others but its save time falls between two of them, so the
        // expected order proves sorting by save time and not by insertion.
        String[][] rows = {{FRONT, "1", "2024-05-01 08:00:00"}, {FRONT, "1", "2024-05-03 09:30:00"},
                {FRONT, "2", "2024-05-04 10:00:00"}, {GARDEN, "1", "2024-05-05 11:00:00"}, {FRONT, "1", "2024-05-02 23:59:59"}};
        for (String[] row : rows) {
            MessageBean bean = new MessageBean();
            bean.setDeviceId(row[0]);
            bean.setMsgType(Integer.parseInt(row[1]));
            bean.setSaveTime(row[2]);
            // The path is built from the save time, which gives each row a distinct name for
            // isMessageExist to look up below.
            bean.setFilePath(row[2] + ".jpg");
            CameraManager.shareCamera().addMessage(bean);
        }
        List<MessageBean> pictures = CameraManager.shareCamera().getMessageByType(FRONT, 1);
        assertEquals(3, pictures.size());
        assertEquals("2024-05-03 09:30:00", pictures.get(0).getSaveTime());
        assertEquals("2024-05-02 23:59:59", pictures.get(1).getSaveTime());
        assertEquals("2024-05-01 08:00:00", pictures.get(2).getSaveTime());
        // A match needs both path and camera: the type-2 FRONT path is found, while a path stored
        // only under GARDEN is not found for FRONT.
        assertTrue(CameraManager.shareCamera().isMessageExist("2024-05-04 10:00:00.jpg", FRONT));
        assertFalse(CameraManager.shareCamera().isMessageExist("2024-05-05 11:00:00.jpg", FRONT));
    }

    @Test
    public void oldTablesMoveOnceIntoTheNewOnes() {
        // The row goes in by plain SQL, so only the start-up migration can turn it into a
        // CameraBean. Type and visitor are text here and must come out as the int 7 and true.
        Connector.getDatabase().execSQL("insert into camera_2 (did, name, mac, username, passwd, type, visitor) values (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{ATTIC, "Attic", "00:1A:2B:3C:4D:04", "admin", "Attic#5", "7", "1"});
        // Each row holds the old msg_type, the message text and the path. The fourth row shares
        // type 2 with the second but carries "tf_download", so the move has to read the text as
        // well as the type.
        String[][] old = {{"1", "", "/sdcard/old/a.jpg"}, {"2", "", "/sdcard/old/b.mp4"}, {"3", "", "/sdcard/old/c.jpg"},
                {"2", "tf_download", "/sdcard/old/d.mp4"}};
        for (String[] row : old) {
            Connector.getDatabase().execSQL("insert into message (did, device_name, alarm_type, msg_type, message, time, path) values (?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{ATTIC, "Attic", "2", row[0], row[1], "1700000000", row[2]});
        }

        restart();
        CameraBean attic = CameraManager.shareCamera().getCameraByDid(ATTIC).getCamBean();
        assertEquals("Attic", attic.getDeviceName());
        assertEquals(7, attic.getDeviceType());
        assertTrue(attic.isVisitor());
        assertEquals("Attic#5", LitePal.findAll(CameraBean.class).get(0).getDevicePwd());
        List<MessageBean> moved = LitePal.findAll(MessageBean.class);
        // These are the expected new types in insertion order: old 1 becomes 2, old 2 becomes 3,
        // old 3 becomes 1, and old 2 marked tf_download becomes 5.
        int[] types = {2, 3, 1, 5};
        String saveTime = CommonUtils.getStringFromStamp(1700000000L);
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], moved.get(i).getMsgType());
            assertEquals(old[i][2], moved.get(i).getFilePath());
            assertEquals(saveTime, moved.get(i).getSaveTime());
            // The date field must equal the first ten characters of the save time that CommonUtils
            // produces for the same stamp.
            assertEquals(saveTime.substring(0, 10), moved.get(i).getDateTime());
            assertTrue(moved.get(i).isOldData());
        }
        // Both old tables must be gone, or the next start would move their rows a second time.
        assertFalse(LitePal.isExist(camera_2.class));
        assertFalse(LitePal.isExist(message.class));

        // A second restart must add nothing, leaving one camera and four messages as after the
        // first move.
        restart();
        assertEquals(1, CameraManager.shareCamera().getListCount());
        assertEquals(1, LitePal.findAll(CameraBean.class).size());
        assertEquals(4, LitePal.findAll(MessageBean.class).size());
    }
}
