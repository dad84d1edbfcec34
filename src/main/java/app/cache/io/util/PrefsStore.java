package app.cache.io.util;

import android.content.SharedPreferences;

import app.base.net.SdkFacade;
import app.prefs.cache.CachedSharedPreferences;
import app.core.security.util.StringDecoder;

/**
 * Wrapper around SharedPreferences (A file used by this application to store its configuration)
 */
public class PrefsStore {

    /**
     * Name of the preferences file kept per process
     */
    public static final String PREFS_NAME = Call.getProcessName() + StringDecoder.decode("PSwVHQszFToL");

    // #update boolean configuration flag
    public static void saveNamedBoolean(String key, boolean value) {
        // Writes go to the fixed-name file, not the per-process PREFS_NAME file; apply() queues
        // the write to disk asynchronously and reports no failure.
        final SharedPreferences.Editor c = getNamedEditor();
        c.putBoolean(key, value);
        c.apply();
    }

    // #note puts an int into the given editor without applying it
    public static void putInt(String key, int value, SharedPreferences.Editor cached) {
        // Nothing is persisted here; the caller must still apply or commit `cached`.
        cached.putInt(key, value);
    }

    // #update int configuration flag
    public static void saveInt(String key, int value) {
        // Uses the per-process file, so keys saved here are separate from the ones written by the
        // named variants.
        final SharedPreferences.Editor c = getEditor();
        c.putInt(key, value);
        c.apply();
    }

    // #note retrieve previously set long setting associated to `key`
    public static long loadLong(String key, long defaultValue) {
        // Returns defaultValue when the key is absent from the per-process file.
        return PrefsStore.getProcessPrefs().getLong(key, defaultValue);
    }

    /**
     * Reads the fixed-name file, so values saved with saveBoolean are not visible here.
     */
    public static boolean loadNamedBoolean(String key, boolean defaultValue) {
        return PrefsStore.getNamedPrefs().getBoolean(key, defaultValue);
    }

    // #note returns the SharedPreferences file with the fixed name
    public static SharedPreferences getNamedPrefs() {
        // This name must match the one in getNamedEditor, or reads and writes would use different
        // files.
        return CachedSharedPreferences.getInstance(SdkFacade.getContext(), StringDecoder.decode("LwAdGiQeHCc="));
    }

    // #note returns SharedPreferences (Config File, wrt process)
    public static SharedPreferences getProcessPrefs() {
        // PREFS_NAME starts with the process name, so each process reads and writes its own file.
        return CachedSharedPreferences.getInstance(
                SdkFacade.getContext(), PREFS_NAME);
    }

    public static SharedPreferences.Editor getEditor() {
        return CachedSharedPreferences.getInstance(SdkFacade.getContext(),
                PREFS_NAME).edit();
    }

    // #note prepares an editor for the SharedPreferences file with the fixed name
    public static SharedPreferences.Editor getNamedEditor() {
        return CachedSharedPreferences.getInstance(SdkFacade.getContext(), StringDecoder.decode("LwAdGiQeHCc=")).edit();
    }

    // #update persist long value against `key` in the named preferences
    public static void saveNamedLong(String key, long value) {
        SharedPreferences.Editor c = getNamedEditor();
        c.putLong(key, value);
        c.apply();
    }

    // #update set boolean configuration value against `key` `value` association
    public static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor c = getEditor();
        c.putBoolean(key, value);
        c.apply();
    }

    public static boolean loadBoolean(String key, boolean defaultValue) {
        return PrefsStore.getProcessPrefs().getBoolean(key, defaultValue);
    }

    public static int loadInt(String key, int defaultValue) {
        return PrefsStore.getProcessPrefs().getInt(key, defaultValue);
    }

    public static void saveLong(String key, long value) {
        SharedPreferences.Editor c = getEditor();
        c.putLong(key, value);
        c.apply();
    }

    public static long loadNamedLong(String key, long defaultValue) {
        return PrefsStore.getNamedPrefs().getLong(key, defaultValue);
    }
}
