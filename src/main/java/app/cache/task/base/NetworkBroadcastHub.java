package app.cache.task.base;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.HashSet;

import common.util.process.core.ProcessUtils;
import app.cache.task.ApplicationLifecycleListener;
import app.cache5.ModuleRecord;

import app.cache5.CacheStore;

/**
 * The config SDK's notifier hub, as ConfigCache and its access counters reach it: read counts go
 * into the store's v_c counters. The start-up state (the host's listener) is AppContext's, which
 * start sets.
 */
public final class NetworkBroadcastHub {
    public static final NetworkBroadcastHub INSTANCE = new NetworkBroadcastHub();

    public static final String ACTION_CACHE_CHANGED = "app.cache5.CACHE_CHANGED";

    /** Serves the values stored at time from ConfigCache, then tells this app's receivers. */
    public static void notifyCache(Context context, long time) {
        app.cache5.ConfigCache.updateExisting(CacheStore.getValues(ModuleRecord.TABLE_NAME, time));
        context.sendBroadcast(new Intent(ACTION_CACHE_CHANGED).setPackage(context.getPackageName()).putExtra("time", time));
    }

    /** When set, a refresh asks only for these modules; otherwise for the default ones. */
    public static HashSet<String> allowlist;
    public static final HashSet<String> DEFAULT_NAMES = new HashSet<>(java.util.Collections.singletonList(ModuleRecord.TABLE_NAME));

    public static ApplicationLifecycleListener getListener() {
        return AppContext.getListener();
    }

    public static boolean isMainProcess() {
        return ProcessUtils.isMainProcess();
    }

    public static boolean isAllowlistMode() {
        return allowlist != null;
    }

    public static HashSet<String> getAllowlistNames() {
        return new HashSet<>(allowlist);
    }

    public static HashSet<String> getDefaultNames() {
        return new HashSet<>(DEFAULT_NAMES);
    }

    /** Counts one use of a cached file (table f). */
    public static void track(String name) {
        HashMap<String, Integer> counts = new HashMap<>();
        counts.put(name, 1);
        CacheStore.addCounts(counts);
    }

    /** Reads of .prop files, counted per file name (table f). */
    public final void sendCounts(HashMap<String, Integer> counts) {
        CacheStore.addCounts(counts);
    }

    /** Reads of config values, counted per key (table a). */
    public final void broadcastCounts(HashMap<String, Integer> counts) {
        CacheStore.incrementCounts(counts);
    }
}
