/*
 * Serves config values and .prop file properties from two in-memory LRU caches, falling back to
 * CacheStore for single values and to files from CacheFiles for properties. Lookups that find
 * nothing are remembered (missingKeys for values, failedFiles for files), so later calls return
 * the caller's default without touching storage again. getString goes through missingKeys, then
 * valueCache, then fetchValue. getProperty goes through failedFiles, then propertiesCache, then
 * loadProperties, and counts each successful file read in flushHandler, which later hands the
 * counts to NetworkBroadcastHub. The remove, update and put methods at the end keep the caches in
 * step with store changes.
 */
package app.cache5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;

import app.base.net.SdkFacade;
import app.cache.task.base.NetworkBroadcastHub;
import kotlin.text.StringsKt;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ConfigCache {
    public static final LruCache<String, String> valueCache;
    public static final LruCache<String, Properties> propertiesCache;
    /**
     * Keys a lookup found absent; getString returns the default for them until removeRecords,
     * updateExisting or putAllValues drops the marker.
     */
    public static final CopyOnWriteArraySet<String> missingKeys;
    /**
     * A plain HashSet, so every access below is wrapped in synchronized on the set itself.
     */
    public static final HashSet<String> failedFiles;
    public static final ThrottledFlushHandler flushHandler;
    public static final ConfigCache INSTANCE = new ConfigCache();

    public static final void preloadAll() {
        // Warms propertiesCache for every key CacheStore lists; keys whose file can't be read are
        // skipped silently.
        Iterator it = CacheStore.loadKeys().iterator();
        while (it.hasNext()) {
            preload((String) it.next());
        }
    }

    /**
     * The default is passed down as a string, so a missing key parses back to j; a non-numeric
     * value such as "abc" or "" throws NumberFormatException and also returns j.
     */
    public static final long getLong(String str, long j) {
        try {
            String string = getString(str, String.valueOf(j));
            if (string != null) {
                j = Long.parseLong(string);
            }
            return j;
        } catch (Exception e) {
            return j;
        }
    }

    public static final int getInt(String str, int i) {
        try {
            String string = getString(str, String.valueOf(i));
            // Empty strings are filtered here, so "" returns i without reaching parseInt; other
            // bad text is caught below.
            if (!TextUtils.isEmpty(string)) {
                if (string != null) {
                    i = Integer.parseInt(string);
                }
            }
            return i;
        } catch (Exception e) {
            return i;
        }
    }

    public static final String getString(String str, String str2) {
        if (missingKeys.contains(str)) {
            return str2;
        }
        // This check must stay ahead of valueCache.get, because LruCache rejects a null key with
        // NullPointerException.
        if (TextUtils.isEmpty(str)) {
            return str2;
        }
        String str3 = (String) valueCache.get(str);
        if (str3 == null) {
            str3 = fetchValue(str);
            if (str3 != null) {
                // Only non-null values are cached, since LruCache rejects null values; misses are
                // recorded in missingKeys by fetchValue instead.
                valueCache.put(str, str3);
            }
        }
        // Runs for cache hits and store misses alike, but not for keys already in missingKeys or
        // empty keys, which return earlier.
        Response.INSTANCE.markAccess(str);
        return str3 != null ? str3 : str2;
    }

    public static final String fetchValue(String str) {
        // Keys Response reports invalid return null without being added to missingKeys, so they
        // are checked again on every call.
        if (Response.INSTANCE.isInvalid(str)) {
            return null;
        }
        String value = CacheStore.lookupValue(str);
        if (value == null) {
            missingKeys.add(str);
        }
        return value;
    }

    public static final void preload(String str) {
        Properties loadProperties = loadProperties(str);
        if (loadProperties != null) {
            propertiesCache.put(str, loadProperties);
        }
    }

    /**
     * Returns null when there is no Context, no file, or any exception while reading; the stream
     * is closed in the finally block even if load throws.
     */
    public static final Properties loadProperties(String str) {
        Context context = SdkFacade.getContext();
        try {
            if (context == null) {
                return null;
            }
            InputStream fileIfExists = CacheFiles.INSTANCE.getFileIfExists(context, str);
            if (fileIfExists == null) {
                return null;
            }
            Properties properties = new Properties();
            BomInputStream bomInputStream = new BomInputStream(fileIfExists);
            try {
                bomInputStream.skipBom();
                properties.load(new InputStreamReader(bomInputStream, "utf8"));
            } finally {
                bomInputStream.close();
            }
            return properties;
        } catch (Exception e) {
            return null;
        }
    }

    public static final String getProperty(String str, String str2, String str3) {
        if (TextUtils.isEmpty(str2)) {
            return str3;
        }
        // The suffix test is case-sensitive, so "a.PROP" returns the default.
        if (!StringsKt.endsWith(str, ".prop", false)) {
            return str3;
        }
        synchronized (failedFiles) {
            if (failedFiles.contains(str)) {
                return str3;
            }
        }
        if (TextUtils.isEmpty(str)) {
            return str3;
        }
        Properties properties = (Properties) propertiesCache.get(str);
        if (properties == null && (properties = loadProperties(str)) != null) {
            propertiesCache.put(str, properties);
        }
        // A file that can't be loaded once is put in failedFiles and skipped on later calls; no
        // method here removes entries from that set.
        if (properties == null) {
            synchronized (failedFiles) {
                failedFiles.add(str);
            }
            return str3;
        }
        // Only reads that reach a loaded Properties are counted.
        flushHandler.record(str);
        return properties.getProperty(str2, str3);
    }

    /**
     * Measures size as the number of entries in each Properties, so 500 caps entries across all
     * files, not files: two files of 300 entries each exceed it and the least recently used one is
     * evicted.
     */
    private static final class PropsCache extends LruCache<String, Properties> {
        PropsCache(int i) {
            super(i);
        }

        @Override
        public final int sizeOf(String str, Properties properties) {
            return properties.size();
        }
    }

    /**
     * Counts accesses per name on the main looper and hands the counts to {@link #flush}
     * after a delay, or at once when 50 names are pending.
     */
    public static abstract class ThrottledFlushHandler extends Handler {
        /**
         * 300000 ms, or five minutes.
         */
        public static final long FLUSH_DELAY_MS = 300000;
        public final ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap();

        public abstract void flush(HashMap<String, Integer> hashMap);

        public ThrottledFlushHandler() {
            super(Looper.getMainLooper());
        }

        public final void record(String str) {
            // get-then-put is not atomic even on a ConcurrentHashMap, so increments are serialized
            // on the map.
            synchronized (this.counts) {
                Integer num = (Integer) this.counts.get(str);
                if (num == null) {
                    this.counts.put(str, Integer.valueOf(1));
                } else {
                    this.counts.put(str, Integer.valueOf(num.intValue() + 1));
                }
            }
            // At 50 distinct names the flush message jumps to the front of the main queue;
            // otherwise each record cancels and re-posts the delay, so the flush comes five
            // minutes after the latest record.
            if (this.counts.size() >= 50) {
                removeMessages(2);
                sendMessageAtFrontOfQueue(obtainMessage(2));
                return;
            }
            removeMessages(2);
            sendEmptyMessageDelayed(2, FLUSH_DELAY_MS);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message != null && message.what == 2 && !this.counts.isEmpty()) {
                // Passes a copy so clearing the live map afterwards leaves the flushed counts
                // intact.
                flush(new HashMap(this.counts));
                this.counts.clear();
            }
        }
    }

    static {
        // Plain LruCache counts each entry as 1, so at most 500 values are held.
        valueCache = new LruCache(500);
        propertiesCache = new PropsCache(500);
        missingKeys = new CopyOnWriteArraySet();
        failedFiles = new HashSet();
        // The handler getProperty reports to; its counts go out through
        // NetworkBroadcastHub.sendCounts.
        flushHandler = new ThrottledFlushHandler() {
            @Override
            public void flush(HashMap<String, Integer> hashMap) {
                NetworkBroadcastHub.INSTANCE.sendCounts(hashMap);
            }
        };
        new ThrottledFlushHandler() {
            @Override
            public void flush(HashMap<String, Integer> hashMap) {
                NetworkBroadcastHub.INSTANCE.broadcastCounts(hashMap);
            }
        };
    }

    /**
     * Drops both the cached value and the miss marker, so the next getString reads CacheStore
     * again.
     */
    public static final void removeRecords(ArrayList<CacheRecord> arrayList) {
        for (CacheRecord cacheRecord : arrayList) {
            valueCache.remove(cacheRecord.key);
            missingKeys.remove(cacheRecord.key);
        }
    }

    /**
     * Only refreshes keys already cached, using one snapshot taken before the loop; absent keys
     * are not inserted, but their miss markers are cleared so the next read fetches them.
     */
    public static final void updateExisting(Map<String, String> map) {
        Map snapshot = valueCache.snapshot();
        for (Map.Entry entry : map.entrySet()) {
            String str = (String) entry.getKey();
            String str2 = (String) entry.getValue();
            if (snapshot.containsKey(str)) {
                valueCache.put(str, str2);
            }
            missingKeys.remove(str);
        }
    }

    /**
     * Every entry is inserted and unmarked as missing; a null key or value makes LruCache.put
     * throw.
     */
    public static final void putAllValues(Map<String, String> map) {
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            String str2 = (String) entry.getValue();
            valueCache.put(str, str2);
            missingKeys.remove(str);
        }
    }

    /**
     * Leaves missingKeys untouched, so a key marked missing still returns the default from
     * getString.
     */
    public static final void putRecords(List<CacheRecord> list) {
        for (CacheRecord cacheRecord : list) {
            valueCache.put(cacheRecord.key, cacheRecord.value);
        }
    }

    /**
     * Touches only valueCache; miss markers stay in place.
     */
    public static final void removeKeys(Set<String> set) {
        for (String str : set) {
            valueCache.remove(str);
        }
    }
}
