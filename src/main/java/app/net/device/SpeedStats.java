package app.net.device;

import android.content.Context;

/** The last download speed (bytes per ms) seen per endpoint. */
public final class SpeedStats {
    public static void saveInt(Context context, String key, int value) {
        context.getSharedPreferences("speed_stats", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
