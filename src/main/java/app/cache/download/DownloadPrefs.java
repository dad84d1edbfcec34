/*
 * Keeps a set of download keys in a private SharedPreferences file, storing each key string as its
 * own value, so only presence matters. PrefKey builds that string from a URL, a file name and a
 * version; its DownloadInfo form puts PrefsStore.serialize output in the file-name slot. One
 * process-wide instance is created lazily from the first Context supplied.
 */
package app.cache.download;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.security.util.StringDecoder;

public final class DownloadPrefs {

    /**
     * Once set, later getInstance calls ignore the Context they pass.
     */
    public static DownloadPrefs instance;
    public final SharedPreferences prefs;

    public DownloadPrefs(Context app) {
        prefs = app.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    public static PrefKey createKey(String link, String subtitle, int type) {
        return new PrefKey(link, subtitle, type);
    }

    public static PrefKey createKey(DownloadInfo item) {
        return new PrefKey(item);
    }

    /**
     * Double-checked creation: the outer check skips locking after the first call, and the inner
     * check stops two threads that both saw null from each building an instance.
     */
    public static DownloadPrefs getInstance(Context ctx) {
        if (instance == null) {
            synchronized (DownloadPrefs.class) {
                if (instance == null) {
                    instance = new DownloadPrefs(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * A null key yields false, so it never counts as absent.
     */
    public synchronized boolean isAbsent(PrefKey item) {
        return item != null && !contains(PrefKey.keyOf(item));
    }

    public synchronized void remove(PrefKey item) {
        prefs.edit().remove(PrefKey.keyOf(item)).apply();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public synchronized void addIfAbsent(PrefKey item) {
        String k = PrefKey.keyOf(item);
        if (contains(k)) {
            return;
        }
        // apply updates the in-memory map at once and writes to disk later; this method's lock
        // keeps the check and the put together.
        prefs.edit().putString(k, k).apply();
    }

    public static class PrefKey {

        public String url;
        public String fileName;
        public int version;

        public PrefKey(String u, String f, int v) {
            url = u;
            fileName = f;
            version = v;
        }

        public PrefKey(DownloadInfo f) {
            url = f.url;
            fileName = PrefsStore.serialize(f);
            version = f.version;
        }

        public static String keyOf(PrefKey prefKey) {
            return prefKey.toKey();
        }

        public final String toKey() {
            // Equality of stored entries depends on all three parts, so changing any one of them
            // produces a different key.
            return url + StringDecoder.decode("") + fileName + StringDecoder.decode("") + version;
        }
    }
}
