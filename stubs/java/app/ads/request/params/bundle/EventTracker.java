/*
 * Stand-in for the analytics SDK's scene event: set its scene, then getSender().send() hands it
 * to analytics.stub.SentEvents.
 */
package app.ads.request.params.bundle;

import analytics.stub.SentEvents;

public final class EventTracker extends SentEvents.Builder {
    public void setScene(String scene) {
        fields.put("scene", scene);
    }

    public EventTracker getSender() {
        return this;
    }
}
