package app.cache.io.util;

import android.util.Log;

/** Logs the outcome of one upload. */
public final class BundleUtils {
    public static void logMessage(int statusCode, String tag) {
        Log.d("upload", tag + " -> " + statusCode);
    }
}
