/*
 * Defines a service contract whose single operation launches something from a Context and two
 * strings, paired with a locator that fetches whatever implementation is registered in
 * AppContext's service map. Callers go through LOCATOR.resolve() and then call launch. The map is
 * read under AppContext's lock, and a missing entry becomes a ServiceNotFoundException.
 */
package app.sdk.battery;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.sdk.core.registry.AppContext;
import framework.sdk.core.registry.ServiceNotFoundException;

public interface ActivityLauncher {

    // Looks up the registered implementation under the shared lock; throws if none is registered.
    final class ActivityLauncherLocator {
        public static final ActivityLauncherLocator INSTANCE = new ActivityLauncherLocator();

        public final ActivityLauncher resolve() {
            Lock reentrantLock = AppContext.INSTANCE.getLock();
            reentrantLock.lock();
            try {
                Object obj = AppContext.INSTANCE.getServices().get(ActivityLauncher.class);
                // An entry stored under this key but of another type is treated as absent, so it
                // also ends in the exception rather than a ClassCastException.
                if (!(obj instanceof ActivityLauncher)) {
                    obj = null;
                }
                ActivityLauncher activityLauncher = (ActivityLauncher) obj;
                if (activityLauncher != null) {
                    return activityLauncher;
                }
                String name = ActivityLauncher.class.getName();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "T::class.java.name");
                throw new ServiceNotFoundException(name);
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    void launch(Context context, String str, String str2);

    ActivityLauncherLocator LOCATOR = ActivityLauncherLocator.INSTANCE;
}
