/*
 * Reads and writes boolean, long and int preferences through RemotePrefs, either in a named file
 * or, through the shorter overloads, in "default_shared_prefs". Every call catches any Exception.
 * Loads fall back to the caller's default, and saves drop the failure, so a caller cannot tell a
 * failed read from a default value or learn whether a write happened.
 */
package app.shared.privacy.prefs;

import android.content.Context;

import app.cache.ipc.RemotePrefs;

public class SharedPrefsHelper {

    public static void saveBoolean(Context context, String key, boolean value) {
        // The helpers take key before fileName, but RemotePrefs takes fileName before key; the
        // *ToFile methods below reorder them.
        saveBooleanToFile(context, key, "default_shared_prefs", value);
    }

    public static void saveLong(Context context, String key, long value) {
        saveLongToFile(context, key, "default_shared_prefs", value);
    }

    public static void saveInt(Context context, String key, int value) {
        saveIntToFile(context, key, "default_shared_prefs", value);
    }

    public static boolean loadBoolean(Context context, String key, boolean defaultValue) {
        return loadBooleanFromFile(context, key, "default_shared_prefs", defaultValue);
    }

    public static long loadLong(Context context, String key, long defaultValue) {
        return loadLongFromFile(context, key, "default_shared_prefs", defaultValue);
    }

    public static int loadInt(Context context, String key, int defaultValue) {
        return loadIntFromFile(context, key, "default_shared_prefs", defaultValue);
    }

    public static boolean loadBooleanFromFile(Context context, String key, String fileName, boolean defaultValue) {
        try {
            return RemotePrefs.getBoolean(context, fileName, key, defaultValue);
        } catch (Exception e) {
            // Any exception from the read yields defaultValue. For example, loadInt(context, "k",
            // 3) returns 3 if RemotePrefs.getInt throws.
            return defaultValue;
        }
    }

    public static long loadLongFromFile(Context context, String key, String fileName, long defaultValue) {
        try {
            return RemotePrefs.getLong(context, fileName, key, defaultValue);
        } catch (Exception e) {
            // The long load follows the same rule: a failed read returns the caller's
            // defaultValue.
            return defaultValue;
        }
    }

    public static int loadIntFromFile(Context context, String key, String fileName, int defaultValue) {
        try {
            return RemotePrefs.getInt(context, fileName, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void saveBooleanToFile(Context context, String key, String fileName, boolean value) {
        try {
            // A failed write is swallowed with no return value or log, so the value may simply not
            // be stored.
            RemotePrefs.putBoolean(context, fileName, key, value);
        } catch (Exception ignored) {
        }
    }

    public static void saveLongToFile(Context context, String key, String fileName, long value) {
        try {
            RemotePrefs.putLong(context, fileName, key, value);
        } catch (Exception ignored) {
        }
    }

    public static void saveIntToFile(Context context, String key, String fileName, int value) {
        try {
            RemotePrefs.putInt(context, fileName, key, value);
        } catch (Exception ignored) {
        }
    }
}
