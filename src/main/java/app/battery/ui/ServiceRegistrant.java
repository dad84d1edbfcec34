/*
 * Single shared function object that registers AnalyticsTracker.INSTANCE in AppContext.INSTANCE's
 * service map under the EventSink class key. invoke casts its argument to AppContext, runs
 * register, and returns Unit. BatteryUiModule hands this instance out as its service registrant.
 */
package app.battery.ui;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import framework.sdk.core.registry.AppContext;

import app.sdk.battery.EventSink;

public final class ServiceRegistrant extends Lambda implements Function1 {

    public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

    public ServiceRegistrant() {
        // Arity 1 matches the single AppContext argument that invoke accepts.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        register((AppContext) obj);
        return Unit.INSTANCE;
    }

    public final void register(AppContext $this$null) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        AnalyticsTracker eventSink = AnalyticsTracker.INSTANCE;
        if (eventSink != null) {
            // The lock comes from the passed receiver, while the map written is
            // AppContext.INSTANCE's. The finally block releases the lock even if put throws.
            Lock lock = $this$null.getLock();
            lock.lock();
            try {
                AppContext appContext = AppContext.INSTANCE;
                appContext.getServices().put(EventSink.class, eventSink);
                Unit unit = Unit.INSTANCE;
            } finally {
                lock.unlock();
            }
        }
    }
}
