/*
 * Stand-in for the usage-tracking (analytics) SDK: it keeps the app details it is configured with
 * instead of sending them to an outside server.
 */
package modules.tracker.core;

import android.app.Application;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UsageTracker {
    public static final Map<String, Object> CONFIG = new LinkedHashMap<>();

    private UsageTracker() {
    }

    public static synchronized void configure(Application application, int version, String name, boolean debug,
            String channel, String build, String device) {
        CONFIG.put("version", version);
        CONFIG.put("name", name);
        CONFIG.put("debug", debug);
        CONFIG.put("channel", channel);
        CONFIG.put("build", build);
        CONFIG.put("device", device);
    }
}
