package app.sdk.battery;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import service.registry.core.internal.AppContext;
import service.registry.core.internal.ServiceNotFoundException;

/**
 * Callers reach the implementation through LOCATOR. Each call resolves it again from the registry,
 * and nothing is cached here.
 */
public interface ActivityLauncher {

    // Looks up the registered implementation under the shared lock; throws if none is registered.
    final class ActivityLauncherLocator {
        public static final ActivityLauncherLocator INSTANCE = new ActivityLauncherLocator();

        public final ActivityLauncher resolve() {
            Lock reentrantLock = AppContext.INSTANCE.getLock();
            reentrantLock.lock();
            try {
                Object obj = AppContext.INSTANCE.getServices().get(ActivityLauncher.class);
                // A registry entry of another type is treated as absent, so a wrong registration
                // ends in ServiceNotFoundException instead of a ClassCastException.
                if (!(obj instanceof ActivityLauncher)) {
                    obj = null;
                }
                ActivityLauncher activityLauncher = (ActivityLauncher) obj;
                if (activityLauncher != null) {
                    return activityLauncher;
                }
                String name = ActivityLauncher.class.getName();
                u907u92cu93cu942u930u92eu942u942u91c.u92bu91fu91cu91cu92cu92eu932u94bu94b.u932u93cu92cu91f.u932u94bu942u942u942u942u932_2.ल़बट(name, "T::class.java.name");
                throw new ServiceNotFoundException(name);
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    void launch(Context context, String str, String str2);

    ActivityLauncherLocator LOCATOR = ActivityLauncherLocator.INSTANCE;
}
