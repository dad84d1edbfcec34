/*
 * Stand-in for the analytics SDK's named event sender: log(id, payload) hands the event to
 * analytics.stub.SentEvents instead of an outside server.
 */
package app.event.report.builder;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.stub.SentEvents;

public final class TrackedEvent {
    private final String name;

    public TrackedEvent(String name) {
        this.name = name;
    }

    /** Sends one event with the given id and the payload's keys and values. */
    public void log(int id, Bundle payload) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("id", id);
        if (payload != null) {
            for (String key : payload.keySet()) {
                fields.put(key, payload.get(key));
            }
        }
        SentEvents.record(name, fields);
    }

    /** The same as log, under the name other callers use. */
    public void send(int id, Bundle payload) {
        log(id, payload);
    }
}
