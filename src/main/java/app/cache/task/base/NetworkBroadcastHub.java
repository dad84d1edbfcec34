package app.cache.task.base;

import java.util.HashMap;

import app.cache5.CacheStore;

/**
 * The config SDK's notifier hub, as ConfigCache and its access counters reach it: read counts go
 * into the store's v_c counters. (app/cache/task/base/AppContext holds the same hub's start-up
 * state and broadcasts; it does not compile yet.)
 */
public final class NetworkBroadcastHub {
    public static final NetworkBroadcastHub INSTANCE = new NetworkBroadcastHub();

    /** Reads of .prop files, counted per file name (table f). */
    public final void sendCounts(HashMap<String, Integer> counts) {
        CacheStore.addCounts(counts);
    }

    /** Reads of config values, counted per key (table a). */
    public final void broadcastCounts(HashMap<String, Integer> counts) {
        CacheStore.incrementCounts(counts);
    }
}
