package app2.http.AppContext.core.log;

import android.content.Context;
import android.util.Log;

/** Log of account-side failure reports. */
public final class CrashLogger {
    private static final CrashLogger INSTANCE = new CrashLogger();

    public static CrashLogger getInstance(Context context, String tag, boolean upload) {
        return INSTANCE;
    }

    public void report(String report) {
        Log.w("CrashLogger", String.valueOf(report));
    }
}
