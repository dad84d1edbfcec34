/*
 * Holds process-wide static state for a caching and config component and wires it up once through
 * start(). start() installs bridges and locators, then a new thread builds the TableBase store on
 * its own HandlerThread in the main process, registers receivers and network listeners, preloads
 * ConfigCache and only then sets `ready`. dispatch, dispatchNow and sendKey do nothing until that
 * flag is set. Outside the main process, work is handed off through intents sent to the app's own
 * package or through CCService instead of touching the store. String-keyed callback sets fan
 * results out to listeners, and config reads delegate to ConfigCache.
 */
package app.cache.task.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

import kotlin.Triple;
import kotlin.text.Charsets;

import org.cc.component.CCService;

import kotlin.collections.CollectionsKt;

import app.core.security.util.StringDecoder;

import app.cache5.CacheCommandReceiver;
import app.cache5.CacheEventReceiver;
import app.cache5.CacheRecord;
import app.cache5.VersionBundleWriter;
import app.cache5.EventLogger;
import app.cache5.CacheStore;
import app.cache5.ConfigCache;
import app.cache5.RefreshTrigger;
import app.cache5.ForegroundTracker;
import app.cache5.TableBase;
import app.cache5.ExperimentCenter;

import app.cache.task.ApplicationLifecycleListener;
import app.cache.task.AttributionConfig;
import app.cache.task.TaskRegistry;
import app.core.security.SdkSetup;
import app.core.security.bridge.RemoteConfigBridge;
import app.core.security.thread.BackgroundThread;
import app.core.security.util.DeviceInfo;
import app.core.security.util.FileUtils;
import app.core.security.util.NibbleSwap;
import app.config.remote.RemoteConfig;
import app.config.sync.SyncNotifier;
import app.asset.AssetCache;
import app.asset.store.AssetStore;

@SuppressLint("StaticFieldLeak")
public final class AppContext {
    public static ApplicationLifecycleListener listener;
    public static TableBase store;
    public static TaskRegistry.Call call;
    public static final AppContext INSTANCE = new AppContext();
    /**
     * Only exposed through getBindings; nothing in this class reads or writes entries.
     */
    public static final HashMap<AttributionConfig, Triple<Integer, String, String>> bindings = new HashMap<>();
    /**
     * Callbacks per key, read by dispatchParams; access is guarded by synchronizing on the map
     * itself.
     */
    public static final HashMap<String, HashSet<TaskRegistry.MapCallback>> mapCallbacks = new HashMap<>();
    /**
     * Filled by registerKeys and read by notifyStringCallbacks, both under the map's own monitor.
     */
    public static final HashMap<String, HashSet<TaskRegistry.StringCallback>> stringCallbacks = new HashMap<>();
    /**
     * Flipped once by start() so that repeated calls do no second initialization.
     */
    public static final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Set true as the last step of the background init in start(), after the store and receivers
     * exist.
     */
    public static final AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * Keys that shouldSample always accepts without hashing; guarded by its own monitor.
     */
    public static final HashSet<String> allowlist = new HashSet<>();
    /**
     * Lowercased event names collected in the main process by recordEvents; guarded by
     * synchronizing on the set.
     */
    public static final HashSet<String> pendingEvents;
    public static final String appPackage;
    public static final String otherPackage;
    public static final HashSet<String> knownKeys;
    public static final String networkAction;
    /**
     * Memo of shouldSample answers per key; entries are never removed here, so a later config
     * change does not alter a cached answer.
     */
    public static final HashMap<String, Boolean> checkCache;
    public static boolean mainProcess;
    public static boolean debugEnabled;

