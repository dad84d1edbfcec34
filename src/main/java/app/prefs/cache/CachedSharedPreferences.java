package app.prefs.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** SharedPreferences files opened once per name and kept. */
public final class CachedSharedPreferences {
    private static final Map<String, SharedPreferences> CACHE = new HashMap<>();

    public static synchronized SharedPreferences getInstance(Context context, String name) {
        SharedPreferences prefs = CACHE.get(name);
        if (prefs == null) {
            prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            CACHE.put(name, prefs);
        }
        return prefs;
    }
}
