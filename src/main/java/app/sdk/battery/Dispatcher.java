/*
 * Defines the contract for dispatching and saving with battery configuration objects, and a
 * locator that returns the implementation registered in AppContext's service map. A caller first
 * resolves through LOCATOR. It then calls dispatch with a request code and a
 * BatteryMonitorConfiguration, or save with a source string and a SaveBatteryConfiguration.
 */
package app.sdk.battery;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.sdk.core.registry.AppContext;
import framework.sdk.core.registry.ServiceNotFoundException;
import battery.config.BatteryMonitorConfiguration;
import battery.config.SaveBatteryConfiguration;

public interface Dispatcher {

    void dispatch(Context context, String str, String str2, int requestCode, BatteryMonitorConfiguration batteryMonitorConfiguration);

    void save(Context context, String str, String source, SaveBatteryConfiguration saveBatteryConfiguration);

    // Looks up the registered implementation under the shared lock; throws if none is registered.
    final class DispatcherLocator {
        public static final DispatcherLocator INSTANCE = new DispatcherLocator();

        public final Dispatcher resolve() {
            Lock reentrantLock = AppContext.INSTANCE.getLock();
            reentrantLock.lock();
            try {
                Object obj = AppContext.INSTANCE.getServices().get(Dispatcher.class);
                if (!(obj instanceof Dispatcher)) {
                    obj = null;
                }
                Dispatcher dispatcher = (Dispatcher) obj;
                if (dispatcher != null) {
                    return dispatcher;
                }
                String name = Dispatcher.class.getName();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "T::class.java.name");
                throw new ServiceNotFoundException(name);
            } finally {
                // Unlocking in finally releases the lock on both the return path and the throw
                // path, so a failed lookup does not leave later lookups blocked.
                reentrantLock.unlock();
            }
        }
    }
    DispatcherLocator LOCATOR = DispatcherLocator.INSTANCE;
}
