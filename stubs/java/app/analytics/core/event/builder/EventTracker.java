/*
 * Stand-in for the analytics SDK's page event builder: set the event and action, then build()
 * hands them to analytics.stub.SentEvents.
 */
package app.analytics.core.event.builder;

import analytics.stub.SentEvents;

public final class EventTracker extends SentEvents.Builder {
    public void trackEvent(String event) {
        fields.put("name", event);
    }

    public void trackAction(String action) {
        fields.put("action", action);
    }

    public EventTracker build() {
        send();
        return this;
    }
}
