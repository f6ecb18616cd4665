/*
 * Tests adding a camera through QRCodeActivity, using Robolectric's native graphics so that QR
 * bitmaps are really drawn and read. openScanner grants the camera permission and follows the scan
 * entry on the add tab. shared builds the camID, username and password JSON that the tests feed
 * in. scan reads the private mDelegate from the zxing view by reflection and calls
 * onScanQRCodeSuccess as a real scan would, then idles the looper. online waits for a camera's
 * status to reach 1. The tests cover a scanned code, an album picture, non-JSON text, a duplicate
 * camera, an empty code, a code without a password, and the phone camera being released and taken
 * again across the lifecycle.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activity.QRCodeActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera.CameraInfo;
import android.net.Uri;

import bean.CameraBean;

import camera.Camera;
import camera.CameraManager;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.devil.library.media.ui.SelectMediaActivity;
import com.google.gson.JsonObject;
import com.privevia.R;
import com.selmelin.privevia.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Job 8: adding a camera from a shared QR code, scanned or decoded from an album picture. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeTest extends JobTest {

    /** Opens the scanner from the add-device tab, the camera permission granted. */
    private static QRCodeActivity openScanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.radiobutton_add);
        click(main, R.id.textView_scan_qr_code);
        return follow(main, QRCodeActivity.class);
    }

    /** The text a shared camera's QR code holds (DeviceFragment's share). */
    private static String shared(String did, String pwd) {
        JsonObject json = new JsonObject();
        json.addProperty("camID", did);
        json.addProperty("username", "admin");
        json.addProperty("password", pwd);
        return json.toString();
    }

    /** The scanner reads a code: the app's own delegate hears it. */
    private static void scan(QRCodeActivity qr, String text) {
        // Calling the view's own delegate sends the text down the same path a decoded frame would
        // take; idle then runs anything the screen posted.
        QRCodeView.Delegate delegate = ReflectionHelpers.getField(qr.findViewById(R.id.zxingView), "mDelegate");
        delegate.onScanQRCodeSuccess(text);
        idle();
    }

    private static Camera online(String did) {
        Camera camera = CameraManager.shareCamera().getCameraByDid(did);
        waitFor(did + " online", () -> camera.status == 1);
        return camera;
    }

    @Test
    public void scannedSharedCodeAddsTheCamera() {
        QRCodeActivity qr = openScanner();
        scan(qr, shared(GARDEN, GARDEN_PWD));
        // A valid new code must finish the scanner with result code 1, keep the password from the
        // code, and store exactly one CameraBean row for the ID.
        assertTrue(qr.isFinishing());
        assertEquals(1, shadowOf(qr).getResultCode());
        assertEquals(GARDEN_PWD, online(GARDEN).getCamBean().getDevicePwd());
        assertEquals(1, LitePal.where("deviceID=?", GARDEN).find(CameraBean.class).size());
    }

    @Test
    public void albumPictureOfASharedCodeAddsTheCamera() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Encodes the shared text as a 400-pixel QR bitmap and writes it as a PNG file, to be
            // picked as an album picture.
            QRCodeEncoder.syncEncodeQRCode(shared(GARDEN, GARDEN_PWD), 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        QRCodeActivity qr = openScanner();
        // The header's right button opens SelectMediaActivity, which asks for ACTION_GET_CONTENT;
        // the test answers that request with the PNG's file Uri as RESULT_OK.
        click(qr, R.id.header_right_button);
        Activity picker = follow(qr, SelectMediaActivity.class);
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        assertTrue(qr.isFinishing());
        assertEquals(GARDEN_PWD, online(GARDEN).getCamBean().getDevicePwd());
    }

    @Test
    public void codeThatIsNoCameraJsonIsTakenAsAnIdWithAdminAdmin() {
        QRCodeActivity qr = openScanner();
        // Text that is not camera JSON is used whole as the camera ID with password admin; the
        // test then waits for status -6.
        scan(qr, "WIFI:S:Home;P:secret;;");
        assertTrue(qr.isFinishing());
        Camera camera = CameraManager.shareCamera().getCameraByDid("WIFI:S:Home;P:secret;;");
        assertEquals("admin", camera.getCamBean().getDevicePwd());
        waitFor("no camera answers", () -> camera.status == -6);
    }

    @Test
    public void codeOfACameraInTheListKeepsScanning() {
        addCamera(GARDEN, "Garden", GARDEN_PWD);
        QRCodeActivity qr = openScanner();
        // Scanning a camera already in the list keeps the scanner open, shows deviceAlreadyExists,
        // and leaves one camera.
        scan(qr, shared(GARDEN, GARDEN_PWD));
        assertFalse(qr.isFinishing());
        assertEquals(qr.getString(R.string.deviceAlreadyExists), ShadowToast.getTextOfLatestToast());
        assertEquals(1, CameraManager.shareCamera().getListCount());
    }

    @Test
    public void emptyCodeAddsNothing() {
        QRCodeActivity qr = openScanner();
        // An empty code must neither finish the scanner nor add a camera.
        scan(qr, "");
        assertFalse(qr.isFinishing());
        assertEquals(0, CameraManager.shareCamera().getListCount());
    }

    @Test
    public void sharedCodeWithoutItsPasswordKeepsScanning() {
        QRCodeActivity qr = openScanner();
        // JSON without a password field is refused in the same way, and scanning goes on.
        scan(qr, "{\"camID\":\"" + GARDEN + "\",\"username\":\"admin\"}");
        assertFalse(qr.isFinishing());
        assertEquals(0, CameraManager.shareCamera().getListCount());
    }

    @Test
    public void leavingTheScannerReleasesThePhoneCameraUntilItComesBack() {
        // Registers a phone camera with Robolectric so that the scanner view has one to open.
        ShadowCamera.addCameraInfo(0, new CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<QRCodeActivity> screen = Robolectric.buildActivity(QRCodeActivity.class).setup();
        QRCodeActivity qr = screen.get();
        // mCamera is set while the screen is resumed, cleared after pause and stop, and set again
        // after start and resume.
        assertNotNull(ReflectionHelpers.getField(qr.findViewById(R.id.zxingView), "mCamera"));
        screen.pause().stop();
        assertNull(ReflectionHelpers.getField(qr.findViewById(R.id.zxingView), "mCamera"));
        screen.start().resume();
        assertNotNull(ReflectionHelpers.getField(qr.findViewById(R.id.zxingView), "mCamera"));
    }
}
