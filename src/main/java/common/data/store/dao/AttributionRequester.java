package common.data.store.dao;

import android.content.SharedPreferences;

import app.cache.ipc.SharedPrefsHelper;

/**
 * A named key-value store backed by the SharedPreferences file of that name, in the running
 * Application's context.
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

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
