package app.config.event;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's debug settings (such as "use_debug_url"), kept in their own SharedPreferences file.
 * A key never set reads as null.
 */
public final class LegacyPrefs {
    private static final String FILE = "sdk_legacy_prefs";

    private final SharedPreferences prefs;

    public LegacyPrefs(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }
}
