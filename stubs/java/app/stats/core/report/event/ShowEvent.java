/*
 * Stand-in for the analytics SDK's Show event builder: set its name and category, then
 * build().send() hands them to analytics.stub.SentEvents.
 */
package app.stats.core.report.event;

import analytics.stub.SentEvents;

public final class ShowEvent extends SentEvents.Builder {
    public void setName(String name) {
        fields.put("name", name);
    }

    public void setCategory(String category) {
        fields.put("category", category);
    }

    public ShowEvent build() {
        return this;
    }
}
