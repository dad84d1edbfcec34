/*
 * Stand-in for the tracking SDK's page event: set its fields, then build().report() hands them
 * to analytics.stub.SentEvents.
 */
package guide.track.core.event.page;

import analytics.stub.SentEvents;

public final class ClickEvent extends SentEvents.Builder {
    public void setPage(String v) {
        fields.put("page", v);
    }

    public void setElement(String v) {
        fields.put("element", v);
    }

    public void setPayType(String v) {
        fields.put("payType", v);
    }
    public ClickEvent build() {
        return this;
    }

    public void report() {
        send();
    }
}
