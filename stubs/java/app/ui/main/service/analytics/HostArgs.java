/*
 * Stand-in for the analytics SDK's splash event builder: set its fields, then get().send()
 * hands them to analytics.stub.SentEvents.
 */
package app.ui.main.service.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.stub.SentEvents;

public final class HostArgs {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setSortOrder(String sortOrder) {
        fields.put("sortOrder", sortOrder);
    }

    public void setTimeout(int timeout) {
        fields.put("timeout", timeout);
    }

    public HostArgs get() {
        return this;
    }

    public void send() {
        SentEvents.record("HostArgs", fields);
    }
}
