/*
 * Fetches the Firebase Cloud Messaging registration token asynchronously and saves it through
 * SPUtils under PUSH_TOKEN for later reads. A lazily created shared instance keeps the last
 * context passed in and a flag that is set to false when the fetch fails.
 */
package utils;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class PushUtils {

    private static PushUtils pushUtils;
    public static final String PUSH_TOKEN = "Push_Token";
    public static final String GOOGLE_API_KEY = "";
    boolean getGoogleSuccess = true;

    public static PushUtils getPushUtils() {
        if (pushUtils == null) {
            pushUtils = new PushUtils();
        }
        return pushUtils;
    }
    Context context;
    /**
     * Returns before the token is known; the listener runs on completion, so callers must read
     * PUSH_TOKEN later rather than right after this call.
     */
    public void getPushToken(Context context) {
        this.context= context;
        LogcatUtils.d("支持谷歌");
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    getGoogleSuccess = false;
                    return;
                }
                String token = task.getResult();
                // An empty token is neither stored nor logged, leaving any previously saved value
                // in place.
                if (token.length() != 0) {
                    SPUtils.getSPUtil(context).putString(PUSH_TOKEN, token);
                    LogcatUtils.d(Build.BRAND + " :" + token);
                }
            }
        });
    }
}
