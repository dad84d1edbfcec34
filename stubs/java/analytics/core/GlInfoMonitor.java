/* Stand-in for the analytics/app-list SDK's GL info monitor: records that it was started. */
package analytics.core;

import android.app.Application;

public final class GlInfoMonitor {
    public static volatile boolean started;

    public static void init(Application app) {
        started = true;
    }
}
