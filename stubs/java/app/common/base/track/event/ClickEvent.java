/*
 * Stand-in for the analytics SDK's tracking event (ClickEvent): set its fields, then getInstance().run()
 * hands them to analytics.stub.SentEvents.
 */
package app.common.base.track.event;

import analytics.stub.SentEvents;

public final class ClickEvent extends SentEvents.Builder {
    public void setAction(String v) {
        fields.put("action", v);
    }

    public Runnable getInstance() {
        return this::send;
    }
}
