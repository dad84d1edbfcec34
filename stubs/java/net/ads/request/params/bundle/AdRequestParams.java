/*
 * Stand-in for the analytics SDK's event builder: set its fields, then get().send() hands them
 * to analytics.stub.SentEvents.
 */
package net.ads.request.params.bundle;

import analytics.stub.SentEvents;

public final class AdRequestParams extends SentEvents.Builder {
    public void setTitle(String title) {
        fields.put("title", title);
    }

    public void setDescription(String description) {
        fields.put("description", description);
    }

    public AdRequestParams get() {
        return this;
    }
}
