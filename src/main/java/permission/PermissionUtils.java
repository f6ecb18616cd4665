package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Reading the connected Wi-Fi's name needs the location permission.
 */
public class PermissionUtils {

    public static final int REQUEST_GPS = 100;

    /**
     * Asks for the location permission unless it is granted; the answer goes to the activity's
     * onRequestPermissionsResult with REQUEST_GPS.
     */
    public static void requestGpsPermission(Context context, Activity activity) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_GPS);
        }
    }
}
