/* Stand-in for the outside prefs module the storage configuration reads through: it keeps values in memory and answers the default for unknown keys. */
package modules.prefs.core;

import java.util.concurrent.ConcurrentHashMap;

public final class Call {
    public static final Call INSTANCE = new Call();
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    /** Stores value under key unless one is stored already, and answers the stored value. */
    public String putString(String key, String value) {
        Object old = value == null ? values.get(key) : values.putIfAbsent(key, value);
        return old instanceof String ? (String) old : value;
    }

    public long getLongValue(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Long ? (Long) v : defaultValue;
    }

    public int getIntValue(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }
}
