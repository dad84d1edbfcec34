package app.cache5;

import java.util.LinkedHashSet;
import java.util.List;

/** Collects the config keys that a response changed, for the next stats report. */
public final class EventTracker {
    public static final LinkedHashSet<String> pendingKeys = new LinkedHashSet<>();

    public static void track(List<CacheRecord> records) {
        synchronized (pendingKeys) {
            for (CacheRecord record : records) pendingKeys.add(record.key);
        }
    }
}
