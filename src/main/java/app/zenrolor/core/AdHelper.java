package app.zenrolor.core;

import app.cache5.ConfigCache;

/**
 * The feature flags and texts the app reads by key: the remote config values that the config
 * server sent and the store "cdb" keeps (ConfigCache); a key it never sent answers the default.
 */
public final class AdHelper {
    public static final AdHelper INSTANCE = new AdHelper();
    public static final AdHelper instance = INSTANCE;

    public int getInt(String key, int defaultValue) {
        return ConfigCache.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return ConfigCache.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return ConfigCache.getString(key, defaultValue);
    }

    public String resolve(String key, String defaultValue) {
        return ConfigCache.getString(key, defaultValue);
    }
}
