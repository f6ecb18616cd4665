/*
 * Runs the add-device wizard AddNotConnectedActivity through its setup paths, with the phone's
 * Wi-Fi and location permission set through Robolectric shadows. On the sound path each PCM chunk
 * written to AudioTrack is collected, and heard() turns the tones back into name and password. The
 * QR path decodes the shown bitmap as JSON, and the hotspot path changes the connected network
 * while the wizard is stopped. Other tests cover the wizard without Wi-Fi and for 4G cameras.
 * start() keeps the current controller in screen so leave() can tear it down after each test.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activity.AddNotConnectedActivity;
import activity.LanSearchActivity;
import activity.QRCodeActivity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import bean.WifiBean;

import camera.CameraManager;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privevia.R;
import com.selmelin.privevia.MainActivity;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowWifiInfo;

/** Job 10: the Wi-Fi setup wizard's sound wave, QR code and hotspot paths, and its checks. */
public class WifiWizardTest extends JobTest {

    /**
     * The list is synchronized and heard() copies it first, so it can be read while more chunks
     * arrive.
     */
    private final List<byte[]> sound = Collections.synchronizedList(new ArrayList<>());
    /**
     * Each chunk is cloned so it keeps the samples as written, even if the writer reuses its
     * buffer.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, pcm, format) -> sound.add(pcm.clone());
    /**
     * Holds the controller of the last screen started through start(), for lifecycle steps and
     * cleanup.
     */
    private ActivityController<? extends Activity> screen;

    @After
    public void leave() {
        // The listener is registered on ShadowAudioTrack itself, so it is removed here to stop it
        // collecting sound in later tests.
        ShadowAudioTrack.removeAudioDataListener(speaker);
        // Tests that already destroyed the screen are skipped, so the destroy runs only on a live
        // screen.
        if (screen != null && !screen.get().isDestroyed()) {
            screen.pause().stop().destroy();
        }
    }

    private static void connectTo(String ssid) {
        // The SSID is set on a WifiInfo handed to the shadow WifiManager, so the app reads it as
        // the current connection.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    private static void grantLocation() {
        // Both location permissions are granted up front; in the sound-wave test the wizard then
        // requests none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Taps a camera type, then a model on the add-device tab. */
    private static MainActivity chooseModel(int type, int model) {
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.radiobutton_add);
        RecyclerView types = main.findViewById(R.id.recycler_camera_type);
        RecyclerView models = main.findViewById(R.id.recycler_camera_model);
        // The wait needs at least type + 1 and model + 1 children, so the getChildAt calls below
        // find a view.
        waitFor("the models", () -> types.getChildCount() > type && models.getChildCount() > model);
        types.getChildAt(type).performClick();
        idle();
        models.getChildAt(model).performClick();
        return main;
    }

    private <T extends Activity> T start(Class<T> screenClass, Intent intent) {
        // The intent is checked against the expected screen first, so a navigation elsewhere fails
        // here with both class names.
        assertEquals(screenClass.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screenClass, intent).setup();
        // Stored in screen for the tests' lifecycle steps and for leave().
        screen = controller;
        return controller.get();
    }

