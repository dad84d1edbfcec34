/*
 * Receives broadcasts and acts on one of three action strings, doing nothing for any other action.
 * The first reads stored values for each key named in "ens" from CacheStore and merges in per-key
 * override pairs from "evs". It then passes raw values and overrides to EventTracker and
 * dispatches each non-empty merged map through NetworkBroadcastHub. The second delegates to
 * applyCachedValues, which routes stored values by the type in each matching triple from the hub's
 * counts. The third removes one key from EventTracker's pending state and clears it in the hub.
 */
package app.cache5;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.zenrolor.core.SettingsKeys;
import app.cache.task.base.NetworkBroadcastHub;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("LongLogTag")
public final class AppContext extends BroadcastReceiver {
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();

        // Without a string array under "ens" this branch returns at once, so neither the stats
        // calls nor the flush happen.
        if (Intrinsics.areEqual("rZHHwSFSkLjtzBrGPRAdttYsJzCHkN", action)) {
            final String[] keys = intent.getStringArrayExtra("ens");
            if (keys == null) {
                return;
            }

            final Serializable evsData = intent.getSerializableExtra("evs");
            // Only a HashMap is used for overrides; a missing extra or any other Serializable type
            // counts as no overrides, and the element types are cast without a check.
            final HashMap<String, ArrayList<CacheRecord.ParcelablePair>> overrides =
                evsData instanceof HashMap ? (HashMap) evsData : null;

            final long timebox = intent.getLongExtra("eut", 0L);
            // resultMap holds one merged map per key, while allValues gathers override pairs from
            // every key, so a later key's pair with the same name replaces an earlier one there.
            final Map<String, Map<String, String>> resultMap = new HashMap<>();
            final Map<String, String> allValues = new HashMap<>();

            for (final String key : keys) {
                final CacheStore store = CacheStore.INSTANCE;
                // The stored values are wrapped read-only and then copied, so overrides change
                // only the copy and never the map later given to recordStats.
                final Map<String, String> rawValues = Collections.unmodifiableMap(store.getValues(key, timebox));
                final Map<String, String> merged = new HashMap<>(rawValues);

                if (overrides != null) {
                    final ArrayList<CacheRecord.ParcelablePair> overridePairs = overrides.get(key);
                    if (overridePairs != null) {
                        for (final CacheRecord.ParcelablePair pair : overridePairs) {
                            // An override replaces a stored value with the same name: stored {a=1}
                            // plus pair (a,2) gives merged {a=2}, while rawValues stays {a=1}.
                            merged.put(pair.first, pair.second);
                            allValues.put(pair.first, pair.second);
                        }
                    }
                }

                // A key with no stored values and no overrides is left out, so no dispatch is made
                // for it.
                if (!merged.isEmpty()) {
                    resultMap.put(key, merged);
                }

                EventTracker tracker = EventTracker.INSTANCE;
                // Stats are recorded from stored values only, not from overrides.
                tracker.recordStats(rawValues);
            }

            EventTracker tracker = EventTracker.INSTANCE;
            // Flush runs once after all keys are read, even when allValues is empty.
            tracker.flush(allValues);

            // Dispatch follows the flush and goes through a HashMap, so the order of keys is not
            // fixed.
            for (Map.Entry<String, Map<String, String>> entry : resultMap.entrySet()) {
                final String name = entry.getKey();
                final Map<String, String> valueMap = entry.getValue();
                final NetworkBroadcastHub hub = NetworkBroadcastHub.INSTANCE;
                hub.dispatchValue(name, valueMap);
            }
            return;
        }

        if (Intrinsics.areEqual("yhfBseoAbzEEs", action)) {
            applyCachedValues(intent);
            return;
        }

        if (Intrinsics.areEqual("ZZvUKhZdDlymtuVYSJtZVuvylRfTgOh", action)) {
            // A missing "ens" becomes the empty string, which skips the tracker cleanup but still
            // reaches clearKey.
            String key = intent.getStringExtra("ens");
            if (key == null) {
                key = "";
            }

            final EventTracker tracker2 = EventTracker.INSTANCE;
            if (!(TextUtils.isEmpty(key))) {
                tracker2.pendingKeys.remove(key);
                // Stats are removed and cleared only when a pending entry exists for the key.
                if (tracker2.pendingStats.get(key) != null) {
                    tracker2.pendingStats.remove(key);
                    tracker2.clearStats(key);
                }
            }

            final NetworkBroadcastHub hub = NetworkBroadcastHub.INSTANCE;
            hub.clearKey(key);
        }
    }

    /**
     * Reads values stored under ModuleRecord's store key and, for each name, uses the resolved key
     * to find a triple in the hub's counts. When the triple's first element equals valueType(),
     * the value is dispatched and reported. When it equals getKey(), the second element is cleared
     * and reported. Any other first element does nothing.
     */
    public static void applyCachedValues(final Intent intent) {
        final long timebox = intent.getLongExtra("eut", 0L);
        final CacheStore store = CacheStore.INSTANCE;
        final ModuleRecord.Base64Codec codec = ModuleRecord.CODEC;
        final Map<String, String> valueMap = Collections.unmodifiableMap(store.getValues(ModuleRecord.getStoreKey(), timebox));

        for (final Map.Entry<String, String> entry : valueMap.entrySet()) {
            final String name = entry.getKey();
            final String value = entry.getValue();

            final Object key = SettingsKeys.resolver.lookup(name);
            final NetworkBroadcastHub hub = NetworkBroadcastHub.INSTANCE;
            final Map countMap = hub.getCounts();
            // Names whose resolved key has no entry in the counts map are skipped.
            if (!countMap.containsKey(key)) {
                continue;
            }

            final NetworkBroadcastHub hub2 = NetworkBroadcastHub.INSTANCE;
            final Triple triple = (Triple) hub2.getCounts().get(key);
            final Integer typeId = triple != null ? (Integer) triple.getFirst() : null;
            final int type1 = SettingsKeys.resolver.valueType();
            // A null triple gives a null typeId, which falls to the else branch and ends there as
            // a no-op.
            if (typeId != null && typeId.intValue() == type1) {
                final CacheStore store2 = CacheStore.INSTANCE;
                final CharSequence joined = CacheStore.resolveText((String) triple.getThird());
                // The value is dispatched only when resolveText gives null or empty text for the
                // triple's third element; otherwise nothing happens.
                if (joined == null || joined.length() == 0) {
                    final NetworkBroadcastHub hub3 = NetworkBroadcastHub.INSTANCE;
                    // The payload is a single-entry map keyed by the triple's third element.
                    hub3.dispatchValue((String) triple.getSecond(), MapsKt.mapOf(TuplesKt.to(triple.getThird(), value)));

                    final Analytics analytics = Analytics.INSTANCE;
                    Analytics.reportEvent(SettingsKeys.resolver.valueType(), (String) triple.getSecond(), name + "=" + value);
                }
            } else {
                final int type2 = SettingsKeys.resolver.getKey();
                if (typeId == null || typeId.intValue() != type2) {
                    // no-op
                } else {
                    final String keyName = (String) triple.getSecond();
                    final NetworkBroadcastHub hub4 = NetworkBroadcastHub.INSTANCE;
                    hub4.clearKey(keyName);
                    final Analytics analytics = Analytics.INSTANCE;
                    // The clear is reported with an empty detail string.
                    Analytics.reportEvent(SettingsKeys.resolver.getKey(), keyName, "");
                }
            }
        }
    }
}
