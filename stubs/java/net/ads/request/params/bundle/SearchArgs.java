/*
 * Stand-in for the analytics SDK's event builder: set its fields, then build().send() hands
 * them to analytics.stub.SentEvents.
 */
package net.ads.request.params.bundle;

import analytics.stub.SentEvents;

public final class SearchArgs extends SentEvents.Builder {
    public void setSortOrder(String sortOrder) {
        fields.put("sortOrder", sortOrder);
    }

    public void setDuration(int duration) {
        fields.put("duration", duration);
    }

    public void setKind(String kind) {
        fields.put("kind", kind);
    }

    public SearchArgs build() {
        return this;
    }
}
