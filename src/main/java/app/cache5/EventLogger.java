package app.cache5;

import android.os.Bundle;

import app.base.net.SdkFacade;
import app.cache.task.base.Source;

/** The config SDK's report section (SdkFacade.notifyListener). */
public final class EventLogger {
    public static String source() {
        return "config";
    }

    /** Sends one config event (action_s and its fields) to the SDK's report section. */
    public static void log(Bundle bundle, boolean immediate) {
        SdkFacade.notifyListener(source(), 84017269, bundle);
    }

    public static void logEvent(Bundle bundle, boolean immediate) {
        log(bundle, immediate);
    }

    public static String sourceFlag(Source.Kind kind) {
        return kind == null ? "" : kind.name().toLowerCase();
    }

    /** One config value taken from a response (AU). */
    public static void reportAu(Source.Kind kind, long serverTime, ModuleRecord module, CacheRecord record) {
        Bundle b = new Bundle();
        b.putString("action_s", "AU");
        b.putString("source_s", sourceFlag(kind));
        b.putString("name_s", module.getName());
        b.putString("key_s", record.key);
        b.putLong("server_time_l", serverTime);
        log(b, false);
    }

    /** A refresh that failed: code -1 for an error, -2 for a refused answer. */
    public static void reportResult(Object request, String detail, int code, int status) {
        Bundle b = new Bundle();
        b.putString("action_s", "BRF");
        if (detail != null) b.putString("detail_s", detail);
        b.putInt("code_l", code);
        b.putInt("status_l", status);
        log(b, true);
    }

    /** A cached file checked (3) or downloaded (2), with the time since its record was made. */
    public static void report(String name, String digest, long cost, int value) {
        Bundle b = new Bundle();
        b.putString("action_s", "BFL");
        b.putString("name_s", name);
        b.putString("md5_s", digest);
        b.putLong("cost_l", cost);
        b.putInt("value_l", value);
        log(b, false);
    }
}
