/*
 * Keeps small string key/value settings and a generated token on disk so that several processes of
 * one app can share them. Every static helper goes through INSTANCE. WatchedPrefs holds an
 * in-memory map loaded from a separator-delimited file, batches writes into a background flush
 * that replaces the file through a temporary copy, and reloads when its FileObserver sees the file
 * change. FileStore keeps one token line in its own file and uses an inter-process file lock so
 * concurrent processes settle on the same token. Both stores are created lazily under
 * double-checked locking, inside a directory named from a CRC32 of the package name.
 */
package app.prefs.sync;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.FileObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import app.base.net.SdkFacade;
import app.core.security.util.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
 * 多进程共享数据解决方案.
 *
 */
public class StorageManager2 {

    /**
     * Fifteen minutes, 15 × 60 × 1000 = 900,000 ms; shouldRefresh compares the age of the last
     * refresh timestamp against it.
     */
    private static final long MAX_RESET_TIME_MS = 15 * 60 * 1000;

    /**
     * 最近记录列表的 key
     * {@link #getRecentArray}
     * {@link #addToRecent}
     */
    public static final String RECENT_KEY;

    /**
     * Volatile so the instance built during class initialization is seen fully constructed by
     * every thread that reads it through the static helpers.
     */
    public static volatile StorageManager2 INSTANCE;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        RECENT_KEY = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Creating the instance here means loading the class also starts the background warm-up
        // thread in the constructor.
        INSTANCE = new StorageManager2();
    }

    public volatile File cacheDir;

    public volatile WatchedPrefs watchedPrefs;

    public volatile FileStore fileStore;

    /**
     * Has an empty body; calling any static method forces class initialization, so this call
     * creates INSTANCE and starts its warm-up thread early.
     */
    public static void prepare() {
    }

    /**
     * The thread builds both stores ahead of time so the first caller does not pay for directory
     * creation and the initial file load, then runs the sync manager and the SDK refresh on the
     * same thread.
     */
    public StorageManager2() {
        new Thread() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
                watchedPrefsOf(StorageManager2.this);
                fileStoreOf(StorageManager2.this);

                new PrefsSyncManager().run();

                SdkFacade.refresh();
            }
        }.start();
    }

    public static WatchedPrefs watchedPrefsOf(StorageManager2 instance) {
        return instance.getWatchedPrefs();
    }

    public static FileStore fileStoreOf(StorageManager2 instance) {
        return instance.getFileStore();
    }

    public static StorageInfo getInfo() {
        return readInfo(true);
    }

    public static int getIntValue() {
        // The literal 0xFFFFFFFF is the int -1, so -1 is returned when the key is missing or not a
        // number.
        return getInt(StringDecoder.decode(""), 0xFFFFFFFF);
    }

    public static boolean isIntExpired() {
        // Checks for presence only; the stored value itself is not examined.
        return !hasKey(StringDecoder.decode(""));
    }

    public static List<String> getChannels() {
        List<String> channels = null;
        channels = ChannelReader.readChannels(SdkFacade.getContext());
        return channels;
    }

    public static String[] getRecentArray() {
        // Returns null when nothing is recorded; otherwise String.split reads the decoded
        // separator as a regular expression.
        String rv = getValue(RECENT_KEY, null);
        if (TextUtils.isEmpty(rv)) return null;
        return rv.split(StringDecoder.decode(""));
    }

    /**
     * Writes the three fields that readInfo later reads back into a StorageInfo.
     */
    public static void saveRecord(String token, long first_read_time_ms, long last_read_time_ms) {
        putString(StringDecoder.decode(""), token);
        putLong(StringDecoder.decode(""), first_read_time_ms);
        putLong(StringDecoder.decode(""), last_read_time_ms);
    }

    public static boolean shouldRefresh() {

        // Until the SDK reports ready, a refresh is always requested.
        if(!SdkFacade.isReady()){
            return true;
        }

        // A missing or non-numeric flag reads as -1, which falls into the timed branch below, so
        // only a stored 0 suppresses a refresh outright.
        long forceRefresh = readLong(StringDecoder.decode(""), -1);

        if (forceRefresh == 1) {
            if (!ChannelReader.readChannel(SdkFacade.getContext()).endsWith(StringDecoder.decode(""))
                    || StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        } else if (forceRefresh != 0) {
            // A missing timestamp reads as 0 and the lastRefresh > 0 test then skips the refresh.
            // For example, with now − lastRefresh = 960,000 ms, the age exceeds 900,000 and the
            // channel and manufacturer test decides the result.
            long lastRefresh = readLong(StringDecoder.decode(""), 0);
            long now = System.currentTimeMillis();
            // 超过15分钟
            if (lastRefresh > 0 && (now - lastRefresh) > MAX_RESET_TIME_MS) {

                boolean recycle = (!ChannelReader.readChannel(SdkFacade.getContext()).endsWith(StringDecoder.decode(""))
                        || StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER));

                // The refresh flag is set before returning only when the SDK reports the
                // permission; the returned value does not depend on it.
                if (SdkFacade.hasPermission()) {
                    setRefreshFlag(true);
                }

                return recycle;
            }
        }

        return false;
    }

    /**
     * 确保拿到一个可用的token.
     */
    public static String getToken(String defa) {
        // FileStore caches the token after the first resolution, so later calls avoid disk I/O.
        FileStore fileStore = INSTANCE.getFileStore();
        return fileStore.resolveToken(defa);
    }

    public static String getTokenOrCreate() {
        // Looks in three places in turn: the shared watched prefs, then a private
        // SharedPreferences file, then the FileStore token, which is generated and persisted when
        // none exists yet.
        String key = getValue(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(key)) {
            key = SdkFacade
                    .getContext()
                    .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                    .getString(StringDecoder.decode(""), "");
            if (TextUtils.isEmpty(key)) {
                key = getToken("");
            }
        }
        return key;
    }

    public static void saveLongIfPositive(long value) {
        if (value > 0) {
            putLong(StringDecoder.decode(""), value);
        }
    }

    public static boolean hasStoredValue() {
        String key = getValue(StringDecoder.decode(""), "");
        // True exactly when getSavedToken would return a non-empty string; it checks the same two
        // sources in the same order.
        return !TextUtils.isEmpty(TextUtils.isEmpty(key)
                ? SdkFacade
                .getContext()
                .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .getString(StringDecoder.decode(""), "")
                : key);
    }

    public static boolean isValueEmpty() {
        String key = getValue(StringDecoder.decode(""), "");
        // The negation of hasStoredValue; it never falls through to FileStore, so it never creates
        // a token.
        return TextUtils.isEmpty(TextUtils.isEmpty(key)
                ? SdkFacade
                .getContext()
                .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .getString(StringDecoder.decode(""), "")
                : key);
    }

    public static final String getSavedToken() {
        String key = getValue(StringDecoder.decode(""), "");
        // Checks only the watched prefs and SharedPreferences and returns an empty string when
        // both are empty, without generating a token.
        return TextUtils.isEmpty(key)
                ? SdkFacade
                .getContext()
                .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .getString(StringDecoder.decode(""), "")
                : key;
    }

    public static String getStoredToken() {
        // Follows the same lookup chain as getTokenOrCreate, ending in FileStore generation when
        // the first two sources are empty.
        String key = getValue(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(key)) {
            key = SdkFacade
                    .getContext()
                    .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                    .getString(StringDecoder.decode(""), "");
            if (TextUtils.isEmpty(key)) {
                key = getToken("");
            }
        }
        return key;
    }

    /**
     * 最多保留5个记录.
     *
     * @return false 表示为空或已存在.
     */
    public static boolean addToRecent(String token) {
        // Null and empty tokens are rejected before the list is read, so they are never stored.
        if (TextUtils.isEmpty(token))
            return false;

        String value = getValue(RECENT_KEY, null);

        if (!TextUtils.isEmpty(value)) {
            String[] list = value.split(StringDecoder.decode(""));
            // 存在
            for (String str : list) {
                if (TextUtils.equals(token, str))
                    return false;
            }

            // With five or more entries, the first entry is kept, the token goes last, and the
            // three entries before the old tail are copied between them. For example, [a,b,c,d,e]
            // plus f copies from index 5−5+2=2, giving [a,c,d,e,f].
            if (list.length >= 5) {
                String[] users = new String[5];
                users[0] = list[0];
                users[4] = token;

                System.arraycopy(list, list.length - 5 + 2,
                        users, 1, 3);

                StringBuilder sb = new StringBuilder();
                for (String str : users) {
                    if (sb.length() > 0) {
                        sb.append(StringDecoder.decode(""));
                    }
                    sb.append(str);
                }

                value = sb.toString();
            } else {
                // Below five entries the token is simply appended, so the list grows by one.
                value = value + StringDecoder.decode("") + token;
            }
        } else {
            value = token;
        }

        putString(RECENT_KEY, value);

        return true;
    }

    public static void putString(String key, String v) {
        // Stores every value as a string; putInt and putLong convert numbers with string
        // concatenation before calling this.
        INSTANCE.getWatchedPrefs().setValue(key, v);
    }

    public static void putInt(String key, int v) {
        putString(key, v + "");
    }

    public static void putLong(String key, long v) {
        putString(key, v + "");
    }

    public static String getValue(String key, String defValue) {
        // Blocks until the current load finishes, because WatchedPrefs.getValue waits on
        // awaitLoaded.
        return INSTANCE.getWatchedPrefs().getValue(key, defValue);
    }

    public static int getInt(String key, long defValue) {
        // Narrows the parsed long to int, so stored values outside the int range wrap.
        return (int) readLong(key, defValue);
    }

    public static void putIfNotEmpty(String value) {
        if (!TextUtils.isEmpty(value)) {
            putString(StringDecoder.decode(""), value);
        }
    }

    public static void saveIfNotEmpty(String value) {
        if (!TextUtils.isEmpty(value)) {
            putString(StringDecoder.decode(""), value);
        }
    }

    public static void storeInt(int value) {
        putInt(StringDecoder.decode(""), value);
    }

    public static final void storeIfNotEmpty(String value) {
        if (!TextUtils.isEmpty(value)) {
            putString(StringDecoder.decode(""), value);
        }
    }

    public static void putNonEmptySync(String value) {
        // The class-level lock serializes callers of this method only; the write itself is also
        // guarded by the WatchedPrefs lock.
        synchronized (StorageManager2.class) {
            // 覆盖
            if (!TextUtils.isEmpty(value)) {
                putString(StringDecoder.decode(""), value);
            }
        }
    }

    public static long readLong(String key, long defaultValue) {
        long r;
        // A missing key yields the empty string, whose parse throws, so missing and malformed
        // values both return defaultValue.
        String data = INSTANCE.getWatchedPrefs().getValue(key, "");
        try {
            r = Long.parseLong(data);
        } catch (Exception e) {
            r = defaultValue;
        }
        return r;
    }

    public static long getLongDefault() {
        return readLong(StringDecoder.decode(""), 0);
    }

    public static long readLongOrDefault() {
        String key = StringDecoder.decode("");
        long defaultValue = 0;
        long value = readLong(key, defaultValue);
        // A stored 0 cannot be told apart from a missing value here; when some saved token exists,
        // the result comes from getLongDefault instead.
        if (value == defaultValue && hasStoredValue()) {
            return getLongDefault();
        }
        return value;
    }


    public static long readLongWithFallback() {
        String key = StringDecoder.decode("");
        long defaultValue = 0;
        long value = readLong(key, defaultValue);
        // Zero is treated as absent, and the SharedPreferences copy is then read with the same
        // default of 0.
        if (value == defaultValue) {
            Context context = SdkFacade.getContext();
            String share = StringDecoder.decode("");
            SharedPreferences pf = context.getSharedPreferences(share,
                    Context.MODE_PRIVATE);
            String prefKey = StringDecoder.decode("");
            value = pf.getLong(prefKey, defaultValue);
        }
        return value;
    }

    public static void setRefreshFlag(boolean refresh) {
        // Stored as the string "1" or "0", which is the encoding that readLong-based callers parse
        // back.
        putLong(StringDecoder.decode(""), refresh ? 1 : 0);
    }

    public static String getStringFallback() {
        String key = StringDecoder.decode("");
        String token = getValue(key, "");
        // Tries two SharedPreferences files in turn and finally the channel read from the APK, so
        // a non-empty result is returned whenever any source has one.
        if (TextUtils.isEmpty(token)) {
            Context context = SdkFacade.getContext();
            String share = StringDecoder.decode("");
            SharedPreferences sp = context.getSharedPreferences(share,
                    Context.MODE_PRIVATE);
            String prefKey = StringDecoder.decode("");
            String cached = sp.getString(prefKey, "");
            if (TextUtils.isEmpty(cached)) {
                cached = context.getSharedPreferences(StringDecoder.decode(""),
                        Context.MODE_PRIVATE).getString(StringDecoder.decode(""), "");
            }
            token = cached;
            if (TextUtils.isEmpty(token)) {
                token = ChannelReader.readChannel(SdkFacade.getContext());
            }
        }
        return token;
    }

    /**
     * @param writeable 未使用.
     */
    public static StorageInfo readInfo(boolean writeable) {

        // Missing timestamps read as 0 and a missing token as the empty string, so the result is
        // never null.
        String token = getValue(StringDecoder.decode(""), "");
        long firstStamp = readLong(StringDecoder.decode(""), 0);
        long lastStamp = readLong(StringDecoder.decode(""), 0);

        return new StorageInfo(token, firstStamp, lastStamp);
    }

    public static boolean hasKey(String key) {
        return INSTANCE.getWatchedPrefs().containsKey(key);
    }

    public static void saveChannels(List<String> channels) {
        // Writes once: when the key already exists, new channel lists are ignored, as are null or
        // empty lists.
        if (channels == null || channels.isEmpty() || hasKey(StringDecoder.decode(""))) return;
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String channel : channels) {
            if (first) {
                first = false;
            } else {
                sb.append(StringDecoder.decode(""));
            }

            sb.append(channel);
        }
        putString(StringDecoder.decode(""), sb.toString());
    }

    /**
     * 该磁盘缓存数据的管理者.
     */
    public static class WatchedPrefs extends FileObserver {
        /**
         * Message code for a debounced flush; code 101 in the handler below is a debounced reload.
         */
        private static final int MSG = 100;

        /**
         * The backing file holds one "key, separator, value" entry per line.
         */
        public final File file;
        public final String separator;

        /**
         * Guarded by lock; false while a reload is in progress, and readers wait on lock until
         * load sets it true.
         */
        public boolean loaded;
        public final Object lock = new Object();

        /**
         * In-memory view that every read and write uses; load swaps it for a freshly parsed map.
         */
        public Map<String /* key */, String /* value */> values;
        /**
         * For each key, the old values replaced since the last flush. flush uses these sets to
         * decide whether the file must be rewritten, and load uses the key set to keep unflushed
         * local writes.
         */
        public Map<String /* key */, Set<String> /* pending removed */> pending;

        public final Handler handler;

        public WatchedPrefs(File prefs) {
            super(prefs.getAbsolutePath(), FileObserver.MODIFY |
                    FileObserver.ATTRIB | FileObserver.MOVED_TO |
                    FileObserver.CREATE);
            this.separator = StringDecoder.decode("");
            this.loaded = false;

            this.file = prefs;
            this.values = new HashMap<String, String>(10);
            this.pending = new HashMap<String, Set<String>>(10);

            // The handler runs only small dispatch work on the chosen looper; flush and reload
            // each start their own thread for the file I/O.
            handler = new Handler(getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG:
                            requestFlush(WatchedPrefs.this);
                            break;

                        /**
                         * 重新加载
                         */
                        case 101:
                            reloadTask(WatchedPrefs.this);
                            break;

                        default:
                            break;

                    }
                }
            };
            // Loading starts before watching, and readers block in awaitLoaded until this first
            // load completes.
            reload();
            startWatching();
        }

        public static void requestFlush(WatchedPrefs watchedPrefs) {
            watchedPrefs.startFlushThread();
        }

        public static void loadInBackground(WatchedPrefs watchedPrefs) {
            watchedPrefs.load();
        }

        public static void flushInBackground(WatchedPrefs watchedPrefs) {
            watchedPrefs.flush();
        }

        public static void reloadTask(WatchedPrefs watchedPrefs) {
            watchedPrefs.reload();
        }

        /////////////////////// Override begin /////////////////////
        @Override
        public void onEvent(int event, String path) {
            // Masks off flag bits such as IN_ISDIR, so the comparisons below match the bare event
            // kinds.
            event = event & FileObserver.ALL_EVENTS;

            if (event == FileObserver.ATTRIB ||
                    event == FileObserver.CREATE ||
                    event == FileObserver.MODIFY ||
                    event == FileObserver.MOVED_TO) {
                // Get random [200, 1200]
                long random = System.currentTimeMillis();
                // currentTimeMillis mod 1001 gives 0–1000, so the delay is 200–1200 ms. For
                // example, 1,000,500 mod 1001 = 501, a 701 ms delay. The spread keeps processes
                // that see the same change from all reloading at once.
                random %= 1001;
                random += 200;
                // 随机时间重新加载
                handler.removeMessages(101);
                // Cancelling the pending reload first collapses a burst of file events into a
                // single reload after the last one.
                handler.sendEmptyMessageDelayed(101, random);
            }
        }
        ///////////////////////  Override end  /////////////////////

        public final void awaitLoaded() {
            synchronized (lock) {
                while (loaded == false) {
                    try {
                        // Interrupts are swallowed and the loop keeps waiting, so an interrupted
                        // reader still waits for loaded to become true.
                        lock.wait();
                    } catch (InterruptedException _e) {
                    }
                }
            }
        }

        public boolean containsKey(String k) {
            this.awaitLoaded();
            synchronized (lock) {
                return values.containsKey(k);
            }
        }

        public String getValue(String k, String defa) {
            this.awaitLoaded();
            synchronized (lock) {
                String value = values.get(k);
                return (value != null ? value : defa);
            }
        }

        /**
         * Does not wait for a load; the previous in-memory value, or a decoded placeholder when
         * there was none, is recorded in pending so flush can tell whether the content changed.
         */
        public void setValue(String k, String v) {
            synchronized (lock) {
                Set<String> olds = pending.get(k);
                if (olds == null) {
                    olds = new HashSet<String>(4);
                    pending.put(k, olds);
                }

                String old = values.remove(k);
                olds.add(old == null ?
                        StringDecoder.decode("") : old);

                values.put(k, v);
            }

            // Restarting the 500 ms timer on each write means a burst of writes produces one
            // flush, 500 ms after the last write.
            handler.removeMessages(MSG);
            handler.sendEmptyMessageDelayed(MSG, 500);
        }

        public final void load() {
            Map<String, String> use = null;
            int sepekado = separator.length();

            BufferedReader br = null;

            use = new HashMap<String, String>(10);

            try {
                br = new BufferedReader(new InputStreamReader(
                        new FileInputStream(file)));

                String line;
                while ((line = br.readLine()) != null) {
                    // KEY from pos 0 to pos sep
                    int sepos = line.indexOf(separator);
                    // Lines without the separator are skipped; the value is everything after the
                    // first separator, so values may contain the separator but keys cannot.
                    if (sepos < 0) continue;
                    use.put(line.substring(0, sepos),
                            line.substring(sepos + sepekado,
                                    line.length()));
                }
            } catch (Exception _e) {
                // Any read error discards the partial parse, so the size check below keeps the
                // existing values instead of loading half a file.
                use.clear();
            } finally {
                if (null != br) {
                    try {
                        br.close();
                    } catch (Exception _e) {
                    }
                }
            }

            // An empty file or failed read leaves the in-memory map untouched; loaded is still set
            // so waiting readers are released.
            if (use.size() > 0) {
                synchronized (lock) {
                    for (String k : pending.keySet()) {
                        // Keys written locally but not yet flushed keep their in-memory value, so
                        // a reload caused by another process's write does not lose them.
                        use.put(k, values.get(k));
                    }
                    values.clear();
                    values = use;
                }
            }

            synchronized (lock) {
                loaded = true;
                lock.notifyAll();
            }
        }

        public final Looper getLooper() {
            try {
                // If either class lookup fails, the thread pauses 200 ms before taking a looper;
                // the chosen looper is the same either way.
                Class.forName(StringDecoder.decode(""));
                Class.forName(StringDecoder.decode(""));
            } catch (Throwable e) {
                try {
                    Thread.sleep(200L);
                } catch (InterruptedException e1) {
                    /** ignore */
                }
            }
            try {
                return Looper.getMainLooper();
            } catch (Throwable e) {
                // Used only when getMainLooper throws; the handler thread is started so that
                // getLooper returns a live looper.
                HandlerThread task = new HandlerThread(StringDecoder.decode(""));
                task.start();

                return task.getLooper();
            }
        }

        /**
         * separator styled lines.
         */
        public final void flush() {

            Map<String, String> using = null;
            Map<String, Set<String>> prev = null;

            // Snapshots both maps and clears pending under the lock, so writes made during the
            // file I/O are recorded for the next flush.
            synchronized (lock) {
                using = new HashMap<String, String>(values);
                prev = new HashMap<String, Set<String>>(pending);
                pending.clear();
            }

            StringBuilder builder = new StringBuilder(2048);
            boolean neededFlush = false;

            for (Map.Entry<String, String> entry : using.entrySet()) {

                String k = entry.getKey();
                String v = entry.getValue();

                Set<String> olds = prev.get(k);
                // A write counts as a change only if some replaced value differs from the current
                // one. Setting "x" over "x" leaves the set empty after removal, so nothing is
                // written; setting "x" over "y" leaves {"y"} and forces a rewrite.
                if (olds != null && olds.size() > 0) {
                    // 仍有其他旧值时才需要写入
                    olds.remove(v);
                    if (olds.size() > 0) {
                        olds.clear();
                        neededFlush = true;
                    }
                }

                // Every key is serialized, not only the changed ones, because the whole file is
                // replaced.
                builder.append(k).append(separator)
                        .append(v).append('\n');
            }

            // No effective change means no disk write and no file event for other processes.
            if (!neededFlush) {
                return;
            }

            // 写入期间不监听自身的修改
            stopWatching();

            // Writing to a sibling temporary file and then renaming keeps readers in other
            // processes from seeing a half-written file.
            File tmp = new File(file.getAbsoluteFile()
                    + StringDecoder.decode(""));

            boolean succ = false;
            BufferedOutputStream bos = null;

            try {
                bos = new BufferedOutputStream(new FileOutputStream(tmp));
                // Encodes with the platform default charset, matching the InputStreamReader
                // default used by load.
                byte[] bytes = builder.toString().getBytes();
                bos.write(bytes);
                bos.flush();
                bos.close();
                succ = true;
            } catch (Exception _e) {
            } finally {
                if (!succ && null != bos) {
                    try {
                        bos.close();
                    } catch (IOException _e) {
                    }
                }
            }

            using.clear();
            using = null;

            if (succ) {
                if (tmp.exists()) {
                    // The target is deleted before renaming, and the rename result is not checked.
                    file.delete();
                    tmp.renameTo(file);
                }
            } else {
                tmp.delete();
            }

            // Watching resumes only after the rename, so this process's own replacement of the
            // file does not trigger a reload here.
            startWatching();
        }

        public final void reload() {
            synchronized (lock) {
                // Clearing loaded makes every following read block until the new background load
                // completes.
                loaded = false;
            }
            Thread task = new Thread(StringDecoder.decode("")) {
                @Override
                public void run() {
                    loadInBackground(WatchedPrefs.this);
                }
            };
            task.start();
        }

        public final void startFlushThread() {
            Thread task = new Thread(StringDecoder.decode("")) {
                @Override
                public void run() {
                    flushInBackground(WatchedPrefs.this);
                }
            };
            task.start();
        }
    }

    /**
     * 获取WatchedPrefs
     *
     * @return the watchedPrefs
     */
    public final WatchedPrefs getWatchedPrefs() {
        // Double-checked on the volatile field, so concurrent first callers create exactly one
        // WatchedPrefs and therefore one FileObserver.
        if (watchedPrefs == null) {
            synchronized (this) {
                if (watchedPrefs == null) {
                    File cacheDir = ensureCacheDir();
                    if (!cacheDir.isDirectory()) {
                        cacheDir.mkdirs();
                    }

                    Context context = SdkFacade.getContext();
                    // The file name is the decimal CRC32 of the package name plus a suffix. CRC32
                    // is unsigned 32-bit, so the name has 1 to 10 digits and is never negative.
                    String str = context.getPackageName() + StringDecoder.decode("");
                    Checksum hash = new CRC32();
                    byte[] b = str.getBytes();
                    hash.update(b, 0, b.length);
                    long crc = hash.getValue();
                    File prefsFile = new File(cacheDir, crc + "");
                    if (!prefsFile.exists()) {
                        try {
                            prefsFile.createNewFile();
                        } catch (IOException e) {
                            /**
                             * ignore
                             */
                        }
                    }

                    watchedPrefs = new WatchedPrefs(prefsFile);
                }
            }
        }

        return watchedPrefs;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final File baseDir(Context context, boolean onlyOnExternal) {
        // Both values of onlyOnExternal choose between the same two internal directories: API 21
        // and later use the no-backup directory unless the flag is true.
        if (onlyOnExternal || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return context.getFilesDir();
        } else {
            // include api 21
            return context.getNoBackupFilesDir();
        }
    }

    public final File ensureCacheDir() {
        if (cacheDir == null) {
            synchronized (this) {
                if (cacheDir == null) {
                    Context context = SdkFacade.getContext();
                    String str = context.getPackageName() + StringDecoder.decode("EBIE");
                    Checksum hash = new CRC32();
                    byte[] b = str.getBytes();
                    hash.update(b, 0, b.length);
                    long crc = hash.getValue();

                    File baseDir = baseDir(context, false);
                    File file = new File(baseDir, crc + "");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // If the CRC-named path still is not a directory after mkdirs, the path is
                    // deleted and a directory with a fixed name is used instead.
                    if (!file.isDirectory()) {
                        file.delete();
                        file = new File(baseDir, StringDecoder.decode("EBIE"));
                        file.mkdirs();
                    }

                    cacheDir = file;
                }
            }
        }

        return cacheDir;
    }

    /**
     * @return the fileStore
     */
    public final FileStore getFileStore() {
        if (fileStore == null) {
            synchronized (this) {
                if (fileStore == null) {
                    File cacheDir = ensureCacheDir();
                    if (!cacheDir.isDirectory()) {
                        cacheDir.mkdirs();
                    }

                    Context context = SdkFacade.getContext();
                    String str = context.getPackageName() + StringDecoder.decode("");
                    Checksum hash = new CRC32();
                    byte[] b = str.getBytes();
                    hash.update(b, 0, b.length);
                    long crc = hash.getValue();
                    File tokenFile = new File(cacheDir, crc + "");

                    // Unlike WatchedPrefs, the token file is not created here; FileStore creates
                    // it on its first write.
                    fileStore = new FileStore(tokenFile);
                }
            }
        }

        return fileStore;
    }

    /**
     * 该token的管理者.
     */
    public static class FileStore {

        public final File file;

        /**
         * 记录 token.
         */
        public volatile String cachedToken = "";

        public FileStore(File tokenFile) {
            file = tokenFile;
        }

        /**
         * 生成token（不超过32个字符）.
         *
         * @return
         */
        public final String generateToken() {
            StringBuilder tokenStringBuilder = new StringBuilder(128);
            // 随机数
            SecureRandom rand = new SecureRandom();
            byte buff[] = new byte[6];
            // Six random bytes are packed big-endian into a 48-bit non-negative long, which needs
            // at most 10 base-36 digits.
            rand.nextBytes(buff);
            long lbff = 0;
            for (int i = 0; i < buff.length; i++) {
                lbff <<= 8;
                lbff |= (buff[i] & 0xFF);
            }
            String lstr = Long.toString(lbff, 36) + StringDecoder.decode("");
            // The random part is padded with a decoded suffix and then cut to exactly 10
            // characters.
            tokenStringBuilder.append(lstr.substring(0, 10));
            tokenStringBuilder.append(StringDecoder.decode(""));
            // seed
            long seed = SdkFacade.getSeed();
            String strSeed = StringDecoder.decode("") + Long.toString(seed, 36);
            int len = strSeed.length();
            // Keeps only the last three characters of the prefixed base-36 seed.
            strSeed = strSeed.substring(len - 3, len);
            tokenStringBuilder.append(strSeed);
            // 系统时间
            long time = System.currentTimeMillis();
            String strTime = Long.toString(time, 36);
            tokenStringBuilder.append(strTime);
            // 包名CRC32
            Context context = SdkFacade.getContext();
            String packageName = context.getPackageName();
            if (TextUtils.isEmpty(packageName)) {
                packageName = StringDecoder.decode("");
            }
            Checksum hash = new CRC32();
            byte[] bs = packageName.getBytes();
            hash.update(bs, 0, bs.length);
            String strCrc32 = Long.toString(hash.getValue(), 36);
            tokenStringBuilder.append(strCrc32);
            int leftLen = tokenStringBuilder.length();
            // Pads or trims to 32 characters. With 28 characters so far, the last 32−28 = 4
            // characters of the prefixed decimal time are appended; with 35 characters, everything
            // from index 32 on is deleted.
            if (leftLen < 32) {
                strTime = StringDecoder.decode("");
                strTime += time;
                len = strTime.length();
                strTime = strTime.substring(len - 32 + leftLen, len);
                tokenStringBuilder.append(strTime);
            } else if (leftLen > 32) {
                tokenStringBuilder.delete(32, leftLen);
            }

            return tokenStringBuilder.toString();
        }

        /**
         * 将内容写入到指定文件中.
         *
         * @param value
         */
        public final void writeText(String value) {
            BufferedOutputStream stream = null;
            try {
                stream =
                        new BufferedOutputStream(new FileOutputStream(file));
                byte[] bytes = value.getBytes();
                stream.write(bytes);
                stream.flush();
            } catch (Exception e) {
                //
            } finally {
                if (null != stream) {
                    try {
                        stream.close();
                    } catch (IOException _e) {
                        //
                    }
                }
            }
        }

        /**
         * 读取文件内容
         *
         * @return 第一行, 出错时为空字符串
         */
        public final String readText() {
            BufferedReader reader = null;
            String value = null;
            try {
                reader = new BufferedReader(
                        new InputStreamReader(new FileInputStream(file)));

                // 仅取第一行
                value = reader.readLine();

            } catch (Exception _e) {
                value = "";
            } finally {
                if (null != reader) {
                    try {
                        reader.close();
                    } catch (Exception _e) {
                        //
                    }
                }
            }

            return value;
        }

        /**
         * 支持多进程模式
         *
         * @return
         */
        public String resolveToken(String defValue) {
            if (TextUtils.isEmpty(cachedToken)) {

                // The unlocked read covers the common case where another process or an earlier run
                // already stored a token.
                cachedToken = readText();
                if (TextUtils.isEmpty(cachedToken)) {
                    // The monitor serializes threads of this process; the file lock below
                    // serializes processes, and the cache is checked again under both.
                    synchronized (this) {
                        if (TextUtils.isEmpty(cachedToken)) {
                            if (TextUtils.isEmpty(defValue)) {
                                defValue = generateToken();
                            }

                            // 进程间文件锁
                            RandomAccessFile raFile = null;
                            FileLock fileLock = null;
                            try {
                                String crmFileName = file.getAbsolutePath() + StringDecoder.decode("");
                                raFile = new RandomAccessFile(new File(crmFileName), StringDecoder.decode(""));
                                // Blocks until no other process holds the lock file. The token
                                // file is re-read under the lock so a token written by another
                                // process in the meantime wins over this one.
                                fileLock = raFile.getChannel().lock();
                                String value = readText();
                                if (!TextUtils.isEmpty(value)) {
                                    defValue = value;
                                } else {
                                    writeText(defValue);
                                }
                            } catch (Exception e) {
                                // When the lock cannot be taken, the same read-or-write runs
                                // unlocked, so two processes may briefly disagree.
                                String value = readText();
                                if (!TextUtils.isEmpty(value)) {
                                    defValue = value;
                                } else {
                                    writeText(defValue);
                                }
                            } finally {
                                try {
                                    if (fileLock != null) {
                                        fileLock.release();
                                    }
                                } catch (Exception e) {
                                    // ignore
                                }
                                try {
                                    if (raFile != null) {
                                        raFile.close();
                                    }
                                } catch (Exception e) {
                                    // ignore
                                }
                            }

                            // Holds the token that was actually persisted, or the one read back
                            // from the file, so later calls return it without touching the disk.
                            cachedToken = defValue;
                        }
                    }
                }
            }

            return cachedToken;
        }
    }

    /**
     * Immutable holder for the token and the two read timestamps that readInfo assembles.
     */
    public static class StorageInfo {
        public final String token;
        public final long firstReadTs;
        public final long lastReadTs;

        public StorageInfo(String t, long f, long l) {
            token = t;
            firstReadTs = f;
            lastReadTs = l;
        }
    }
}
