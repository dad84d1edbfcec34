package app.binder.bridge;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds a named binder service. Resolvers added in this process answer first; otherwise the name
 * is asked of BinderProvider (the process that hosts it, through ContentResolver.call), and the
 * binder it returns is kept while it is alive. With neither, getService returns null.
 */
public final class ServiceBinder {

    /** Gives the binder for a service name, or null when it does not serve that name. */
    public interface Resolver {
        IBinder resolve(Context context, String name);
    }

    /** Wraps a binder in its interface. */
    public interface InterfaceConverter {
        IInterface convert(IBinder binder);
    }

    static final String AUTHORITY_SUFFIX = ".binder";
    static final String METHOD_GET = "getService";
    static final String KEY_BINDER = "binder";

    private static final List<Resolver> RESOLVERS = new CopyOnWriteArrayList<>();
    private static final Map<String, IBinder> REMOTE = new ConcurrentHashMap<>();

    private ServiceBinder() {
    }

    public static void addResolver(Resolver resolver) {
        if (resolver != null && !RESOLVERS.contains(resolver)) {
            RESOLVERS.add(resolver);
        }
    }

    public static IInterface getService(Context context, String name, InterfaceConverter converter) {
        IBinder binder = resolveLocal(context, name);
        if (binder == null) {
            binder = resolveRemote(context, name);
        }
        return binder != null ? converter.convert(binder) : null;
    }

    static IBinder resolveLocal(Context context, String name) {
        for (Resolver resolver : RESOLVERS) {
            IBinder binder = resolver.resolve(context, name);
            if (binder != null) {
                return binder;
            }
        }
        return null;
    }

    private static IBinder resolveRemote(Context context, String name) {
        IBinder cached = REMOTE.get(name);
        if (cached != null && cached.isBinderAlive()) {
            return cached;
        }
        REMOTE.remove(name);
        try {
            Uri uri = Uri.parse("content://" + context.getPackageName() + AUTHORITY_SUFFIX);
            Bundle result = context.getContentResolver().call(uri, METHOD_GET, name, null);
            IBinder binder = result != null ? result.getBinder(KEY_BINDER) : null;
            if (binder != null) {
                REMOTE.put(name, binder);
            }
            return binder;
        } catch (RuntimeException e) {
            // No provider declared, or its process is gone.
            return null;
        }
    }
}
