/*
 * The phone's part of creating the app that Robolectric leaves out: on a device the manifest's
 * FirebaseInitProvider (firebase-common) initialises Firebase before Application.onCreate runs;
 * Robolectric creates no content provider, so this does that step, then MyApplication.onCreate
 * runs as it does on the phone. A phone's display also reports the modes it supports, which
 * Robolectric's display leaves empty (BaseActivity picks the best one). robolectric.properties
 * names this class for the start and the tests.
 */
package stubs.host;

import android.view.Display;

import application.MyApplication;

import com.google.firebase.FirebaseApp;

import org.robolectric.shadows.ShadowDisplayManager;

public class HostApplication extends MyApplication {

    @Override
    public void onCreate() {
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, new Display.Mode(1, 1080, 1920, 60f));
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
