/*
 * Wraps one SharedPreferences file, named by FILE_NAME, behind a lazily created singleton with a
 * single shared Editor used by every put, remove and clear. getSPUtil must be called before any
 * instance method, because it is also what opens the file and the editor.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    /**
     * Read only on the first getSPUtil call; changing it afterwards does not switch the file
     * already opened.
     */
    public static String FILE_NAME = "Test";
    private static SPUtils spUtil;

    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    /**
     * Double-checked locking makes concurrent first calls open the file once; the first caller's
     * context is the one used.
     */
    public static SPUtils getSPUtil(Context context) {
        if (spUtil == null) {
            synchronized (SPUtils.class) {
                if (spUtil == null) {
                    spUtil = new SPUtils();
                    preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
                    editor = preferences.edit();
                }
            }
        }
        return spUtil;
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        // commit writes to disk synchronously and blocks the caller, as putInt also does, whereas
        // the boolean, float, long, remove and clear methods use apply.
        editor.commit();
    }

    public String getString(String key, String defautValue) {
        return preferences.getString(key, defautValue);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        // apply updates the in-memory map at once, so a following getBoolean sees the value before
        // the disk write finishes.
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.apply();
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void clear(){
        editor.clear();
        // Removes every key in the file, not only keys written through this class.
        editor.apply();
    }

    public void remove(String key) {
        editor.remove(key);
        editor.apply();
    }

    public boolean contains(String key){
        return preferences.contains(key);
       }


}
