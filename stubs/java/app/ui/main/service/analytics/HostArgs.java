/*
 * Stand-in for the analytics SDK's splash event builder: set its fields, then get().send()
 * hands them to analytics.stub.SentEvents.
 */
package app.ui.main.service.analytics;

import analytics.stub.SentEvents;

public final class HostArgs extends SentEvents.Builder {
    public void setSortOrder(String sortOrder) {
        fields.put("sortOrder", sortOrder);
    }

    public void setTimeout(int timeout) {
        fields.put("timeout", timeout);
    }

    public HostArgs get() {
        return this;
    }
}
