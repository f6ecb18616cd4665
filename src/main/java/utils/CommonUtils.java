/*
 * Static helpers the screens share. They cover adding a camera through CameraManager, per-camera
 * folders, time and time-zone text, the app language, network type, MD5 and Base64, text checks,
 * the Wi-Fi name, and file sizes and deletion. Most methods stand alone. setAppLanguage reads the
 * "language_set" index, which lanStrings and lanLocales both follow, so the two arrays must keep
 * the same order. The time helpers format with the default locale, and setAppLanguage changes that
 * locale.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Base64;

import application.MyApplication;

import bean.CameraBean;

import camera.CameraManager;

import com.privevia.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public class CommonUtils {

    /**
     * true sends the cloud requests to the cloud's test servers.
     */
    public static boolean ivyTest = false;

    /**
     * The names of the app languages; the preference "language_set" is an index into it, 0
     * follows the system.
     */
    public static final int[] lanStrings = {R.string.followSystem, R.string.Simplified_Chinese, R.string.English,
            R.string.French, R.string.German, R.string.Italian, R.string.Japanese, R.string.Dutch,
            R.string.Portuguese, R.string.Russian, R.string.Spanish, R.string.Vietnamese};

    // The locale of each lanStrings entry; 0 (the system's) has none.
    private static final Locale[] lanLocales = {null, Locale.SIMPLIFIED_CHINESE, Locale.ENGLISH, Locale.FRENCH,
            Locale.GERMAN, Locale.ITALIAN, Locale.JAPANESE, new Locale("nl"), new Locale("pt"), new Locale("ru"),
            new Locale("es"), new Locale("vi")};

    /**
     * NetworkOther covers any connected network that is neither Wi-Fi nor mobile.
     */
    public enum NetworkStatus {
        NetworkNone, NetworkWifi, NetworkMobile, NetworkOther
    }

    /**
     * Builds the camera and hands it to CameraManager.addCamera.
     *
     * @return -1 when the ID is in the list already, 0 when added
     */
    public static int addCamera(String name, String did, String user, String pwd, boolean visitor, boolean save) {
        // Fields not set here, such as deviceType, keep their defaults; save is passed on
        // unchanged.
        CameraBean cameraBean = new CameraBean();
        cameraBean.setDeviceName(name);
        cameraBean.setDeviceID(did);
        cameraBean.setDeviceUser(user);
        cameraBean.setDevicePwd(pwd);
        cameraBean.setVisitor(visitor);
        return CameraManager.shareCamera().addCamera(cameraBean, save);
    }

    /**
     * The folder of a camera's pictures and videos under the app's external files folder, made
     * when missing.
     */
    public static String getSavePath(Context context, String did) {
        // The folder is named by the device ID, so each camera gets its own folder.
        File dir = new File(context.getExternalFilesDir(null), did);
        if (!dir.exists()) {
            // The result of mkdirs is not checked; the path is returned either way.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getTimeString(String pattern, long ms) {
        // Makes a new formatter on each call, so callers on different threads never share one;
        // month and day names follow the default locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(ms));
    }

    /**
     * A time stamp in seconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getStringFromStamp(long stamp) {
        // Multiplied by 1000 because Date takes milliseconds.
        return getTimeString("yyyy-MM-dd HH:mm:ss", stamp * 1000);
    }

    /**
     * Seconds since 1970.
     */
    public static long getTime(Date date) {
        // The millisecond fraction is dropped by the integer division.
        return date.getTime() / 1000;
    }

    /**
     * null when the text does not match the pattern.
     */
    public static Date stringToDate(String str, String pattern) {
        try {
            // Parses from the start of the text and ignores anything after a matching part;
            // SimpleDateFormat is lenient by default.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getToday() {
        return getTimeString("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    /**
     * A camera's zone, in seconds west of GMT, as a time zone ID: -28800 gives "GMT+08:00".
     */
    public static String tzToGMT(int tz) {
        // tz 0 gives "GMT+00:00", and 19800 (west of GMT) gives "GMT-05:30".
        int east = -tz;
        String sign = east < 0 ? "-" : "+";
        east = Math.abs(east);
        // Any seconds below a whole minute are dropped.
        return String.format(Locale.US, "GMT%s%02d:%02d", sign, east / 3600, east % 3600 / 60);
    }

    /**
     * Keeps the first of equal entries, in their order.
     */
    public static void removeDuplicate(List<String> list) {
        // LinkedHashSet keeps the order in which entries are first seen: [a, b, a, c] becomes [a,
        // b, c]. The list must be modifiable.
        LinkedHashSet<String> set = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(set);
    }

    /**
     * 2 motion, 4 sound, 6 PIR.
     */
    public static String getAlarmTypeText(int type) {
        // The text comes from the application context's resources, in their current language.
        Context context = MyApplication.getContext();
        switch (type) {
            case 2:
                return context.getString(R.string.mobileAlarm);
            case 4:
                return context.getString(R.string.audioAlarm);
            case 6:
                return context.getString(R.string.alarmTypePir);
            default:
                // Every other type, 0 included, gets the general text.
                return context.getString(R.string.alarmTypeOther);
        }
    }

    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26; older systems take the millisecond call. Both
        // vibrate for 300 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(300);
        }
    }

    /**
     * Applies the language chosen in MultilingualActivity ("language_set") to the context's
     * resources and the default locale.
     */
    public static void setAppLanguage(Context context) {
        int index = SPUtils.getSPUtil(context).getInt("language_set", 0);
        // Index 0, or one outside lanLocales, falls back to the system's first locale.
        Locale locale = index > 0 && index < lanLocales.length ? lanLocales[index]
                : Resources.getSystem().getConfiguration().getLocales().get(0);
        // This also changes what getTimeString and isChinese return from now on.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        // Changes the resources of the given context in place.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static int getCurrentLanguage(int index) {
        // index must lie within lanStrings (0 to 11), or the array access throws.
        return lanStrings[index];
    }

    public static boolean isChinese() {
        // Only the language code is compared, so both simplified and traditional Chinese give
        // true.
        return Locale.getDefault().getLanguage().equals("zh");
    }

    public static NetworkStatus getNetworkConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which gives NetworkNone.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkStatus.NetworkNone;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkStatus.NetworkWifi;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetworkStatus.NetworkMobile;
        }
        return NetworkStatus.NetworkOther;
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String MD5(String str) {
        // Always 32 hex characters, from the 16-byte digest.
        return toHex(digest().digest(str.getBytes(StandardCharsets.UTF_8)));
    }

    public static String Base64EncodeToString(String str) {
        // NO_WRAP gives a single line without line breaks.
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String Base64DecodeToString(String str) {
        // Invalid Base64 throws IllegalArgumentException.
        return new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * Lower-case hex MD5 of the file's bytes, null when it can't be read.
     */
    public static String getFileMD5(File file) {
        MessageDigest md = digest();
        // Reads in 8 KB blocks, so a large video does not have to fit in memory.
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable file gives null instead of a digest.
            return null;
        }
        return toHex(md.digest());
    }

    private static MessageDigest digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // b & 0xff turns the signed byte into 0..255, so -1 prints as "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static boolean isContainsLetter(String str) {
        // matches must cover the whole text; the .* on each side allows one letter anywhere, so
        // "12a" gives true.
        return str.matches(".*[a-zA-Z].*");
    }

    public static boolean isEmail(String str) {
        return str.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * Digits only.
     */
    public static boolean isNumeric(String str) {
        // Empty text gives false, because + needs at least one digit; only ASCII digits count.
        return str.matches("[0-9]+");
    }

    /**
     * Letters only.
     */
    public static boolean isChar(String str) {
        // Empty text gives false, and only ASCII letters count.
        return str.matches("[a-zA-Z]+");
    }

    /**
     * The text as it reads in UTF-8 (unpaired surrogates become '?').
     */
    public static String toUtf8(String str) {
        return new String(str.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }

    /**
     * The name of the connected Wi-Fi without its quotes, "" when none (reading it needs the
     * location permission).
     */
    public static String getWifiName(Activity activity) {
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // UNKNOWN_SSID is what the system reports when it cannot give the name.
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID)) {
            return "";
        }
        // The system puts quotes around a name it can read as UTF-8, so "\"Home\"" becomes Home;
        // the length check leaves a single quote character as it is.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static Bitmap openImage(String path) {
        // Null when the file is missing or cannot be decoded as an image.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Bytes of every file under the folder.
     */
    public static long getFolderSize(File file) {
        // Walks the tree by recursion; a missing path counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles gives null for a folder it cannot read, which then counts as 0.
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * e.g. 1536 gives "1.50KB".
     */
    public static String getFormatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        // Stops at TB, so a larger size shows as a large TB number.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Sizes under 1024 print without decimals, as "512B"; 1048576 gives "1.00MB".
        if (unit == 0) {
            return size + units[0];
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static boolean deleteDirectory(String path) {
        return deleteTree(new File(path));
    }

    private static boolean deleteTree(File file) {
        // Children go first, because File.delete removes only an empty folder; for a plain file,
        // listFiles is null and only the file itself is deleted.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteTree(f);
            }
        }
        // The result reports only the top entry.
        return file.delete();
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // A folder or a missing path gives false and nothing is deleted.
        return file.isFile() && file.delete();
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Gives "" if the package cannot be found.
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        // loadLabel gives the label in the current resources' language, or the package name when
        // there is no label.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
