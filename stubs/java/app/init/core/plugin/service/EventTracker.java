/*
 * Stand-in for the analytics SDK's notification event builder: record the event name, then
 * build().report() hands it to analytics.stub.SentEvents.
 */
package app.init.core.plugin.service;

import analytics.stub.SentEvents;

public final class EventTracker extends SentEvents.Builder {
    public void record(String name) {
        fields.put("name", name);
    }

    public EventTracker build() {
        return this;
    }

    /** Hands the event to SentEvents, as send() does. */
    public void report() {
        send();
    }
}
