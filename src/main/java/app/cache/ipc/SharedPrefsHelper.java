/*
 * Static wrappers that open one SharedPreferences file per name through getPrefs, using the
 * application context and mode 0. Single-value writes, remove and clear use apply, which updates
 * memory at once and writes to disk in the background. putAll and putBundle batch many keys into
 * one editor and use commit, which writes synchronously. Reads pass the caller's default straight
 * through to SharedPreferences.
 */
package app.cache.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public class SharedPrefsHelper {

    public static void putString(Context context, String prefName, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putInt(Context context, String prefName, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(Context context, String prefName, String key, long value) {
        SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putBoolean(Context context, String prefName, String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putFloat(Context context, String prefName, String key, float value) {
        SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static void putStringSet(Context context, String prefName, String key, Set<String> value) {
        SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    public static void putAll(Context context, String prefName, Map map) {
        SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
        for (Object obj : map.keySet()) {
            // Every key and value must be a String; any other value type fails the cast with
            // ClassCastException before commit, so nothing from that batch is saved. A null value
            // removes the key.
            String key = (String) obj;
            editor.putString(key, (String) map.get(key));
        }
        editor.commit();
    }

    public static void putBundle(Context context, String prefName, Bundle bundle) {
        SharedPreferences.Editor edit = getPrefs(context, prefName).edit();
        // Only Integer, String, Long, Float and Boolean values are written; anything else, such as
        // a nested Bundle or a string list, is skipped without error.
        for (String str : bundle.keySet()) {
            Object obj = bundle.get(str);
            if (obj instanceof Integer) {
                edit.putInt(str, ((Integer) obj).intValue());
            } else if (obj instanceof String) {
                edit.putString(str, (String) obj);
            } else if (obj instanceof Long) {
                edit.putLong(str, ((Long) obj).longValue());
            } else if (obj instanceof Float) {
                edit.putFloat(str, ((Float) obj).floatValue());
            } else if (obj instanceof Boolean) {
                edit.putBoolean(str, ((Boolean) obj).booleanValue());
            }
        }
        // commit blocks until the write finishes and returns whether it succeeded; that result is
        // ignored here.
        edit.commit();
    }

    public static int getInt(Context context, String prefName, String key, int defaultValue) {
        return getPrefs(context, prefName).getInt(key, defaultValue);
    }

    public static String getString(Context context, String prefName, String key, String defaultValue) {
        return getPrefs(context, prefName).getString(key, defaultValue);
    }

    public static long getLong(Context context, String prefName, String key, long defaultValue) {
        return getPrefs(context, prefName).getLong(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String prefName, String key, boolean defaultValue) {
        return getPrefs(context, prefName).getBoolean(key, defaultValue);
    }

    public static float getFloat(Context context, String prefName, String key, float defaultValue) {
        return getPrefs(context, prefName).getFloat(key, defaultValue);
    }

    public static Map<String, ?> getAll(Context context, String prefName) {
        return getPrefs(context, prefName).getAll();
    }

    public static Set<String> getStringSet(Context context, String prefName, String key) {
        // The null default lets callers detect a missing key; the returned set must not be
        // modified.
        return getPrefs(context, prefName).getStringSet(key, null);
    }

    public static void remove(Context context, String prefName, String key) {
        SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
        editor.remove(key);
        editor.apply();
    }

    public static void clear(Context context, String prefName) {
        SharedPreferences.Editor editor = getPrefs(context, prefName).edit();
        editor.clear();
        editor.apply();
    }

    public static boolean contains(Context context, String prefName, String key) {
        return getPrefs(context, prefName).contains(key);
    }

    public static final SharedPreferences getPrefs(Context context, String prefName) {
        // Falls back to the given context when getApplicationContext returns null.
        Context ctx = context.getApplicationContext();
        if (ctx == null) {
            ctx = context;
        }
        // Mode 0 here, while MultiProcessPrefs opens files by the same names with mode 4.
        return ctx.getSharedPreferences(prefName, 0);
    }
}
