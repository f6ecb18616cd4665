/*
 * Shows short and long toasts through one shared Toast built from the context stored by initToast,
 * which must run before the first toast call.
 */
package utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Reused across calls, so a new message replaces the one on screen instead of queueing behind
     * it.
     */
    private static Toast toast;
    private static Context context;

    public static void initToast(Context mcontext) {
        context = mcontext;
    }

    public static void shortToast(int resource) {
        if (toast == null) {
            toast = Toast.makeText(context, resource, Toast.LENGTH_SHORT);
        } else {
            // Only the text changes here; the duration stays whatever the first call chose, so a
            // longToast after an earlier shortToast still shows briefly.
            toast.setText(resource);
        }
        toast.show();
    }

    public static void shortToast(String resource) {
        if (toast == null) {
            toast = Toast.makeText(context, resource, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resource);
        }
        toast.show();
    }

    public static void longToast(int resource) {

        if (toast == null) {
            toast = Toast.makeText(context, resource, Toast.LENGTH_LONG);
        } else {
            toast.setText(resource);
        }
        toast.show();
    }

    public static void longToast(String resource) {
        if (toast == null) {
            toast = Toast.makeText(context, resource, Toast.LENGTH_LONG);
        } else {
            toast.setText(resource);
        }
        toast.show();
    }
}
