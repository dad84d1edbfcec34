/*
 * Reads and writes named preference files through a CacheService binder that ServiceBinder looks
 * up by one encoded service name. The typed getters fall back to the local MultiProcessPrefs copy
 * when no service is found or the call throws RemoteException or SecurityException. The put
 * methods instead return false. register adds binderResolver, which answers that same name with
 * the lazily built PrefsBinder singleton. getAll reads plain SharedPreferences when
 * PrefsBinder.useLocal is set, and otherwise unpacks a Bundle shipped inside a CursorWindow.
 */
package app.cache.ipc;

import android.content.Context;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.base.net.SdkFacade;
import app.binder.bridge.ServiceBinder;
import app.core.security.util.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RemotePrefs {
    /**
     * Volatile so the double-checked null test in getInstance never sees a half-built PrefsBinder
     * from another thread.
     */
    public static volatile PrefsBinder instance;

    /**
     * Answers only the same encoded name that getService requests, returning this process's
     * PrefsBinder; any other name yields null.
     */
    public static final ServiceBinder.Resolver binderResolver = new ServiceBinder.Resolver() {
        @Override
        public final IBinder resolve(final Context context, final String s) {
            if (StringDecoder.decode("PRIcFRcXHQADExMD").equals(s)) {
                return getBinder(context);
            }
            return null;
        }
    };

    /**
     * Here s names the preference file, s2 the key and s3 the default. A value from the service is
     * returned as is, even null; only a missing service or a thrown exception leads to the local
     * read.
     */
    public static String getString(final Context context, final String s, final String s2, final String s3) {
        try {
            final CacheService service = getService(context);
            if (service != null) {
                return service.getString(s, s2, s3);
            }
        }
        catch (RemoteException ex) {}
        catch (SecurityException ex2) {}
        return MultiProcessPrefs.get(context, s).getString(s2, s3);
    }

    public static PrefsBinder getBinder(final Context context) {
        return getInstance(context);
    }

    /**
     * Unlike getString, a failed remote call is not retried here, because getService is called
     * directly.
     */
    public static List<String> getStringList(final Context context, final String s, final String s2) {
        try {
            final CacheService service = getService(context);
            if (service != null) {
                return service.getStringList(s, s2);
            }
        }
        catch (RemoteException ex2) {}
        catch (SecurityException ex) {}
        // A missing set and an empty set both give null, never an empty list. For example, a
        // stored set {a, b} becomes a two-item list in the set's iteration order.
        final Set<String> stringSet = MultiProcessPrefs.get(context, s).getStringSet(s2, null);
        ArrayList<String> list;
        if (stringSet != null && !stringSet.isEmpty()) {
            list = new ArrayList<String>();
            list.addAll(stringSet);
        }
        else {
            list = null;
        }
        return list;
    }

    /**
     * The converter turns the raw binder into a CacheService proxy with Stub.asInterface. The
     * result can be null, so every caller checks for it.
     */
    public static CacheService getService(final Context context) {
        return (CacheService) ServiceBinder.getService(context, StringDecoder.decode("PRIcFRcXHQADExMD"), new ServiceBinder.InterfaceConverter(
        ) {
            @Override
            public final IInterface convert(final IBinder binder) {
                return CacheService.Stub.asInterface(binder);
            }
        });
    }

    /**
     * Returns true as soon as the service accepts the call. It returns false when no service is
     * found after the retry or RemoteException is thrown. A SecurityException is not caught here,
     * unlike in the getters, so it reaches the caller.
     */
    public static boolean putBoolean(final Context context, final String s, final String s2, final boolean b) {
        try {
            final CacheService serviceSafe = getServiceSafe(context);
            if (serviceSafe != null) {
                serviceSafe.putBoolean(s, s2, b);
                return true;
            }
        }
        catch (RemoteException ex) {}
        return false;
    }

    public static CacheService getServiceSafe(final Context context) {
        final CacheService service = getService(context);
        if (service == null) {
            // Retry the lookup once if the first attempt returned nothing
            return getService(context);
        }
        return service;
    }

    public static boolean putStringList(final Context context, final String s, final String s2, final List<String> list) {
        try {
            final CacheService serviceSafe = getServiceSafe(context);
            if (serviceSafe != null) {
                serviceSafe.putStringList(s, s2, list);
                return true;
            }
        }
        catch (RemoteException ex) {}
        return false;
    }

    /**
     * Double-checked locking builds at most one PrefsBinder per process. It uses the application
     * context where available, so the singleton holds that rather than the caller's context. If
     * getApplicationContext returns null, the given context is kept instead.
     */
    public static final PrefsBinder getInstance(final Context context) {
        if (RemotePrefs.instance == null) {
            synchronized (RemotePrefs.class) {
                if (RemotePrefs.instance == null) {
                    Context applicationContext;
                    if ((applicationContext = context.getApplicationContext()) == null) {
                        applicationContext = context;
                    }
                    RemotePrefs.instance = new PrefsBinder(applicationContext);
                }
            }
        }
        return RemotePrefs.instance;
    }

    /**
     * Returns null, with no local fallback, when no service is found, the window or blob is null,
     * the Bundle has no key set, or RemoteException is thrown. Only the local branch and a decoded
     * Bundle give a map.
     */
    public static Map<String, ?> getAll(final Context context, final String s) {
        if (PrefsBinder.useLocal) {
            return context.getSharedPreferences(s, 0).getAll();
        }
        final CacheService serviceSafe = getService(context);
        CursorWindow window = null;
        if (serviceSafe == null) {
            return null;
        }
        try {
            window = serviceSafe.getAll(s);
            if (window != null) {
                // The whole preference file arrives as a marshalled Bundle in the first cell
                final byte[] blob = window.getBlob(0, 0);
                if (blob != null) {
                    // unmarshall leaves the read position at the end of the data, so it must be
                    // reset to 0 before the Bundle is created. Otherwise createFromParcel would
                    // read nothing.
                    final Parcel obtain = Parcel.obtain();
                    obtain.unmarshall(blob, 0, blob.length);
                    obtain.setDataPosition(0);
                    final Bundle bundle = Bundle.CREATOR.createFromParcel(obtain);
                    obtain.recycle();
                    // Values are copied with bundle.get, so each keeps the type it had in the
                    // Bundle.
                    final HashMap<String, Object> map = new HashMap<String, Object>();
                    final Set<String> keySet = bundle.keySet();
                    if (keySet != null) {
                        for (final String key : keySet) {
                            map.put(key, bundle.get(key));
                        }
                        return map;
                    }
                }
            }
        }
        catch (RemoteException ex) {}
        finally {
            // The finally block closes the window on every path, including the early return of the
            // map and a RemoteException.
            if (window != null) {
                window.close();
            }
        }
        return null;
    }

    /**
     * Delivery is best effort: without a service, or on RemoteException, the bundle is dropped
     * silently and nothing is written locally.
     */
    public static void notifyBundle(final Context context, final String s, final Bundle bundle) {
        try {
            final CacheService service = getService(context);
            if (service != null) {
                service.putBundle(s, bundle);
            }
        }
        catch (RemoteException ex) {}
    }

    public static boolean putLong(final Context context, final String s, final String s2, final long n) {
        try {
            final CacheService serviceSafe = getServiceSafe(context);
            if (serviceSafe != null) {
                serviceSafe.putLong(s, s2, n);
                return true;
            }
        }
        catch (RemoteException ex) {}
        return false;
    }

    /**
     * Like remove, this does nothing when no service is found; the local MultiProcessPrefs file is
     * not touched.
     */
    public static void clear(final Context context, final String s) {
        try {
            final CacheService service = getService(context);
            if (service != null) {
                service.clear(s);
            }
        }
        catch (RemoteException ex) {}
    }

    public static void remove(final Context context, final String s, final String s2) {
        try {
            final CacheService service = getService(context);
            if (service != null) {
                service.remove(s, s2);
            }
        }
        catch (RemoteException ex) {}
    }

    /**
     * Same lookup and fallback as getString: the service value wins, otherwise the local int for
     * key s2, or n if it is absent.
     */
    public static int getInt(final Context context, final String s, final String s2, final int n) {
        try {
            final CacheService service = getService(context);
            if (service != null) {
                return service.getInt(s, s2, n);
            }
        }
        catch (RemoteException ex) {}
        catch (SecurityException ex2) {}
        return MultiProcessPrefs.get(context, s).getInt(s2, n);
    }

    /**
     * Same fallback pattern, reading a long from the local MultiProcessPrefs copy.
     */
    public static long getLong(final Context context, final String s, final String s2, final long n) {
        try {
            final CacheService service = getService(context);
            if (service != null) {
                return service.getLong(s, s2, n);
            }
        }
        catch (RemoteException ex) {}
        catch (SecurityException ex2) {}
        return MultiProcessPrefs.get(context, s).getLong(s2, n);
    }

    /**
     * The legacy wrappers throw away the boolean result, so callers cannot tell whether the write
     * reached the service.
     */
    @Deprecated
    public static void putBooleanLegacy(final Context context, final String s, final String s2, final boolean b) {
        putBoolean(context, s, s2, b);
    }

    @Deprecated
    public static void putIntLegacy(final Context context, final String s, final String s2, final int n) {
        putInt(context, s, s2, n);
    }

    @Deprecated
    public static void putLongLegacy(final Context context, final String s, final String s2, final long n) {
        putLong(context, s, s2, n);
    }

    @Deprecated
    public static void putStringListLegacy(final Context context, final String s, final String s2, final List<String> list) {
        putStringList(context, s, s2, list);
    }

    @Deprecated
    public static void putStringLegacy(final Context context, final String s, final String s2, final String s3) {
        putString(context, s, s2, s3);
    }

    /**
     * Until this runs, ServiceBinder has no resolver that maps the cache service name to
     * getBinder.
     */
    public static void register(final Context context) {
        ServiceBinder.addResolver(RemotePrefs.binderResolver);
    }

    public static boolean putInt(final Context context, final String s, final String s2, final int n) {
        try {
            final CacheService serviceSafe = getServiceSafe(context);
            if (serviceSafe != null) {
                serviceSafe.putInt(s, s2, n);
                return true;
            }
        }
        catch (RemoteException ex) {}
        return false;
    }

    public static boolean putString(final Context context, final String s, final String s2, final String s3) {
        try {
            final CacheService serviceSafe = getServiceSafe(context);
            if (serviceSafe != null) {
                serviceSafe.putString(s, s2, s3);
                return true;
            }
        }
        catch (RemoteException ex) {}
        return false;
    }

    /** One preferences file read and written through this class with the app's context. */
    public static Store getPrefs(final String prefName) {
        return new Store(prefName);
    }

    /**
     * Holds only the file name. Each call fetches SdkFacade's context at that moment and goes
     * through the static methods, so it gets the same service-first and fallback behaviour.
     */
    public static final class Store {
        private final String prefName;

        Store(final String prefName) {
            this.prefName = prefName;
        }

        public long getLong(final String key, final long defaultValue) {
            return RemotePrefs.getLong(SdkFacade.getContext(), prefName, key, defaultValue);
        }

        public boolean putLong(final String key, final long value) {
            return RemotePrefs.putLong(SdkFacade.getContext(), prefName, key, value);
        }
    }

    /**
     * Same fallback pattern. If the service is unavailable or throws, the default b applies only
     * when the local file has no value for s2.
     */
    public static boolean getBoolean(final Context context, final String s, final String s2, final boolean b) {
        try {
            final CacheService service = getService(context);
            if (service != null) {
                return service.getBoolean(s, s2, b);
            }
        }
        catch (RemoteException ex) {}
        catch (SecurityException ex2) {}
        return MultiProcessPrefs.get(context, s).getBoolean(s2, b);
    }
}
