package app.event.report.builder;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.analytics.events.EventLogger;
import app.core.security.util.StringDecoder;

/**
 * Builds the per-screen visit event: setSessionId marks when a screen's session started, request gives
 * the time since then (under the duration key, one of the lost encoded strings), send posts the event.
 */
public final class EventBuilder {
    private static final Map<String, Long> STARTS = new ConcurrentHashMap<>();
    private final EventLogger logger;
    private String sessionId;
    public boolean escalated;

    public EventBuilder(EventLogger logger) {
        this.logger = logger;
    }

    /** Marks this builder as the one opening a session. */
    public EventBuilder escalate() {
        escalated = true;
        return this;
    }

    public void setSessionId(String sid) {
        sessionId = sid;
        STARTS.put(sid, System.currentTimeMillis());
    }

    public void setSessionStart(String sid) {
        sessionId = sid;
    }

    /** The session's duration so far; the session is closed. */
    public Bundle request(Bundle event) {
        Long start = sessionId != null ? STARTS.remove(sessionId) : null;
        Bundle meta = new Bundle();
        meta.putLong(StringDecoder.decode(""), start != null ? System.currentTimeMillis() - start : 0L);
        return meta;
    }

    public void send(int what, Bundle data) {
        logger.post(what, data);
    }
}
