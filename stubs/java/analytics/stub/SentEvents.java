/*
 * Stand-in for the analytics SDKs: the app's event builders under stubs/ hand each event here
 * instead of to an outside server, and it keeps what it was sent.
 */
package analytics.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SentEvents {
    private static final List<Map<String, Object>> SENT = Collections.synchronizedList(new ArrayList<>());

    private SentEvents() {
    }

    /** Records one event: its builder's name and the fields that were set on it. */
    public static void record(String event, Map<String, Object> fields) {
        Map<String, Object> copy = new LinkedHashMap<>(fields);
        copy.put("event", event);
        SENT.add(copy);
    }

    /** Base of the event builders: keeps the fields set on it; send() records them under its name. */
    public abstract static class Builder {
        protected final Map<String, Object> fields = new LinkedHashMap<>();

        public void send() {
            record(getClass().getSimpleName(), fields);
        }
    }

    public static List<Map<String, Object>> all() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }
}
