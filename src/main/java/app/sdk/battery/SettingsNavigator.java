/*
 * Declares navigation operations on a Context: opening, enabling or disabling, starting a main
 * activity, and building an Intent from a string, plus a locator for the registered
 * implementation. SettingsNavigatorDefaults supplies the default for startMainActivity's optional
 * consumer, a function that receives an Intent, so callers can omit it. Every path goes through
 * LOCATOR.resolve(), which reads AppContext's service map under its lock.
 */
package app.sdk.battery;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.locks.Lock;

import framework.sdk.core.registry.AppContext;
import framework.sdk.core.registry.ServiceNotFoundException;
import kotlin.Unit;

public interface SettingsNavigator {

    // Fills in the default arguments of startMainActivity.
    final class SettingsNavigatorDefaults {
        public static void startMainActivity(SettingsNavigator settingsNavigator, Context context, kotlin.jvm.functions.Function1 consumer, int i, Object obj) {
            // A non-null trailing argument throws at once, so this helper accepts only calls that
            // pass null there.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startMainActivity");
            }
            // Bit 2 of the mask marks the consumer as omitted. A mask of 2 passes null as the
            // consumer, and a mask of 0 passes the given consumer through unchanged.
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
                if (!(obj instanceof SettingsNavigator)) {
                    obj = null;
                }
                SettingsNavigator settingsNavigator = (SettingsNavigator) obj;
                if (settingsNavigator != null) {
                    return settingsNavigator;
                }
                String name = SettingsNavigator.class.getName();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "T::class.java.name");
                throw new ServiceNotFoundException(name);
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    void open(Context context);

    void setEnabled(Context context, boolean z);

    void startMainActivity(Context context, kotlin.jvm.functions.Function1<? super Intent, Unit> consumer);

    Intent createIntent(Context context, String str);

    SettingsNavigatorLocator LOCATOR = SettingsNavigatorLocator.INSTANCE;

}
