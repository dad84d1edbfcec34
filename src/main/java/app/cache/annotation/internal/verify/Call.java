package app.cache.annotation.internal.verify;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import app.core.security.util.StringDecoder;

/**
 * Holds the current SDK setup state and notifies listeners of changes.
 */
public final class Call {
    public static final Call INSTANCE = new Call();

    /** Current state. */
    public static final AtomicReference<BatteryInfo> state = new AtomicReference<>(BatteryInfo.Idle.INSTANCE);
    /** Listeners notified on every state change. */
    public static final List<BaseWorker> listeners = new ArrayList<>();

    /** Update the state and notify listeners. */
    public void setState(BatteryInfo state) {
        Intrinsics.checkNotNullParameter(state, StringDecoder.decode(""));
        synchronized (Call.state) {
            Call.state.set(state);
        }
        synchronized (listeners) {
            for (BaseWorker l : listeners) {
                l.onStateChanged(state);
            }
        }
    }
}
