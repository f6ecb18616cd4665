/*
 * Checks runtime permissions through ContextCompat and, where an Activity or Fragment is given,
 * asks the user for the whole list as soon as any one is missing. Results of a request arrive
 * later through that component's permission-result callback under the same request code, so a
 * false return means the answer is still pending, not that it was denied.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionUtil {
    /**
     * Stops at the first missing permission and requests the whole array, including permissions
     * already granted; an empty array returns true without any request.
     */
    public static boolean chkPermission(Activity instance, String[] permisn, int reqCode) {
        boolean permissionGranted = true;
        for (String str : permisn) {
            //没有权限，申请权限。
            if (ContextCompat.checkSelfPermission(instance, str) != PackageManager.PERMISSION_GRANTED) {
                permissionGranted = false;
                break;
            }
        }
        if (permissionGranted) {
            return true;
        } else {
            requestPermission(instance, permisn, reqCode);
            return false;
        }
    }

    /**
     * 请求权限。
     */
    private static void requestPermission(Activity context, String[] perms, int reqCode) {
        boolean showRationale = false;
        for (String str : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, str)) {
                showRationale = true;
                break;
            }
        }
        if (showRationale) {
            ActivityCompat.requestPermissions(context, perms, reqCode);
        } else {
            ActivityCompat.requestPermissions(context, perms, reqCode);
        }
    }

    /**
     * Only checks and never prompts: true when every permission is granted or the array is empty.
     */
    public static boolean chkPermission(Context instance, String[] permisn) {
        for (String str : permisn) {
            if (ContextCompat.checkSelfPermission(instance, str) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks against the Activity but requests through the Fragment, so the Fragment's own
     * callback receives the result for reqCode.
     */
    public static boolean chkPermissionFragemt(Activity instance, String[] permisn, int reqCode, Fragment fragment) {
        for (String str : permisn) {
            //没有权限，申请权限。
            if (ContextCompat.checkSelfPermission(instance, str) != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(permisn, reqCode);
                return false;
            }
        }
        return true;
    }

}
