/*
 * Implements attribution lifecycle callbacks for the battery feature. Each callback only logs its
 * arguments when DebugConfig reports debugging, except attribution completion, which defers to the
 * interface defaults. The real work is in provideServiceRegistrant. It hands back a shared
 * function that, when invoked with an AppContext, places the BatteryLauncher singleton into the
 * shared service map under BatteryMonitor.class while holding that context's lock.
 */
package app.battery.monitor.ui;

import android.app.Application;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.init.core.AttributionCallbacks;
import app.init.core.AttributionInfo;
import app.sdk.battery.BatteryMonitor;

import java.util.Map;
import java.util.concurrent.locks.Lock;

import framework.sdk.core.registry.AppContext;

public final class BatteryInitializer implements AttributionCallbacks {

    public final String TAG = "BatteryApp";

    // Registers the battery monitor service under the registry lock
    private static final class ServiceRegistrant extends Lambda implements Function1 {
        /**
         * A single stateless instance is reused, and provideServiceRegistrant returns this same
         * object on every call.
         */
        public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

        @Override
        public Object invoke(Object o) {
            invoke((AppContext) o);
            return Unit.INSTANCE;
        }

        public final void invoke(AppContext receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$this$null");
            BatteryLauncher launcher = BatteryLauncher.INSTANCE;
            // Registration is skipped entirely when the launcher singleton is null.
            if (launcher != null) {
                // The lock is taken before touching the map and released in finally, so other
                // holders of the lock cannot change services mid-update. The lock is still freed
                // if put throws.
                Lock lock = receiver.getLock();
                lock.lock();

                try {
                    Map services = AppContext.INSTANCE.getServices();
                    // put replaces any earlier entry for BatteryMonitor.class, so the latest
                    // registration wins.
                    services.put(BatteryMonitor.class, launcher);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    lock.unlock();
                }

            }
        }

        ServiceRegistrant() {
            // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
            super(1);
        }
    }

    @Override
    public void onBaseContextAttached(@NotNull Application application, boolean isMainProcess, boolean isPrivacyAgreementAgreed) {
        Intrinsics.checkNotNullParameter(application, "application");
        // DebugConfig's flag is a constant false, so this log line and the ones in the other
        // callbacks do not run as the code stands.
        if (DebugConfig.INSTANCE.isDebugEnabled()) {
            Log.i(TAG, "onBaseContextAttached: application: " + application + ", isMainProcess: " + isMainProcess + ", isPrivacyAgreementAgreed: " + isPrivacyAgreementAgreed + '.');
        }
    }

    @Override
    public void onCreate(@NotNull Application application, boolean isMainProcess, boolean isPrivacyAgreementAgreed) {
        Intrinsics.checkNotNullParameter(application, "application");
        if (DebugConfig.INSTANCE.isDebugEnabled()) {
            Log.i(TAG, "onCreate: application: " + application + ", isMainProcess: " + isMainProcess + ", isPrivacyAgreementAgreed: " + isPrivacyAgreementAgreed + '.');
        }
    }

    @Override
    public void onAttributionComplete(@NotNull Application application, @NotNull AttributionInfo info, boolean isMainProcess) {
        // Passes this as the receiver to the interface's default-method holder, so unlike the
        // other callbacks nothing is logged here.
        AttributionCallbacks.AttributionCallbacksDefaults.onAttributionComplete(this, application, info, isMainProcess);
    }

    @Override
    public void onPrivacyAgreementAgreed(@NotNull Application application, boolean isMainProcess) {
        Intrinsics.checkNotNullParameter(application, "application");
        if (DebugConfig.INSTANCE.isDebugEnabled()) {
            Log.i(TAG, "onPrivacyAgreementAgreed: application: " + application + ", isMainProcess: " + isMainProcess + '.');
        }
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(@NotNull Application application, boolean isMainProcess) {
        Intrinsics.checkNotNullParameter(application, "application");
        if (DebugConfig.INSTANCE.isDebugEnabled()) {
            Log.i(TAG, "onPrivacyAgreementDisagreedWhenApplicationOnCreate: application: " + application + ", isMainProcess: " + isMainProcess + '.');
        }
    }

    @Override
    public Function1<AppContext, Unit> provideServiceRegistrant() {
        if (DebugConfig.INSTANCE.isDebugEnabled()) {
            Log.i(TAG, "provideServiceRegistrant: ");
        }
        return ServiceRegistrant.INSTANCE;
    }
}
