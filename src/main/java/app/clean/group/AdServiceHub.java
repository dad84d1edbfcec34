/*
 * Declares the module's user-facing entry points, covering battery monitoring, power saving, info
 * pages, permission checks, splash and permission flows, plus a nested accessor that finds the
 * implementation. Callers use ACCESSOR.get(), which reads the shared service map of AppContext
 * under its lock. The implementation must be stored there first under the AdServiceHub class key,
 * which ServiceRegistrant does with PageSetup.instance; otherwise get throws
 * ServiceNotFoundException.
 */
package app.clean.group;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.locks.Lock;

import battery.config.BatteryMonitorConfiguration;
import battery.config.SaveBatteryConfiguration;
import app.permission.dialog.PermissionActivity2;
import app.permission.dialog.CallbackActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import framework.sdk.core.registry.AppContext;
import framework.sdk.core.registry.ServiceNotFoundException;

public interface AdServiceHub {
    /**
     * Shared accessor, so callers write AdServiceHub.ACCESSOR.get() instead of reading the
     * registry themselves.
     */
    Accessor ACCESSOR = Accessor.INSTANCE;

    public void showAppChannel(Context context);

    public void startMonitor(Context context, BatteryMonitorConfiguration batteryMonitorConfiguration);

    public void startSavePower(Context context, SaveBatteryConfiguration saveBatteryConfiguration);

    public void showAbout(Context context);

    public void openPrivacyPolicy(Context context);

    public void openTerms(Context context);

    public boolean hasPermission(Context context);

    public void showSplash(Activity activity, Class<? extends CallbackActivity<?>> callbackActivity, Class<? extends PermissionActivity2<?>> mainActivity, Class<? extends PermissionActivity2<?>> secondActivity, Function0<Unit> dispatcher, Function0<Unit> throwable);

    public void showPermissionRationale(Activity activity, Class<? extends CallbackActivity<?>> callbackActivity, Class<? extends PermissionActivity2<?>> mainActivity, Class<? extends PermissionActivity2<?>> secondActivity, Function0<Unit> dispatcher, Function0<Unit> throwable);

    public String getAppIdentifier(Context context);

    public void openHelp(Context context);

    final class Accessor {
        public static final Accessor INSTANCE = new Accessor();

        // Looks up the registered implementation and fails if none was registered.
        public final AdServiceHub get() {
            // The registry map is shared and written by the registrant under a lock, so the read
            // is guarded too, and finally releases the lock even if the lookup throws.
            Lock mutex = AppContext.INSTANCE.getLock();
            mutex.lock();
            AdServiceHub self;
            try {
                Object service = AppContext.INSTANCE.getServices().get(AdServiceHub.class);
                // A missing entry and an entry of another type both become null here, so both end
                // in the exception below rather than a ClassCastException.
                self = (AdServiceHub) (!(service instanceof AdServiceHub) ? null : service);
            } finally {
                mutex.unlock();
            }
            // The check runs after unlocking, so the exception is thrown without the lock held.
            if (self == null) {
                String name = AdServiceHub.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, "T::class.java.name");
                throw new ServiceNotFoundException(name);
            }
            return self;
        }
    }
}