    static {
        new HashSet<>();
        pendingEvents = new HashSet<>();
        CollectionsKt.listOf(new String[]{StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")});
        appPackage = NibbleSwap.decode(new byte[]{});
        otherPackage = NibbleSwap.decode(new byte[]{});
        knownKeys = new HashSet<>();
        allowlist.addAll(CollectionsKt.listOf(new String[]{StringDecoder.decode(""),
                StringDecoder.decode("")}));
        allowlist.addAll(CollectionsKt.listOf(new String[]{StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")}));
        knownKeys.addAll(CollectionsKt.listOf(new String[]{appPackage,
                StringDecoder.decode(""), otherPackage,
                StringDecoder.decode(""), StringDecoder.decode("")}));
        String action = NibbleSwap.decode(new byte[]{});
        // A null decode aborts class initialization, so every later use of AppContext fails rather
        // than seeing a null action.
        if (action == null) {
            throw new NullPointerException();
        }
        networkAction = action;
        checkCache = new HashMap<>();
        mainProcess = true;
        debugEnabled = true;
    }

    /**
     * In the main process, events are stored lowercased with Locale.US, so "Foo" and "FOO" become
     * one entry; a null element throws. Other processes pass the array in an intent to
     * CCService.startService.
     */
    public static void recordEvents(String... events) {
        if (SdkSetup.isMainProcess()) {
            synchronized (pendingEvents) {
                for (String event : events) {
                    pendingEvents.add(event.toLowerCase(Locale.US));
                }
            }
            return;
        }
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), events);
        CCService.Companion.startService(intent);
    }

    /**
     * The set is converted to a String[] extra, and setPackage limits delivery to this app; any
     * failure from sendBroadcast is swallowed.
     */
    public static void broadcastRecords(Context context, Set<String> set, long l,
            HashMap<String, ArrayList<CacheRecord.ParcelablePair>> hashMap) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        String key = StringDecoder.decode("");
        String[] keys = set.toArray(new String[0]);
        intent.putExtra(key, keys);
        intent.putExtra(StringDecoder.decode(""), hashMap);
        intent.putExtra(StringDecoder.decode(""), l);
        try {
            context.sendBroadcast(intent);
        } catch (Throwable throwable) {
        }
    }

    /**
     * Sends two bundles to SdkSetup.notifyListener under the same id, the second carrying the
     * server time as a string; start() calls this only on first launch.
     */
    public static final void reportStartup() {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(SdkSetup.isOverseas() ? "" : ""));
        SdkSetup.notifyListener(StringDecoder.decode(""), 84066677, bundle);
        Bundle timeBundle = new Bundle();
        timeBundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        timeBundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        timeBundle.putString(StringDecoder.decode(""), String.valueOf(RemoteConfig.getServerTime()));
        SdkSetup.notifyListener(StringDecoder.decode(""), 84066677, timeBundle);
    }

    /**
     * Allowlisted keys are always true; others go through isSampled, and either answer is cached
     * per key on first call.
     */
    public static boolean shouldSample(String s) {
        if (checkCache.containsKey(s)) {
            return checkCache.get(s);
        }
        boolean sampled;
        synchronized (allowlist) {
            if (allowlist.contains(s)) {
                sampled = true;
            } else {
                sampled = isSampled(s);
            }
            checkCache.put(s, sampled);
        }
        return sampled;
    }

    public static void sendStats(HashMap<String, Integer> hashMap) {
        Intent intent = new Intent(StringDecoder.decode(""));
        Context context = SdkSetup.getContext();
        intent.setPackage(context.getPackageName());
        intent.putExtra(StringDecoder.decode(""), hashMap);
        try {
            context.sendBroadcast(intent);
        } catch (Throwable throwable) {
        }
    }

    public static HashSet<String> getKnownKeys() {
        return knownKeys;
    }

    // A key is sampled when the tens digit of its CRC32 (mod 100) matches the device id's.
    public static boolean isSampled(String s) {
        // With the remote flag off, every key counts as sampled.
        if (!isRemoteEnabled()) {
            return true;
        }
        String deviceId = SdkSetup.getDeviceId();
        CRC32 crc = new CRC32();
        crc.update(deviceId.getBytes(Charsets.UTF_8));
        // Bucket is the tens digit of the CRC mod 100, for example 1234567 gives 67 and bucket 6.
        // A key whose CRC ends in 63 then matches, and one ending in 71 (bucket 7) does not; the
        // result is always 0 to 9 since CRC32 values are non-negative.
        int deviceBucket = (int) (crc.getValue() % 100L) / 10;
        crc.reset();
        crc.update(s.getBytes(Charsets.UTF_8));
        return deviceBucket == (int) (crc.getValue() % 100L) / 10;
    }

    public static boolean isRecentlyStarted() {
        // Elapsed time counts only from 1 to 15000 ms, so 3000 ms gives true, 20000 ms gives
        // false, and 0 or a negative gap from a clock change gives false.
        long l = System.currentTimeMillis() - SdkSetup.getUpdateTime();
        return 1L <= l && 15000L >= l;
    }

    public static void sendCounts(HashMap<String, Integer> hashMap) {
        Intent intent = new Intent(StringDecoder.decode(""));
        Context context = SdkSetup.getContext();
        intent.setPackage(context.getPackageName());
        intent.putExtra(StringDecoder.decode(""), hashMap);
        try {
            context.sendBroadcast(intent);
        } catch (Throwable throwable) {
        }
    }

    public static long getLong(String s, long l) {
        return ConfigCache.getLong(s, l);
    }

    public static final TableBase getStore() {
        return store;
    }

    public static String getNetworkAction() {
        return networkAction;
    }

    public static void dispatch(RefreshTrigger event) {
        // Before background init finishes, events are dropped rather than queued.
        if (!ready.get()) {
            return;
        }
        if (SdkSetup.isMainProcess()) {
            TableBase currentStore = store;
            // In the main process, start() sets the store before `ready`, so this throws only if
            // the store was cleared later.
            if (currentStore == null) {
                throw new NullPointerException();
            }
            TableBase.dispatchEvent(currentStore, event);
            return;
        }
        // Non-main processes cannot reach the store and instead broadcast the event to their own
        // package.
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), event);
        Context context = SdkSetup.getContext();
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Throwable throwable) {
        }
    }

    public static void start(ApplicationLifecycleListener applicationLifecycleListener) {
        // Only the first caller proceeds; later calls return without replacing the listener.
        if (!started.compareAndSet(false, true)) {
            return;
        }
        listener = applicationLifecycleListener;
        boolean isMain = SdkSetup.isMainProcess();
        if (!isMain) {
            CCService.Companion.startService(new Intent());
        }
        FileUtils.mark(EmptyCallback.INSTANCE);
        AssetCache.setLocator(CacheDirProvider.INSTANCE);
        RemoteConfigBridge.setDelegate(new RemoteConfigBridge.Delegate() {
            @Override
            public final String getParam(String s, String s1, String s2) {
                return TaskRegistry.INSTANCE.getParam(s, s1, s2);
            }

            @Override
            public final void subscribe(RemoteConfigBridge.Listener bridgeListener, String... keys) {
                TaskRegistry.INSTANCE.subscribe(new BridgeStringCallback(bridgeListener),
                        Arrays.copyOf(keys, keys.length));
            }

            @Override
            public final String getString(String s, String s1) {
                return TaskRegistry.INSTANCE.getString(s, s1);
            }
        });
        ForegroundTracker.register(SdkSetup.getApplication());
        CacheStore.init();
        new Thread(new Runnable() {
            @Override
            public final void run() {
                Context context = SdkSetup.getContext();
                AssetStore.init(context);
                ApplicationLifecycleListener current = getListener();
                // DeviceInfo is initialized only in FULL mode; a null listener skips it.
                if ((current != null ? current.getMode() : null) == ApplicationLifecycleListener.Mode.FULL) {
                    DeviceInfo.init(SdkSetup.getContext());
                }
                if (isMain) {
                    String threadName = StringDecoder.decode("");
                    HandlerThread thread = new HandlerThread(threadName);
                    thread.start();
                    Looper looper = thread.getLooper();
                    // The store's looper comes from a dedicated HandlerThread, so store work runs
                    // off both the caller and this init thread.
                    setStore(new TableBase(looper, context, (byte) 0));
                    String label = StringDecoder.decode("");
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    // The label extra is added only when non-empty.
                    if (!TextUtils.isEmpty(label)) {
                        bundle.putString(StringDecoder.decode(""), label);
                    }
                    EventLogger.log(bundle, true);
                    String[] events = new String[5];
                    events[0] = getAppPackage();
                    events[1] = StringDecoder.decode("");
                    events[2] = getOtherPackage();
                    events[3] = StringDecoder.decode("");
                    events[4] = StringDecoder.decode("");
                    recordEvents(events);
                    SdkSetup.registerHandler(new VersionBundleWriter());
                    if (SdkSetup.isFirstLaunch()) {
                        reportStartup();
                    }
                    registerNetworkListener();
                    IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
                    filter.addAction(StringDecoder.decode(""));
                    filter.addAction(StringDecoder.decode(""));
                    filter.addAction(StringDecoder.decode(""));
                    filter.addAction(StringDecoder.decode(""));
                    filter.addAction(RemoteConfig.ACTION);
                    filter.addAction(SyncNotifier.ACTION);
                    try {
                        TableBase currentStore = getStore();
                        // The event receiver needs the store, so it is registered only when one
                        // exists; registration errors are ignored.
                        if (currentStore != null) {
                            context.registerReceiver(new CacheEventReceiver(currentStore), filter);
                        }
                    } catch (Exception e) {
                    }
                }
                IntentFilter commandFilter = new IntentFilter(StringDecoder.decode(""));
                commandFilter.addAction(StringDecoder.decode(""));
                commandFilter.addAction(StringDecoder.decode(""));
                try {
                    CacheCommandReceiver receiver = new CacheCommandReceiver();
                    Looper looper = BackgroundThread.get().getLooper();
                    // The command receiver is given the BackgroundThread's looper through a
                    // Handler, so its onReceive runs on that thread instead of the main thread.
                    context.registerReceiver(receiver, commandFilter, null, new Handler(looper));
                } catch (Exception e) {
                }
                ConfigCache.preloadAll();
                // Set last so that dispatchers never see a partly built store or missing
                // receivers.
                getReady().set(true);
            }
        }).start();
        // Runs on the calling thread right away and can finish before the background init above.
        ExperimentCenter.INSTANCE.initialize();
    }

    public static void sendString(String s) {
        Intent intent = new Intent(StringDecoder.decode(""));
        Context context = SdkSetup.getContext();
        intent.setPackage(context.getPackageName());
        intent.putExtra(StringDecoder.decode(""), s);
        try {
            context.sendBroadcast(intent);
        } catch (Throwable throwable) {
        }
    }

    public static int getInt(String s, int i) {
        return ConfigCache.getInt(s, i);
    }

    public static boolean isRemoteEnabled() {
        // Returns true when the config value is missing, because the default is 1.
        return getInt(StringDecoder.decode(""), 1) == 1;
    }

    /**
     * The key array is copied, and an empty one is replaced by a single fixed decoded key. Null or
     * empty keys are skipped, and the HashSet keeps a callback from being added twice under one
     * key.
     */
    public static void registerKeys(TaskRegistry.StringCallback stringCallback, String[] keys) {
        String[] keyCopy = Arrays.copyOf(keys, keys.length);
        if (keyCopy.length == 0) {
            keyCopy = new String[]{StringDecoder.decode("")};
        }
        synchronized (stringCallbacks) {
            for (String key : keyCopy) {
                if (key != null && !TextUtils.isEmpty(key)) {
                    HashSet<TaskRegistry.StringCallback> set = stringCallbacks.get(key);
                    if (set == null) {
                        set = new HashSet<>();
                        stringCallbacks.put(key, set);
                    }
                    set.add(stringCallback);
                }
            }
        }
    }

    public static HashMap<AttributionConfig, Triple<Integer, String, String>> getBindings() {
        return bindings;
    }

    public static final void registerNetworkListener() {
        Context context = SdkSetup.getContext();
        // The default-network callback is used on API 26+ only when the permission check returns
        // granted (0). Otherwise a broadcast receiver listens for networkAction.
        if (Build.VERSION.SDK_INT >= 26
                && ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == 0) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            try {
                // A SecurityException here is swallowed, and the method then returns without
                // registering the receiver.
                connectivityManager.registerDefaultNetworkCallback(new DefaultNetworkCallback());
            } catch (SecurityException securityException) {
            }
            return;
        }
        IntentFilter filter = new IntentFilter(networkAction);
        context.registerReceiver(new NetworkChangeReceiver(), filter);
    }

    public static void sendTime(Context context, long l) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        intent.putExtra(StringDecoder.decode(""), l);
        try {
            context.sendBroadcast(intent);
        } catch (Throwable throwable) {
        }
    }

    /**
     * Callbacks are snapshotted under the lock and invoked outside it, so a callback may register
     * keys without a ConcurrentModificationException. Key-specific callbacks run first, then those
     * under a fixed shared key; a callback in both sets runs twice.
     */
    public static void notifyStringCallbacks(String s) {
        HashSet<TaskRegistry.StringCallback> callbacks;
        synchronized (stringCallbacks) {
            HashSet<TaskRegistry.StringCallback> registered = stringCallbacks.get(s);
            callbacks = new HashSet<>(registered == null
                    ? new HashSet<TaskRegistry.StringCallback>() : registered);
        }
        for (TaskRegistry.StringCallback callback : callbacks) {
            callback.onResult(s);
        }
        HashSet<TaskRegistry.StringCallback> sharedCallbacks;
        synchronized (stringCallbacks) {
            HashSet<TaskRegistry.StringCallback> registered = stringCallbacks.get(StringDecoder.decode(""));
            sharedCallbacks = new HashSet<>(registered == null
                    ? new HashSet<TaskRegistry.StringCallback>() : registered);
        }
        for (TaskRegistry.StringCallback callback : sharedCallbacks) {
            callback.onResult(s);
        }
    }

    public static void flushCall() {
        // Overseas builds flush the call and others start it; with no call set, nothing happens.
        if (SdkSetup.isOverseas()) {
            TaskRegistry.Call currentCall = call;
            if (currentCall != null) {
                currentCall.flush();
            }
            return;
        }
        TaskRegistry.Call currentCall = call;
        if (currentCall != null) {
            currentCall.start();
        }
    }

    public static void sendKey(Context context, String s) {
        // Before `ready` is set, the key is dropped.
        if (!ready.get()) {
            return;
        }
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), s);
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Throwable throwable) {
        }
    }

    public static final void setStore(TableBase tableBase) {
        store = tableBase;
    }

    public static String getString(String s, String s1) {
        return ConfigCache.getString(s, s1);
    }

    public static final String getAppPackage() {
        return appPackage;
    }

    public static final AtomicBoolean getReady() {
        return ready;
    }

    /**
     * Unlike dispatch, this skips the process check and broadcast path and queues directly on the
     * store with a false flag.
     */
    public static void dispatchNow(RefreshTrigger event) {
        if (!ready.get()) {
            return;
        }
        store.queueEvent(event, false);
    }

    /**
     * Returns a copy taken under the lock, so callers can iterate while recordEvents keeps adding.
     */
    public static HashSet<String> getPendingEvents() {
        HashSet<String> copy;
        synchronized (pendingEvents) {
            copy = new HashSet<>(pendingEvents);
        }
        return copy;
    }

    public static boolean isMainProcess() {
        return mainProcess;
    }

    public static ApplicationLifecycleListener getListener() {
        return listener;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static String getParam(String s, String s1, String s2) {
        return ConfigCache.getProperty(s, s1, s2);
    }

    public static final String getOtherPackage() {
        return otherPackage;
    }

    /**
     * Same snapshot-then-invoke order as notifyStringCallbacks: callbacks for the key first, then
     * those under a fixed shared key, each receiving the same map.
     */
    public static void dispatchParams(String s, Map<String, String> map) {
        HashSet<TaskRegistry.MapCallback> callbacks;
        synchronized (mapCallbacks) {
            HashSet<TaskRegistry.MapCallback> registered = mapCallbacks.get(s);
            callbacks = new HashSet<>(registered == null
                    ? new HashSet<TaskRegistry.MapCallback>() : registered);
        }
        for (TaskRegistry.MapCallback callback : callbacks) {
            callback.onResult(s, map);
        }
        HashSet<TaskRegistry.MapCallback> sharedCallbacks;
        synchronized (mapCallbacks) {
            HashSet<TaskRegistry.MapCallback> registered = mapCallbacks.get(StringDecoder.decode(""));
            sharedCallbacks = new HashSet<>(registered == null
                    ? new HashSet<TaskRegistry.MapCallback>() : registered);
        }
        for (TaskRegistry.MapCallback callback : sharedCallbacks) {
            callback.onResult(s, map);
        }
    }

    // Finds a running component of the given class, or creates one when no store exists yet.
    public final CacheTask getModule(Class<? extends CacheTask> cls, boolean create) {
        // When a store exists, only an exact class match is returned, so subclasses do not count,
        // and no match yields null even if create is true. Creation by reflection needs a public
        // constructor taking Context, and any failure is rethrown unchecked.
        try {
            TableBase currentStore = store;
            if (currentStore != null) {
                CacheTask found = null;
                Iterator<CacheTask> iterator = currentStore.components.iterator();
                while (iterator.hasNext()) {
                    CacheTask component = iterator.next();
                    if (component.getClass() == cls) {
                        found = component;
                        break;
                    }
                }
                return found;
            }
            if (create) {
                return cls.getConstructor(Context.class).newInstance(SdkSetup.getContext());
            }
            return null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write `throw sneakyThrow(...)`.
        throw (T) thrown;
    }
}
