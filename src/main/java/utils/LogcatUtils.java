/*
 * Writes debug messages to logcat under one fixed tag.
 */
package utils;

import android.util.Log;

public class LogcatUtils {

    private static final String TAG = "LogcatUtils";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
