package monitor.net;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import okhttp3.Dispatcher;

/** Keeps the dispatchers of the clients made after start-up, so their calls can be counted. */
public final class ClientTracker {
    public static final Set<Dispatcher> DISPATCHERS = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static void track(Dispatcher dispatcher) {
        DISPATCHERS.add(dispatcher);
    }
}
