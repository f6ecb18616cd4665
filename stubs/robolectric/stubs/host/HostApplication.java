/*
 * The phone's part of creating the app that Robolectric leaves out: on a device the manifest's
 * FirebaseInitProvider (firebase-common) initialises Firebase before Application.onCreate runs;
 * Robolectric creates no content provider, so this does that step, then MyApplication.onCreate
 * runs as it does on the phone. robolectric.properties names it for the start and the tests.
 */
package stubs.host;

import application.MyApplication;

import com.google.firebase.FirebaseApp;

public class HostApplication extends MyApplication {

    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
