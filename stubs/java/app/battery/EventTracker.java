/*
 * Stand-in for the analytics SDK's page event builder: set its fields, then send() hands them to
 * analytics.stub.SentEvents.
 */
package app.battery;

import analytics.stub.SentEvents;

public final class EventTracker extends SentEvents.Builder {
    public String getEventName() {
        return (String) fields.get("eventName");
    }

    public void setEventName(String eventName) {
        fields.put("eventName", eventName);
    }

    public String getCategory() {
        return (String) fields.get("category");
    }

    public void setCategory(String category) {
        fields.put("category", category);
    }

    public String getFromSource() {
        return (String) fields.get("fromSource");
    }

    public void setFromSource(String fromSource) {
        fields.put("fromSource", fromSource);
    }
}
