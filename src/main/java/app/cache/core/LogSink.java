package app.cache.core;

import android.util.Log;

/** Debug log of the security checks. */
public final class LogSink {
    public static void logDebug(String message) {
        Log.d("LogSink", String.valueOf(message));
    }
}
