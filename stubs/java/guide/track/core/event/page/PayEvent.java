/*
 * Stand-in for the tracking SDK's page event: set its fields, then build().report() hands them
 * to analytics.stub.SentEvents.
 */
package guide.track.core.event.page;

import analytics.stub.SentEvents;

public final class PayEvent extends SentEvents.Builder {
    public void setEventName(String v) {
        fields.put("eventName", v);
    }

    public void setPayType(String v) {
        fields.put("payType", v);
    }

    public void setLabel(String v) {
        fields.put("label", v);
    }

    public void setReason(String v) {
        fields.put("reason", v);
    }

    public void setPayChannel(String v) {
        fields.put("payChannel", v);
    }
    public PayEvent build() {
        return this;
    }

    public void report() {
        send();
    }
}
