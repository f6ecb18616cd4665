/*
 * The phone's part of creating the app, which Robolectric leaves out:
 * - a phone starts the app in a new process; Robolectric keeps the app's classes loaded from one
 *   test to the next, so the singletons the app keeps in static fields are cleared first;
 * - the manifest's FirebaseInitProvider (firebase-common) initialises Firebase before
 *   Application.onCreate; Robolectric creates no content provider, so this does that step;
 * - the display reports the modes it supports (BaseActivity picks the best one), the media
 *   player plays what it is given (the app's tones, the cloud recordings), and the phone is on the
 *   home Wi-Fi, the LAN of the stand-in cameras (Robolectric's phone is on mobile data).
 * Then MyApplication.onCreate runs as it does on the phone. robolectric.properties names this class
 * for the start and the tests.
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.Display;

import application.MyApplication;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

public class HostApplication extends MyApplication {

    /** Class and static field of each singleton the app (and its libraries) keeps. */
    private static final String[][] SINGLETONS = {
            {"camera.CameraManager", "instance"},
            {"utils.CloudStorageUtils", "instance"},
            {"utils.SPUtils", "spUtil"},
            {"utils.DialogUtils", "instance"},
            {"utils.PushUtils", "pushUtils"},
            {"utils.HttpUtils", "instance"},
            {"utils.MediaPlayerUtils", "instance"},
            {"utils.NetworkUtils", "instance"},
            {"utils.SoundWaveUtils", "instance"},
            {"common.CrashHandler", "instance"},
            {"cloud.evtaRa.FileDownloader", "mIns"},
            {"org.litepal.tablemanager.Connector", "helper"},
    };

    @Override
    public void onCreate() {
        for (String[] singleton : SINGLETONS) {
            try {
                Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, new Display.Mode(1, 1080, 1920, 60f));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo home = ShadowWifiInfo.newInstance();
        shadowOf(home).setSSID("HomeNet");
        shadowOf(getSystemService(WifiManager.class)).setConnectionInfo(home);
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