    /** The wizard opened with the extras AddDeviceFragment gives the camera type. */
    private AddNotConnectedActivity wizard(int type) {
        Bundle bundle = new Bundle();
        // In these tests type 0 opens the usual wizard, 2 the one reaching the hotspot page and 4
        // the 4G path.
        bundle.putInt("title", R.string.webCamera);
        bundle.putInt("type", type);
        return start(AddNotConnectedActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddNotConnectedActivity.class).putExtras(bundle));
    }

    /** Fills in the Wi-Fi page's password and goes on. */
    private static void enterPassword(Activity wizard, String pwd) {
        ((EditText) wizard.findViewById(R.id.editText_wifi_pwd)).setText(pwd);
        click(wizard, R.id.button_config_network3);
    }

    /** Checks the alert's message and taps OK. */
    private static void confirm(String message) {
        AlertDialog dialog = (AlertDialog) latestDialog();
        // android.R.id.message is the text view holding an AlertDialog's message.
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs idle() after the tap so whatever the OK button starts is done before the caller
        // checks.
        idle();
    }

    /** Name/password the first tone line carries: symbol n at 4000 + 150 n Hz, hex between 'g' and 'h'. */
    private String heard() {
        StringBuilder symbols = new StringBuilder();
        // Reads a copy so chunks appended meanwhile don't disturb the loop; each chunk is taken as
        // one tone.
        for (byte[] pcm : new ArrayList<>(sound)) {
            int crossings = 0;
            // With 16-bit little-endian samples the odd bytes are the high bytes. Two neighbouring
            // high bytes of different sign give a negative XOR, which counts as one zero crossing.
            for (int i = 3; i < pcm.length; i += 2) {
                crossings += (pcm[i - 2] ^ pcm[i]) < 0 ? 1 : 0;
            }
            // The first silent chunk ends the first tone line, so only that line is decoded.
            if (crossings == 0) {
                break;
            }
            // A chunk of L bytes holds L / 2 samples, which is L / 88200 seconds at 44100 Hz, and
            // each period has two crossings, so crossings × 44100 / L is the frequency. For
            // example, 1000 crossings in 8820 bytes give 5000 Hz, and (5000 − 4000) / 150 rounds
            // to symbol 7.
            int symbol = Math.round((crossings * 44100f / pcm.length - 4000) / 150);
            // Symbol 18 repeats the previous symbol. Other symbols become base-19 digits, 0 to 9
            // then a to i, so 16 is g and 17 is h.
            symbols.append(symbol == 18 ? symbols.charAt(symbols.length() - 1) : Character.forDigit(symbol, 19));
        }
        // Splitting at g and h gives a lead part, the name hex and the password hex. Each hex
        // string becomes bytes through BigInteger and then a String.
        String[] parts = symbols.toString().split("[gh]");
        return new String(new BigInteger(parts[1], 16).toByteArray()) + "/" + new String(new BigInteger(parts[2], 16).toByteArray());
    }

    @Test
    public void soundWaveSendsTheSavedOrNewWifiThenSearchesTheLan() {
        grantLocation();
        connectTo("HomeNet");
        ShadowAudioTrack.addAudioDataListener(speaker);
        WifiBean saved = new WifiBean();
        saved.setWifiName("HomeNet");
        saved.setWifiPwd("old-pwd");
        CameraManager.shareCamera().saveWifi(saved);
        MainActivity main = chooseModel(0, 0);
        // The model tap starts the wizard for a result, and this intent is kept so the result can
        // be handed back to main later.
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        AddNotConnectedActivity wizard = start(AddNotConnectedActivity.class, opened);
        // Location was already granted, so the wizard requests no permission.
        assertNull(shadowOf(wizard).getLastRequestedPermission());

        // The first button shows the Wi-Fi page, filled with the connected SSID and the password
        // saved for it.
        click(wizard, R.id.button_config_network1);
        assertEquals("HomeNet", ((EditText) wizard.findViewById(R.id.editText_wifi_name)).getText().toString());
        assertEquals("old-pwd", ((EditText) wizard.findViewById(R.id.editText_wifi_pwd)).getText().toString());
        // The spaces around the password check that it is trimmed before saving, and the save must
        // replace the existing HomeNet row.
        enterPassword(wizard, " secret1 ");
        List<WifiBean> rows = LitePal.findAll(WifiBean.class);
        assertEquals(1, rows.size());
        assertEquals("secret1", rows.get(0).getWifiPwd());

        click(wizard, R.id.button_config_network4);
        // heard() reads only up to the first silent chunk, so 35 chunks are awaited before
        // decoding.
        waitFor("the first sound wave", () -> sound.size() >= 35);
        assertEquals("HomeNet/secret1", heard());
        // Polls for up to 30 seconds until the wizard finishes on its own.
        long end = System.currentTimeMillis() + 30000;
        while (!wizard.isFinishing() && System.currentTimeMillis() < end) {
            waitOn(500);
        }
        assertEquals(2, shadowOf(wizard).getResultCode());
        // Robolectric doesn't deliver the result itself, so code 2 is passed back by hand, and
        // main must answer by opening the LAN search.
        shadowOf(main).receiveResult(opened, 2, null);
        assertEquals(LanSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Native graphics mode makes Robolectric draw real bitmap pixels, which the QR decoder needs
     * in order to read the code.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qrCodeShowsTheWifiToTheCameraThenSearchesTheLan() {
        grantLocation();
        connectTo("HomeNet");
        // Model 4 of the first type is the one this test takes through the QR code page.
        MainActivity main = chooseModel(0, 4);
        AddNotConnectedActivity wizard = start(AddNotConnectedActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        click(wizard, R.id.button_config_network5);
        enterPassword(wizard, "secret1");
        click(wizard, R.id.button_config_network6);
        Bitmap code = ((BitmapDrawable) ((ImageView) wizard.findViewById(R.id.imageView_wifi_qr_code)).getDrawable()).getBitmap();
        // The code holds a JSON object with the SSID under "s" and the password under "p".
        JsonObject json = JsonParser.parseString(QRCodeDecoder.syncDecodeQRCode(code)).getAsJsonObject();
        assertEquals("HomeNet", json.get("s").getAsString());
        assertEquals("secret1", json.get("p").getAsString());

        // The last QR page button finishes the wizard and starts the LAN search directly, not
        // through a result.
        click(wizard, R.id.button_config_network7);
        assertTrue(wizard.isFinishing());
        LanSearchActivity lan = start(LanSearchActivity.class, shadowOf(wizard).getNextStartedActivity());
        // The overlay is the progress shown while searching; once it is hidden, the found cameras
        // must be listed.
        waitFor("the progress overlay gone after cameras are found",
                () -> !lan.findViewById(R.id.id_constraintLayout_lan_search_anim1).isShown());
        assertEquals(2, ((RecyclerView) lan.findViewById(R.id.recycler_lan_search)).getAdapter().getItemCount());
    }

    @Test
    public void hotspotPathAddsTheCameraWhoseHotspotThePhoneJoined() {
        AddNotConnectedActivity wizard = hotspotPage();
        ClipboardManager clipboard = (ClipboardManager) wizard.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the hotspot entry copied the hotspot password to the clipboard and opened the
        // system Wi-Fi picker.
        assertEquals("168168168", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, shadowOf(wizard).getNextStartedActivity().getAction());

        // Stopping, switching the SSID and restarting act out the user joining the hotspot in the
        // Wi-Fi settings and coming back. The wizard reads the network again on its return.
        screen.pause().stop();
        connectTo("HOW-000111-ABCDE");
        screen.restart();
        assertTrue(wizard.isFinishing());
        // The wizard must end with result code 1 and add a camera whose id is that SSID, with the
        // password "admin".
        assertEquals(1, shadowOf(wizard).getResultCode());
        assertEquals("admin", CameraManager.shareCamera().getCameraByDid("HOW-000111-ABCDE").getCamBean().getDevicePwd());
    }

    /** The wizard's hotspot page, after the tap that copies the hotspot password. */
    private AddNotConnectedActivity hotspotPage() {
        grantLocation();
        connectTo("HomeNet");
        AddNotConnectedActivity wizard = wizard(2);
        // button_config_network9 leads to the hotspot page, and tapping the hotspot row then shows
        // the alert that the password was copied.
        click(wizard, R.id.button_config_network9);
        click(wizard, R.id.id_constraintLayout_config_ap_hotspot);
        confirm(wizard.getString(R.string.hotspotPasswordHasBeenCopied));
        return wizard;
    }

    @Test
    public void aClosedHotspotPageAddsNothingOnReturn() {
        AddNotConnectedActivity wizard = hotspotPage();
        // the user closes the wizard, joins the hotspot elsewhere and comes back to the app
        wizard.onBackPressed();
        // With the wizard destroyed before the phone joins the hotspot, opening MainActivity must
        // not add that camera.
        screen.pause().stop().destroy();
        connectTo("HOW-000111-ABCDE");
        open(MainActivity.class, null);
        assertNull(CameraManager.shareCamera().getCameraByDid("HOW-000111-ABCDE"));
    }

    @Test
    public void withoutWifiTheNameStaysEmptyAndTheWizardWaits() {
        // A null connection info means no Wi-Fi at all.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(null);
        AddNotConnectedActivity wizard = wizard(0);
        // Location was not granted here, so the wizard asks for fine location first.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(wizard).getLastRequestedPermission().requestedPermissions[0]);
        click(wizard, R.id.button_config_network1);
        confirm(wizard.getString(R.string.pleaseConnectWIFI));
        // Drops the activity started after the first alert, so the check below sees only the one
        // the second alert starts.
        shadowOf(wizard).getNextStartedActivity();
        enterPassword(wizard, "secret1");
        confirm(wizard.getString(R.string.pleaseConnectWIFI));
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, shadowOf(wizard).getNextStartedActivity().getAction());
        // The wizard stays on the password page and saves no network.
        assertTrue(wizard.findViewById(R.id.button_config_network3).isShown());
        assertFalse(wizard.findViewById(R.id.button_config_network4).isShown());
        assertEquals(0, LitePal.findAll(WifiBean.class).size());
    }

    @Test
    public void fourGCameraGoesStraightToTheScanner() {
        grantLocation();
        AddNotConnectedActivity wizard = wizard(4);
        click(wizard, R.id.button_config_network1);
        // For a 4G camera the first button opens the QR scanner and closes the wizard, skipping
        // the Wi-Fi pages.
        assertEquals(QRCodeActivity.class.getName(), shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
        assertTrue(wizard.isFinishing());
    }
}
