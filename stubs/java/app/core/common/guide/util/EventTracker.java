/*
 * Stand-in for the tracking SDK's guide-page events: trackExit() hands an exit event to
 * analytics.stub.SentEvents.
 */
package app.core.common.guide.util;

import analytics.stub.SentEvents;

import java.util.Collections;

public final class EventTracker {
    private EventTracker() {
    }

    public static void trackExit() {
        SentEvents.record("guide_exit", Collections.emptyMap());
    }
}
