/*
 * Stand-in for the analytics SDK's screen event builder: set its fields, then build().send() hands
 * them to analytics.stub.SentEvents.
 */
package app.analytics.core.tracking.events;

import analytics.stub.SentEvents;

public final class EventTracker extends SentEvents.Builder {
    public void setScreen(String screen) {
        fields.put("screen", screen);
    }

    public void setAction(String action) {
        fields.put("action", action);
    }

    public void setSource(String source) {
        fields.put("source", source);
    }

    public EventTracker build() {
        return this;
    }
}
