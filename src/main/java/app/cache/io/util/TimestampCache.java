/*
 * Keeps a shared map from string keys to the millisecond time each was last touched, and reports a
 * key's age. Every method that reads or writes the map is synchronized on the class, and the purge
 * task takes the same lock, so touches, lookups and purges never interleave. Purges run on a
 * shared executor at most once per two-hour window and drop entries that are older than six hours
 * or dated in the future.
 */
package app.cache.io.util;

import app.monitor.ThreadPools;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Records per-key timestamps; entries older than six hours are purged,
 * at most once every two hours.
 */
public class TimestampCache {

    public static final HashMap<String, Long> entries = new HashMap<>(20);
    /**
     * Starts at class-load time, so the first purge can be queued only after two hours have
     * passed.
     */
    public static long lastCleanup = System.currentTimeMillis();

    public static synchronized void touch(String key) {
        entries.put(key, System.currentTimeMillis());
        cleanup();
    }

    public static HashMap getEntries() {
        return entries;
    }

    /** Milliseconds since the key was touched, or -1 if unknown or in the future. */
    public static synchronized long ageOf(String i) {
        if (entries.containsKey(i)) {
            final long storedTimestamp = entries.get(i);
            final long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis >= storedTimestamp) {
                return currentTimeMillis - storedTimestamp;
            }
        }
        // Reached when the key is missing or its stored time is later than now; a found key with a
        // past time returns earlier, without a purge check.
        cleanup();
        return -1;
    }

    public static synchronized void cleanup() {
        if (System.currentTimeMillis() - lastCleanup > TimeUnit.HOURS.toMillis(2)) {
            // The purge runs asynchronously and reads the clock before it waits for the class
            // lock.
            ThreadPools.executor.execute(new Runnable() {
                @Override
                public void run() {
                    final long currentTimeMillis = System.currentTimeMillis();

                    synchronized (TimestampCache.class) {
                        final Iterator<Map.Entry<String, Long>> iterator = getEntries().entrySet().iterator();

                        while (iterator.hasNext()) {
                            final long storedTimestamp = iterator.next().getValue();
                            // The value we stored is ahead of the current time.
                            if (storedTimestamp > currentTimeMillis) {
                                iterator.remove();
                                continue;
                            }

                            final long delta = currentTimeMillis - storedTimestamp;
                            // Older than six hours.
                            if (delta > 21600000) {
                                // Example: an entry touched at 0 and purged at 7 h has a delta of
                                // 25,200,000 ms, which is above the 21,600,000 ms (six-hour)
                                // limit, so it is removed.
                                iterator.remove();
                            }
                        }
                    }
                }
            });
            // Set when the task is queued rather than when it finishes, so calls during the next
            // two hours do not queue another purge.
            lastCleanup = System.currentTimeMillis();
        }
    }
}
