package app.cache.io.util;

import app.monitor.StatsTracker;

/** Whether the analytics engine runs (it was started by the app). */
public final class Capabilities {
    public static boolean isEnabled() {
        return StatsTracker.getInstance() != null;
    }
}
