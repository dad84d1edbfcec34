/*
 * Stand-in for the tracking SDK's page event: set its fields, then build().report() hands them
 * to analytics.stub.SentEvents.
 */
package guide.track.core.event.page;

import analytics.stub.SentEvents;

public final class ShowEvent extends SentEvents.Builder {
    public void setPage(String v) {
        fields.put("page", v);
    }
    public ShowEvent build() {
        return this;
    }

    public void report() {
        send();
    }
}
