package monitor.http;

import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the request listeners set through AsyncHttpCall.setListener. */
public final class ListenerRegistry {
    public static final CopyOnWriteArrayList<Object> LISTENERS = new CopyOnWriteArrayList<>();

    public static void register(Object listener) {
        if (listener != null) LISTENERS.addIfAbsent(listener);
    }
}
