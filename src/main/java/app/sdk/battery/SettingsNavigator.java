package app.sdk.battery;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.locks.Lock;

import service.registry.core.internal.AppContext;
import service.registry.core.internal.ServiceNotFoundException;
import u907u92cu93cu942u930u92eu942u942u91c.u907u907u92bu94bu92bu93eu92b_2;

public interface SettingsNavigator {

    // Fills in the default arguments of startMainActivity.
    final class SettingsNavigatorDefaults {
        /**
         * A non-null obj marks a super call, which this form rejects. Bit 2 of i marks the
         * consumer as omitted.
         */
        public static void startMainActivity(SettingsNavigator settingsNavigator, Context context, u907u92cu93cu942u930u92eu942u942u91c.u92bu91fu91cu91cu92cu92eu932u94bu94b.u930u92cu93cu93eu94bu92e.u932u94bu942u942u942u942u932_2 consumer, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startMainActivity");
            }
            // Only bit 2 is checked. With i = 2 the passed consumer is discarded and null is
            // forwarded. With i = 0 it is passed through. The context has no default bit and is
            // always forwarded.
            if ((i & 2) != 0) {
                consumer = null;
            }
            settingsNavigator.startMainActivity(context, consumer);
        }
    }

    // Looks up the registered implementation under the shared lock; throws if none is registered.
    final class SettingsNavigatorLocator {
        public static final SettingsNavigatorLocator INSTANCE = new SettingsNavigatorLocator();

        public final SettingsNavigator resolve() {
            Lock reentrantLock = AppContext.INSTANCE.getLock();
            reentrantLock.lock();
            try {
                Object obj = AppContext.INSTANCE.getServices().get(SettingsNavigator.class);
                // An entry registered under this key but of another type counts as missing and
                // leads to ServiceNotFoundException.
                if (!(obj instanceof SettingsNavigator)) {
                    obj = null;
                }
                SettingsNavigator settingsNavigator = (SettingsNavigator) obj;
                if (settingsNavigator != null) {
                    return settingsNavigator;
                }
                String name = SettingsNavigator.class.getName();
                u907u92cu93cu942u930u92eu942u942u91c.u92bu91fu91cu91cu92cu92eu932u94bu94b.u932u93cu92cu91f.u932u94bu942u942u942u942u932_2.ल़बट(name, "T::class.java.name");
                throw new ServiceNotFoundException(name);
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    void open(Context context);

    void setEnabled(Context context, boolean z);

    void startMainActivity(Context context, u907u92cu93cu942u930u92eu942u942u91c.u92bu91fu91cu91cu92cu92eu932u94bu94b.u930u92cu93cu93eu94bu92e.u932u94bu942u942u942u942u932_2<? super Intent, u907u907u92bu94bu92bu93eu92b_2> consumer);

    Intent createIntent(Context context, String str);

    /**
     * Interface fields are implicitly static and final, so every caller shares this one locator.
     */
    SettingsNavigatorLocator LOCATOR = SettingsNavigatorLocator.INSTANCE;

}
