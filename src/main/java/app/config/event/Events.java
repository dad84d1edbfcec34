package app.config.event;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import analytics.stub.SentEvents;
import app.base.net.SdkFacade;
import app.prefs.sync.DefaultConfig;

/**
 * The SDK's runtime hub behind SdkFacade: the bound config that answers the app values, the
 * listeners that add fields to each outgoing report, the host bridge (remote settings), the
 * report receiver and the experiments decoder.
 */
public final class Events {

    /** Adds fields to a report bundle before it is sent. */
    public interface Listener {
        void onEvent(Bundle bundle, Context context);
    }

    /** The host's side: log dispatch, value lookups and remote settings. */
    public interface Bridge {
        void dispatch(SdkFacade.LogCallback callback, String... args);

        String resolve(String databasePath, String namespace, String key);

        String getSetting(String key, String defaultValue);
    }

    /** Receives the reports sent through SdkFacade.notifyListener. */
    public interface Receiver {
        void onReceive(String section, int what, Bundle bundle);
    }

    /** Gives the JSON of the running experiments. */
    public interface Decoder {
        String decode();
    }

    private static volatile DefaultConfig config;
    private static volatile Bridge bridge;
    private static volatile Decoder decoder;
    private static final List<Listener> LISTENERS = new ArrayList<>();

    /**
     * Without a receiver set by the host, reports go to the analytics stand-in, after every
     * listener has added its fields.
     */
    private static final Receiver DEFAULT_RECEIVER = (section, what, bundle) -> {
        Bundle out = bundle != null ? bundle : new Bundle();
        Context context = getInstance().getContext();
        for (Listener listener : listeners()) {
            listener.onEvent(out, context);
        }
        Map<String, Object> fields = new TreeMap<>();
        for (String key : out.keySet()) {
            fields.put(key, out.get(key));
        }
        fields.put("section", section);
        fields.put("what", what);
        SentEvents.record(section, fields);
    };
    private static volatile Receiver receiver = DEFAULT_RECEIVER;

    private Events() {
    }

    public static DefaultConfig getInstance() {
        DefaultConfig bound = config;
        return bound != null ? bound : DefaultConfig.getInstance();
    }

    public static void bindConfig(DefaultConfig value) {
        config = value;
    }

    public static void addListener(Listener listener) {
        if (listener == null) return;
        synchronized (LISTENERS) {
            if (!LISTENERS.contains(listener)) LISTENERS.add(listener);
        }
    }

    private static List<Listener> listeners() {
        synchronized (LISTENERS) {
            return new ArrayList<>(LISTENERS);
        }
    }

    public static Bridge getBridge() {
        return bridge;
    }

    public static void setBridge(Bridge value) {
        bridge = value;
    }

    public static Receiver getReceiver() {
        return receiver;
    }

    public static void setReceiver(Receiver value) {
        receiver = value != null ? value : DEFAULT_RECEIVER;
    }

    public static void setDecoder(Decoder value) {
        decoder = value;
    }

    /** The running experiments as JSON, or null when no decoder is set. */
    public static String decodeExperiments() {
        Decoder current = decoder;
        return current != null ? current.decode() : null;
    }
}
