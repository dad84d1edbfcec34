/*
 * Stand-in for the analytics SDK's function-page event builder: set action, flag and source, then
 * build().send() hands them to analytics.stub.SentEvents.
 */
package app.analytics.report;

import analytics.stub.SentEvents;

public final class EventTracker extends SentEvents.Builder {
    public void setAction(String action) {
        fields.put("action", action);
    }

    public void setFlag(String flag) {
        fields.put("flag", flag);
    }

    public void setSource(String source) {
        fields.put("from_source", source);
    }

    public EventTracker build() {
        return this;
    }
}
