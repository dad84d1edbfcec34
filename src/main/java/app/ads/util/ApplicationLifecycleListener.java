package app.ads.util;

import android.app.Activity;
import android.content.Context;

/** Whether a queued ad task may still run: its context is alive (an activity not finishing or destroyed). */
final class ApplicationLifecycleListener {
    static boolean shouldRun(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
