package common.data.store.dao;

import android.content.SharedPreferences;

import app.cache.ipc.SharedPrefsHelper;

/**
 * A named key-value store backed by the SharedPreferences file of that name, in the running
 * Application's context. Like a byte-encoded store, it reads a value as the type asked for, so
 * keys that hold an int for one caller and a boolean for another don't throw.
 */
public final class AttributionRequester {
    private final String name;

    private AttributionRequester(String name) {
        this.name = name;
    }

    public static AttributionRequester get(String name) {
        return new AttributionRequester(name);
    }

    private SharedPreferences prefs() {
        return SharedPrefsHelper.getPrefs(BaseDao.getApplication(), name);
    }

    /** Reads a stored int as a boolean (non-zero is true), as a byte-encoded store does. */
    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = prefs().getAll().get(key);
        if (value instanceof Integer) {
            return (Integer) value != 0;
        }
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Reads a stored boolean as an int (1 or 0), as a byte-encoded store does. */
    public int getInt(String key, int defaultValue) {
        Object value = prefs().getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
