// Stand-in for the analytics SDK's page tracker (core.stats.event.tracking.EventTracker): a
// screen attaches itself and starts its page record. Nothing leaves the device; the page events
// are kept in analytics.stub.SentEvents.
package core.stats.event.tracking;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import analytics.stub.SentEvents;

public final class EventTracker {
    private EventTracker() {
    }

    public static void attach(Activity activity) {
        record("page_attach", activity);
    }

    public static void init(Activity activity) {
        record("page_init", activity);
    }

    private static void record(String event, Activity activity) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("page", activity.getClass().getSimpleName());
        SentEvents.record(event, fields);
    }
}
