/*
 * Serves shared-preference reads, writes and change subscriptions to other processes as the
 * CacheService binder, using preferences opened from this.context. Reads and writes go straight to
 * SharedPrefsHelper on the calling thread. Listener registrations are moved onto the main thread.
 * There, addListener and removeListener keep one ChangeObserver per preference name and key in the
 * observers map. Each observer listens to its preference file and fans changes out to the remote
 * PrefsListener callbacks it holds. getAll packs a whole file into a Bundle and returns its
 * marshalled bytes in a single-cell CursorWindow.
 */
package app.cache.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import app.core.security.util.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrefsService extends CacheService.Stub {

    /**
     * Bound to the main looper, so listener changes made from binder threads run on the same
     * thread that SharedPreferences uses for change callbacks; this keeps a ChangeObserver
     * broadcast and the count check in removeListener from overlapping when removal goes through
     * postRemoveListener.
     */
    public Handler handler;
    /**
     * Keyed by prefName + key, so a null key turns into the text "null": prefName "a" with key
     * null gives "anull". Holding observers here keeps them strongly reachable, since
     * SharedPreferences does not keep a strong reference to registered listeners.
     */
    public final HashMap<String, ChangeObserver> observers = new HashMap<>();
    public final Context context;

    /**
     * Set to true by each constructor call.
     */
    public static boolean sReady;

    /**
     * Links one preference file, and optionally one key in it, to every remote listener registered
     * for that pair.
     */
    public static final class ChangeObserver implements SharedPreferences.OnSharedPreferenceChangeListener {
        public final RemoteCallbackList<PrefsListener> callbacks = new RemoteCallbackList<>();
        /**
         * Null means changes to any key in the file are forwarded.
         */
        public final String watchedKey;
        public final String watchedPref;

        public ChangeObserver(String prefName, String key) {
            this.watchedPref = prefName;
            this.watchedKey = key;
        }

        @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
            String str2 = this.watchedKey;
            // With a watched key, changes to other keys are dropped; for example, watching "token"
            // ignores a change to "name".
            if (str2 != null && !str2.equals(str)) {
                return;
            }
            RemoteCallbackList<PrefsListener> remoteCallbackList = this.callbacks;
            // beginBroadcast takes a snapshot of the live callbacks and returns their count;
            // finishBroadcast must follow before another broadcast can start.
            int beginBroadcast = remoteCallbackList.beginBroadcast();
            for (int i = 0; i < beginBroadcast; i++) {
                try {
                    // Each listener is called in turn, and any exception it throws is swallowed,
                    // so one dead or failing listener does not stop delivery to the rest.
                    this.callbacks.getBroadcastItem(i).onPreferenceChanged(this.watchedPref, str);
                } catch (Exception unused) {
                }
            }
            this.callbacks.finishBroadcast();
            // With no live callbacks left, for example after every client process died, the
            // observer detaches itself from the file. It stays in the observers map, and a later
            // addListener for the same pair attaches it again.
            if (beginBroadcast == 0) {
                sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
            }
        }
    }

    public PrefsService(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Falls back to the passed context when it has no application context.
        this.context = applicationContext != null ? applicationContext : context;
        sReady = true;
        this.handler = new Handler(Looper.getMainLooper());
    }

    // Run on the main thread by the runnables posted from postAddListener.
    public static void runAddListener(PrefsService service, String prefName, String key, PrefsListener listener) {
        service.addListener(prefName, key, listener);
    }

    // Run on the main thread by the runnables posted from postRemoveListener.
    public static void runRemoveListener(PrefsService service, String prefName, String key, PrefsListener listener) {
        service.removeListener(prefName, key, listener);
    }

    @Override // app.cache.ipc.CacheService
    public void putStringList(String prefName, String key, List<String> list) throws RemoteException {
        // Converting to a set drops duplicates and order: ["b","a","b"] is stored as {"a","b"} and
        // may come back from getStringList in any order.
        final Set hashSet = new HashSet();
        hashSet.addAll(list);
        SharedPrefsHelper.putStringSet(this.context, prefName, key, hashSet);
    }

    @Override // app.cache.ipc.CacheService
    public void putString(String prefName, String key, String value) throws RemoteException {
        SharedPrefsHelper.putString(this.context, prefName, key, value);
    }

    @Override // app.cache.ipc.CacheService
    public void putInt(String prefName, String key, int value) throws RemoteException {
        SharedPrefsHelper.putInt(this.context, prefName, key, value);
    }

    @Override // app.cache.ipc.CacheService
    public void putLong(String prefName, String key, long value) throws RemoteException {
        SharedPrefsHelper.putLong(this.context, prefName, key, value);
    }

    @Override // app.cache.ipc.CacheService
    public void putBoolean(String prefName, String key, boolean value) throws RemoteException {
        SharedPrefsHelper.putBoolean(this.context, prefName, key, value);
    }

    @Override // app.cache.ipc.CacheService
    public void putFloat(String prefName, String key, float value) throws RemoteException {
        SharedPrefsHelper.putFloat(this.context, prefName, key, value);
    }

    @Override // app.cache.ipc.CacheService
    public void putAll(String prefName, Map map) throws RemoteException {
        // Every value in the map must be a String; see SharedPrefsHelper.putAll.
        SharedPrefsHelper.putAll(this.context, prefName, map);
    }

    @Override // app.cache.ipc.CacheService
    public void putBundle(String prefName, Bundle bundle) throws RemoteException {
        SharedPrefsHelper.putBundle(this.context, prefName, bundle);
    }

    @Override // app.cache.ipc.CacheService
    public List<String> getStringList(String prefName, String key) throws RemoteException {
        final Set stringSet = SharedPrefsHelper.getStringSet(this.context, prefName, key);
        // A missing key and an empty stored set both come back as null.
        if (stringSet == null || stringSet.isEmpty()) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(stringSet);
        return arrayList;
    }

    @Override // app.cache.ipc.CacheService
    public String getString(String prefName, String key, String defaultValue) throws RemoteException {
        return SharedPrefsHelper.getString(this.context, prefName, key, defaultValue);
    }

    @Override // app.cache.ipc.CacheService
    public int getInt(String prefName, String key, int defaultValue) throws RemoteException {
        return SharedPrefsHelper.getInt(this.context, prefName, key, defaultValue);
    }

    @Override // app.cache.ipc.CacheService
    public long getLong(String prefName, String key, long defaultValue) throws RemoteException {
        return SharedPrefsHelper.getLong(this.context, prefName, key, defaultValue);
    }

    @Override // app.cache.ipc.CacheService
    public boolean getBoolean(String prefName, String key, boolean defaultValue) throws RemoteException {
        return SharedPrefsHelper.getBoolean(this.context, prefName, key, defaultValue);
    }

    @Override // app.cache.ipc.CacheService
    public float getFloat(String prefName, String key, float defaultValue) throws RemoteException {
        return SharedPrefsHelper.getFloat(this.context, prefName, key, defaultValue);
    }

    @Override // app.cache.ipc.CacheService
    public CursorWindow getAll(String prefName) throws RemoteException {
        Map all = SharedPrefsHelper.getAll(this.context, prefName);
        // A missing or empty preference file yields null rather than an empty window.
        if (all == null || all.isEmpty()) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
            String str = (String) entry.getKey();
            Object value = entry.getValue();
            // Entries with a null key or value are skipped, as are values of any type not handled
            // below.
            if (!(value == null || str == null)) {
                if (value instanceof String) {
                    bundle.putString(str, (String) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(str, ((Integer) value).intValue());
                } else if (value instanceof Long) {
                    bundle.putLong(str, ((Long) value).longValue());
                } else if (value instanceof Float) {
                    bundle.putFloat(str, ((Float) value).floatValue());
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(str, ((Boolean) value).booleanValue());
                } else if (value instanceof List) {
                    bundle.putStringArrayList(str, new ArrayList<>((List) value));
                } else if (value instanceof Set) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.addAll((Set) value);
                    bundle.putStringArrayList(str, new ArrayList<>(arrayList));
                }
            }
        }
        // The Bundle is flattened to raw Parcel bytes so the whole file fits in one blob; a reader
        // must unmarshall these bytes into a Parcel, set its position to 0 and read a Bundle from
        // it.
        Parcel obtain = Parcel.obtain();
        bundle.writeToParcel(obtain, 0);
        byte[] marshall = obtain.marshall();
        // marshall has already copied the bytes out, so the parcel can be recycled before the
        // window is built.
        obtain.recycle();
        CursorWindow cursorWindow = new CursorWindow(StringDecoder.decode("AQ=="));
        // One column and one allocated row give a single cell at row 0, column 0, which putBlob
        // fills with the marshalled bytes.
        cursorWindow.setNumColumns(1);
        cursorWindow.allocRow();
        cursorWindow.putBlob(marshall, 0, 0);
        return cursorWindow;
    }

    @Override // app.cache.ipc.CacheService
    public boolean contains(String prefName, String key) throws RemoteException {
        return SharedPrefsHelper.contains(this.context, prefName, key);
    }

    @Override // app.cache.ipc.CacheService
    public void remove(String prefName, String key) throws RemoteException {
        SharedPrefsHelper.remove(this.context, prefName, key);
    }

    @Override // app.cache.ipc.CacheService
    public void clear(String prefName) throws RemoteException {
        SharedPrefsHelper.clear(this.context, prefName);
    }

    @Override // app.cache.ipc.CacheService
    public void registerListener(String prefName, String key, PrefsListener listener) throws RemoteException {
        // When called from a binder thread, this returns before the observer is attached, because
        // the add runs later on the main thread.
        postAddListener(prefName, key, listener);
    }

    @Override // app.cache.ipc.CacheService
    public void registerListener(String prefName, PrefsListener listener) throws RemoteException {
        // A null key subscribes the listener to every key in the file.
        postAddListener(prefName, null, listener);
    }

    @Override // app.cache.ipc.CacheService
    public void unregisterListener(String prefName, String key, PrefsListener listener) throws RemoteException {
        postRemoveListener(prefName, key, listener);
    }

    @Override // app.cache.ipc.CacheService
    public void unregisterListener(String prefName, PrefsListener listener) throws RemoteException {
        // Removes only a registration made with a null key; a registration for a specific key
        // stays in place.
        postRemoveListener(prefName, null, listener);
    }

    // Adds the listener on the main thread, posting to it when called from elsewhere.
    public final void postAddListener(final String prefName, final String key, final PrefsListener listener) {
        // On the main thread the change is applied at once, so the caller sees it before this
        // returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            addListener(prefName, key, listener);
            return;
        }
        // Posted runnables run in post order on the main looper, so an add followed by a remove
        // from the same thread are applied in that order.
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                PrefsService.runAddListener(PrefsService.this, prefName, key, listener);
            }
        });
    }

    // Removes the listener on the main thread, posting to it when called from elsewhere.
    public final void postRemoveListener(final String prefName, final String key, final PrefsListener listener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            removeListener(prefName, key, listener);
            return;
        }
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                PrefsService.runRemoveListener(PrefsService.this, prefName, key, listener);
            }
        });
    }

    public final void addListener(String prefName, String key, PrefsListener listener) {
        if (listener != null) {
            String str2 = prefName + key;
            ChangeObserver changeObserver = this.observers.get(str2);
            // The first add for a pair creates its observer; later adds for the same pair reuse
            // it.
            if (changeObserver == null) {
                changeObserver = new ChangeObserver(prefName, key);
                this.observers.put(str2, changeObserver);
            }
            // Registered on every add, which also reattaches an observer that detached itself
            // after its callbacks emptied.
            this.context.getSharedPreferences(prefName, 0).registerOnSharedPreferenceChangeListener(changeObserver);
            // RemoteCallbackList identifies callbacks by their binder, so adding the same listener
            // twice keeps one entry; the entry is dropped when the listener's process dies.
            changeObserver.callbacks.register(listener);
        }
    }

    public final void removeListener(String prefName, String key, PrefsListener listener) {
        if (listener != null) {
            // Built the same way as in addListener, so prefName and key must match the
            // registration exactly for the observer to be found.
            String str2 = prefName + key;
            ChangeObserver changeObserver = this.observers.get(str2);
            if (changeObserver != null) {
                changeObserver.callbacks.unregister(listener);
                // beginBroadcast is used here only to read the live callback count; the
                // finishBroadcast below closes it on both paths.
                if (changeObserver.callbacks.beginBroadcast() == 0) {
                    // Once the last listener is gone, detach from the file and drop the map entry
                    // so a later add builds a fresh observer.
                    this.context.getSharedPreferences(prefName, 0).unregisterOnSharedPreferenceChangeListener(changeObserver);
                    this.observers.remove(str2);
                }
                changeObserver.callbacks.finishBroadcast();
            }
        }
    }
}
