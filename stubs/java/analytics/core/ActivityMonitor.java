/* Stand-in for the analytics/app-list SDK's activity monitor: records that it was started and with which id source. */
package analytics.core;

import android.app.Application;

public final class ActivityMonitor {
    public static volatile Class<?> idSource;

    public static void init(Application app, Class<?> idSourceClass) {
        idSource = idSourceClass;
    }
}
