package app.ids.sdk.oaid.report;

import java.util.HashMap;
import java.util.Map;

import analytics.stub.SentEvents;

/** Stand-in for the OAID SDK's event reporter: hands each event to the analytics stand-in. */
public final class Reporter {
    public static void report(String event, String key, boolean value) {
        Map<String, Object> fields = new HashMap<>();
        fields.put(key, value);
        SentEvents.record(event, fields);
    }
}
