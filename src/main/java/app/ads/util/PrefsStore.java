/*
 * Thin wrapper over a single SharedPreferences file named nox_pref.
 */
package app.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    /**
     * Returns the default j when the key is missing; reading a key stored under another type
     * throws ClassCastException.
     */
    public static long getLong2(Context context, String str, long j) {
        return getPrefs(context).getLong(str, j);
    }

    public static int getInt(Context context, String str, int i) {
        return getPrefs(context).getInt(str, i);
    }

    public static SharedPreferences getPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("nox_pref", 0);
    }

    public static void putLong(Context context, String str, long j) {
        SharedPreferences.Editor edit = getPrefs(context).edit();
        edit.putLong(str, j);
        // apply() updates the in-memory values at once and writes to disk asynchronously, so a
        // read right after the write already sees the new value.
        edit.apply();
    }

    public static void putInt(Context context, String str, int i) {
        SharedPreferences.Editor edit = getPrefs(context).edit();
        edit.putInt(str, i);
        edit.apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return getPrefs(context).getBoolean(key, def);
    }

    public static String getString(Context context, String key, String def) {
        return getPrefs(context).getString(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }
}
