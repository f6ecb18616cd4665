/*
 * Drives the add, rename, delete and share flows through the real activities under Robolectric,
 * using inherited helpers and fixed camera IDs such as GARDEN. Tests wait on camera answers and
 * cloud calls with waitFor, then check the screen, the LitePal tables and the files on disk.
 * boundCameras asks the cloud directly how many cameras the logged-in account holds, so the delete
 * test can see the binding vanish there.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activity.AddManuallyActivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import bean.CameraBean;
import bean.MessageBean;

import camera.Camera;
import camera.CameraManager;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privevia.R;
import com.selmelin.privevia.MainActivity;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import utils.CloudStorageUtils;
import utils.CommonUtils;
import utils.SPUtils;

/**
 * Jobs 4 to 7: add a camera by hand (with its rules: a camera already there, an empty ID), rename,
 * delete with its messages, files and cloud binding, share as a QR code.
 */
public class AddCameraTest extends JobTest {

    /**
     * Fills an EditText on the add screen, found by its view ID.
     */
    private static void type(AddManuallyActivity add, int id, String text) {
        ((EditText) add.findViewById(id)).setText(text);
    }

    @Test
    public void addByTypingIdUserAndPassword() {
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.radiobutton_add);
        click(main, R.id.textView_add_manually);
        AddManuallyActivity add = follow(main, AddManuallyActivity.class);
        type(add, R.id.editText_device_id, GARDEN);
        type(add, R.id.editText_device_pwd, GARDEN_PWD);
        // Each tap on the eye icon flips the password field between visible and hidden input
        // types; the two asserts check both directions.
        click(add, R.id.imageView_password_visible);
        EditText pwd = add.findViewById(R.id.editText_device_pwd);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        click(add, R.id.imageView_password_visible);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
        click(add, R.id.button_add_manually_done);
        // Done on a new camera finishes the add screen rather than leaving it open.
        assertTrue(add.isFinishing());
        // Robolectric doesn't hand a finished activity's result back to its caller, so the test
        // passes add's result code to main itself.
        shadowOf(main).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        idle();
        assertFalse(main.getSupportFragmentManager().getFragments().get(0).isHidden());
        Camera garden = CameraManager.shareCamera().getCameraByDid(GARDEN);
        // No name was typed, so the name Garden must come from the camera once its status reaches
        // 1.
        waitFor("online with its own name", () -> garden.status == 1 && "Garden".equals(garden.getCamBean().getDeviceName()));
        CameraBean saved = LitePal.findAll(CameraBean.class).get(0);
        assertEquals(GARDEN, saved.getDeviceID());
        // No user was typed, so the saved user is admin.
        assertEquals("admin", saved.getDeviceUser());
        assertEquals(GARDEN_PWD, saved.getDevicePwd());
    }

    @Test
    public void cameraAlreadyInTheListIsRefused() {
        addCamera(FRONT, "Front door", "admin");
        AddManuallyActivity add = open(AddManuallyActivity.class, null);
        type(add, R.id.editText_device_id, FRONT);
        type(add, R.id.editText_device_pwd, "admin");
        click(add, R.id.button_add_manually_done);
        // A second add of FRONT is refused with a toast and the screen stays open.
        assertEquals("This device is already added", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(1, CameraManager.shareCamera().getListCount());
        // The same rule holds below the screen: CommonUtils.addCamera returns -1 for an ID already
        // listed and writes no second row.
        assertEquals(-1, CommonUtils.addCamera("Again", FRONT, "admin", "admin", false, true));
        assertEquals(1, LitePal.findAll(CameraBean.class).size());
    }

    @Test
    public void emptyIdIsAskedFor() {
        AddManuallyActivity add = open(AddManuallyActivity.class, null);
        // Two spaces count as an empty ID.
        type(add, R.id.editText_device_id, "  ");
        click(add, R.id.button_add_manually_done);
        assertEquals(add.getString(R.string.pleaseEnterDeviceID), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(0, CameraManager.shareCamera().getListCount());
    }

    @Test
    public void renameSendsTheAliasAndStoresTheNameWhenTheCameraAnswers() {
        Camera garden = addCamera(GARDEN, "Garden", GARDEN_PWD);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Tapping the name in row 0 opens the add screen for editing, filled with the current
        // name.
        DeviceListTest.tap(main, 0, R.id.textView_device_name);
        AddManuallyActivity edit = follow(main, AddManuallyActivity.class);
        assertEquals("Garden", text(edit, R.id.editText_device_name));
        type(edit, R.id.editText_device_name, "Back garden");
        click(edit, R.id.button_add_manually_done);
        // The edit screen closes only after the camera answers, so waitFor covers that round trip.
        waitFor("the camera's answer", edit::isFinishing);
        // Pausing and resuming main makes the list show the new name.
        controller.pause().resume();
        assertEquals("Back garden", DeviceListTest.rowText(main, 0, R.id.textView_device_name));
        assertEquals("Back garden", LitePal.findAll(CameraBean.class).get(0).getDeviceName());
        // Blanking the local name and asking the camera again shows the alias was stored on the
        // camera, not only in the app.
        garden.getCamBean().setDeviceName("");
        garden.sendParam(24577, null);
        waitFor("the camera's alias on a re-read", () -> "Back garden".equals(garden.getCamBean().getDeviceName()));
    }

    @Test
    public void deleteRemovesMessagesFilesAndTheCloudBinding() throws Exception {
        Camera garden = addCamera(GARDEN, "Garden", GARDEN_PWD);
        // Waits for an alarm picture so the delete has a message row and a file to remove.
        waitFor("the alarm picture saved", () -> LitePal.findAll(MessageBean.class).size() > 0);
        File folder = new File(CommonUtils.getSavePath(RuntimeEnvironment.getApplication(), GARDEN));
        assertTrue(new File(folder, LitePal.findAll(MessageBean.class).get(0).getFilePath()).isFile());
        MainActivity main = open(MainActivity.class, null);
        CloudStorageUtils cloud = CloudStorageUtils.getInstance();
        // Registers, logs in and binds Garden on the cloud, so the delete has a binding to remove;
        // each step waits for its own sign of success.
        cloud.selectCode = "US";
        cloud.register("owner@example.com", "Secret123", main, null);
        waitFor("registered", () -> !SPUtils.getSPUtil(main).getString(CloudStorageUtils.TAG_LOGIN, "").isEmpty());
        cloud.loginCloudAccount("owner@example.com", "Secret123", main, null);
        waitFor("logged in", () -> cloud.isLogin);
        cloud.bindDevice(main, garden, null);
        waitFor("bound", () -> garden.cloudBinding);
        assertEquals(1, boundCameras(cloud));

        DeviceListTest.tap(main, 0, R.id.imageView_device_delete);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the camera gone", () -> CameraManager.shareCamera().getListCount() == 0);
        // With no cameras left, the home empty-state view is shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_constraintLayout_home).getVisibility());
        waitOn(300); // the list under the empty-state cover holds no row, nor its recycled snapshot
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recycler_device)).getChildCount());
        assertEquals(0, LitePal.findAll(CameraBean.class).size());
        assertEquals(0, LitePal.findAll(MessageBean.class).size());
        // The camera's whole save folder, alarm picture included, is gone.
        assertFalse(folder.exists());
        // Asking the cloud again shows the binding removed there too.
        assertEquals(0, boundCameras(cloud));
    }

    @Test
    public void deleteThatCannotReachTheCloudCanBeTriedAgain() {
        Camera garden = addCamera(GARDEN, "Garden", GARDEN_PWD);
        MainActivity main = open(MainActivity.class, null);
        // Marks the session logged in and Garden bound without any real cloud call.
        CloudStorageUtils.getInstance().isLogin = true; // logged in and bound, then the cloud is out of reach
        garden.cloudBinding = true;
        // Sends cloud calls to a local port, so the unbind request is expected to fail.
        CloudStorageUtils.CLOUD_API_ABROAD_ADDRESS = "http://127.0.0.1:1";
        DeviceListTest.tap(main, 0, R.id.imageView_device_delete);
        AlertDialog prompt = (AlertDialog) latestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The latest dialog changes from the prompt to the waiting alert; once that alert is no
        // longer showing, the failed unbind has finished.
        waitFor("the waiting alert shown and gone", () -> ShadowDialog.getLatestDialog() != prompt
                && !ShadowDialog.getLatestDialog().isShowing());
        // A failed unbind keeps the camera in the list.
        assertEquals(1, CameraManager.shareCamera().getListCount());
        DeviceListTest.tap(main, 0, R.id.imageView_device_delete);
        // The next tap brings a new prompt, so the delete can be tried again.
        assertNotSame(prompt, latestDialog());
    }

    /** The cameras the cloud holds for the logged-in account. */
    private static int boundCameras(CloudStorageUtils cloud) throws Exception {
        // Built from the session's openId and accessToken, so loginCloudAccount must have
        // succeeded first.
        String url = cloud.GET_API_ADDRESS() + "/gateway?service=user_ipc_setting_v2_0.getOemDeviceByUser&clientId="
                + CloudStorageUtils.CLIENTID + "&openId=" + cloud.openId + "&accessToken=" + cloud.accessToken;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Counts the entries of the data array in the JSON answer.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("data").size();
        }
    }

    @Test
    public void shareShowsTheCameraAsAQrCode() {
        addCamera(GARDEN, "Garden", GARDEN_PWD);
        MainActivity main = open(MainActivity.class, null);
        DeviceListTest.tap(main, 0, R.id.imageView_device_share);
        Dialog popup = latestDialog();
        // Takes the bitmap behind the popup's QR image view so it can be decoded.
        Bitmap qr = ((BitmapDrawable) ((ImageView) popup.findViewById(R.id.imageView_device_qr_share)).getDrawable()).getBitmap();
        // The code holds JSON with the camera's ID, user and password.
        JsonObject shared = JsonParser.parseString(QRCodeDecoder.syncDecodeQRCode(qr)).getAsJsonObject();
        assertEquals(GARDEN, shared.get("camID").getAsString());
        assertEquals("admin", shared.get("username").getAsString());
        assertEquals(GARDEN_PWD, shared.get("password").getAsString());
        // The confirm button closes the popup.
        popup.findViewById(R.id.button_determine_share).performClick();
        assertFalse(popup.isShowing());
    }
}
