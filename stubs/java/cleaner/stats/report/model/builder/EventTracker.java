/*
 * Stand-in for the analytics SDK's result-page event builder: name the event, set its flag and
 * source, then build().send() hands them to analytics.stub.SentEvents.
 */
package cleaner.stats.report.model.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.stub.SentEvents;

public final class EventTracker {
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private String event = "EventTracker";

    public void recordEvent(String name) {
        event = name;
    }

    public void setEvent(String name) {
        event = name;
    }

    public void setFlag(String flag) {
        fields.put("flag", flag);
    }

    public void setFromSource(String fromSource) {
        fields.put("fromSource", fromSource);
    }

    public EventTracker build() {
        return this;
    }

    public void send() {
        SentEvents.record(event, fields);
    }
}
