/*
 * Time-limited, process-wide cache of TypedScanResult objects keyed by integer id, held in two
 * parallel SparseArrays for results and write times. Each method locks on scanResults, so both
 * arrays are changed together.
 */
package app.cache2;

import android.util.SparseArray;

import app.clean.junk.AppContext;

public final class ScanResultCache {

    public static final ScanResultCache INSTANCE = new ScanResultCache();

    public static final SparseArray<TypedScanResult> scanResults = new SparseArray<>();

    public static final SparseArray<Long> timestamps = new SparseArray<>();

    // Entries older than the configured cache duration are evicted on read.
    public static TypedScanResult get(int id) {
        long cacheDuration = AppContext.INSTANCE.getSettings().getDataCacheTime();
        synchronized(scanResults) {
            Long cacheTimestamp = timestamps.get(id);
            // A missing timestamp counts as 0, so an unknown id reads as expired; e.g. with a
            // 60000 ms duration, an entry put at t and read at t+61000 is removed and null is
            // returned.
            long timestamp = cacheTimestamp != null ? cacheTimestamp : 0;
            if (System.currentTimeMillis() - timestamp > cacheDuration) {
                remove(id);
                return null;
            }
            TypedScanResult typedScanResult = scanResults.get(id);
            return typedScanResult;
        }
    }

    public static void put(int id, TypedScanResult typedScanResult) {
        synchronized(scanResults) {
            // Storing a fresh timestamp resets the entry's age on every put, even when it replaces
            // an existing result.
            timestamps.put(id, System.currentTimeMillis());
            scanResults.put(id, typedScanResult);
        }
    }

    public static void remove(int id) {
        synchronized(scanResults) {
            timestamps.remove(id);
            scanResults.remove(id);
        }
    }

    public static void clearAll() {
        synchronized(scanResults) {
            timestamps.clear();
            scanResults.clear();
        }
    }
}
