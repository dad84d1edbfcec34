/*
 * Stand-in for the analytics SDK's tracking event (Call): set its fields, then getInstance().run()
 * hands them to analytics.stub.SentEvents.
 */
package app.common.base.track.event;

import analytics.stub.SentEvents;

public final class Call extends SentEvents.Builder {
    public void setOrigin(String v) {
        fields.put("origin", v);
    }

    public void setHeadline(String v) {
        fields.put("headline", v);
    }

    public void setTagline(String v) {
        fields.put("tagline", v);
    }

    public Runnable getInstance() {
        return this::send;
    }
}
