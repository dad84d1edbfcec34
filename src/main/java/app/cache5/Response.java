package app.cache5;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import app.cache.task.base.NetworkBroadcastHub;

/**
 * Access bookkeeping for config keys: counts each read and hands the counts to the hub (which adds
 * them to the stored v_c counters) once 50 keys are pending.
 */
public final class Response {
    public static final Response INSTANCE = new Response();
    private final ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap<>();

    public final void markAccess(String key) {
        counts.merge(key, 1, Integer::sum);
        if (counts.size() >= 50) {
            HashMap<String, Integer> copy = new HashMap<>(counts);
            counts.clear();
            NetworkBroadcastHub.INSTANCE.broadcastCounts(copy);
        }
    }

    /** A key that can hold no value (blank). */
    public final boolean isInvalid(String key) {
        return TextUtils.isEmpty(key) || TextUtils.isEmpty(key.trim());
    }
}
