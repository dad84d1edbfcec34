/*
 * Stand-in for the analytics SDK's event builder: set its fields, then get().send() hands them
 * to analytics.stub.SentEvents.
 */
package net.ads.request.params.bundle;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.stub.SentEvents;

public final class AdRequestParams {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setTitle(String title) {
        fields.put("title", title);
    }

    public void setDescription(String description) {
        fields.put("description", description);
    }

    public AdRequestParams get() {
        return this;
    }

    public void send() {
        SentEvents.record("AdRequestParams", fields);
    }
}
