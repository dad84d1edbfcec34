/*
 * Wraps one lazily opened private SharedPreferences file named default_shared_prefs, taken from
 * the SdkFacade context, behind static typed getters and setters. Every access locks on
 * Prefs.class. Every method swallows any Throwable, so a failed setter silently drops the write
 * and a failed getter returns the caller's default.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.net.SdkFacade;

@SuppressWarnings("unused")
public class Prefs {
    /**
     * Stays null until the first getPrefs call; being public, it can also be read or replaced
     * directly.
     */
    public static SharedPreferences prefs = null;
    public static SharedPreferences getPrefs() {
        synchronized (Prefs.class) {
            // Checked under the class lock, so concurrent first calls open the file only once.
            if (prefs == null) {
                prefs = SdkFacade.getContext().getSharedPreferences("default_shared_prefs", Context.MODE_PRIVATE);
            }
            return prefs;
        }
    }

    public static void putLong(String key, Long value) {
        try {
            synchronized (Prefs.class) {
                SharedPreferences.Editor editor = getPrefs().edit();
                // A null Long throws on unboxing, and the catch below then drops the write.
                editor.putLong(key, value);
                // commit writes synchronously, so the caller blocks until the value is stored.
                editor.commit();
            }
        } catch (Throwable throwable) {


        }
    }

    public static void putString(String key, String value) {
        try {
            synchronized (Prefs.class) {
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putString(key, value);
                editor.commit();
            }
        } catch (Throwable throwable) {

        }
    }

    public static void putBoolean(String key, boolean value) {
        try {
            synchronized (Prefs.class) {
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putBoolean(key, value);
                editor.commit();
            }
        } catch (Throwable throwable) {

        }
    }

    public static Long getLong(String key, long defaultValue) {
        try {
            synchronized (Prefs.class) {
                return getPrefs().getLong(key, defaultValue);
            }
        } catch (Throwable throwable) {
            // Reached on any failure, for example when the key holds a value of another type.
            return defaultValue;
        }
    }

    public static String getString(String key, String defaultValue) {
        try {
            synchronized (Prefs.class) {
                return getPrefs().getString(key, defaultValue);
            }
        } catch (Throwable throwable) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            synchronized (Prefs.class) {
                return getPrefs().getBoolean(key, defaultValue);
            }
        } catch (Throwable throwable) {
            return defaultValue;
        }
    }

}
