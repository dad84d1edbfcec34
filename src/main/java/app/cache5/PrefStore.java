package app.cache5;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/** The config SDK's own preferences (refresh times, bfsit/bfdc from the server). */
public final class PrefStore {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("cdb_prefs", Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /** Stores the bundle's long, int and string values under their keys. */
    public static void putBundle(Context context, Bundle bundle) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String key : bundle.keySet()) {
            Object v = bundle.get(key);
            if (v instanceof Long) editor.putLong(key, (Long) v);
            else if (v instanceof Integer) editor.putInt(key, (Integer) v);
            else if (v != null) editor.putString(key, v.toString());
        }
        editor.apply();
    }
}
