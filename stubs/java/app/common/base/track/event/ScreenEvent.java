/*
 * Stand-in for the analytics SDK's tracking event (ScreenEvent): set its fields, then getInstance().run()
 * hands them to analytics.stub.SentEvents.
 */
package app.common.base.track.event;

import analytics.stub.SentEvents;

public final class ScreenEvent extends SentEvents.Builder {
    public void setScreen(String v) {
        fields.put("screen", v);
    }

    public Runnable getInstance() {
        return this::send;
    }
}
