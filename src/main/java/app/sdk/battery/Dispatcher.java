package app.sdk.battery;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import service.registry.core.internal.AppContext;
import service.registry.core.internal.ServiceNotFoundException;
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
                // A wrong-typed registry entry is treated as absent, so the caller gets
                // ServiceNotFoundException rather than a ClassCastException.
                if (!(obj instanceof Dispatcher)) {
                    obj = null;
                }
                Dispatcher dispatcher = (Dispatcher) obj;
                if (dispatcher != null) {
                    return dispatcher;
                }
                String name = Dispatcher.class.getName();
                u907u92cu93cu942u930u92eu942u942u91c.u92bu91fu91cu91cu92cu92eu932u94bu94b.u932u93cu92cu91f.u932u94bu942u942u942u942u932_2.ल़बट(name, "T::class.java.name");
                throw new ServiceNotFoundException(name);
            } finally {
                reentrantLock.unlock();
            }
        }
    }
    /**
     * Implicitly static and final, so this is the one locator shared by all callers.
     */
    DispatcherLocator LOCATOR = DispatcherLocator.INSTANCE;
}
