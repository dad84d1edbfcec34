/*
 * Lifecycle hooks for the battery protection feature. Only provideServiceRegistrant does work
 * here: the host can run the function it returns against a registry to bind ActivityLauncher.
 * Attribution completion is passed to the interface's default behaviour, and the create, attach
 * and privacy callbacks do nothing.
 */
package app.battery.module.tracking;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.init.core.AttributionCallbacks;
import app.init.core.AttributionInfo;
import framework.sdk.core.registry.AppContext;

public final class BatteryProtectionModule implements AttributionCallbacks {
    @Override
    public void onAttributionComplete(Application application, AttributionInfo attributionInfo, boolean isFirstLaunched) {
        // Passes this module explicitly as the receiver, because the interface default lives in a
        // nested defaults holder.
        AttributionCallbacks.AttributionCallbacksDefaults.onAttributionComplete(this, application, attributionInfo, isFirstLaunched);
    }

    @Override
    public Function1<AppContext, Unit> provideServiceRegistrant() {
        // Always returns the same stateless function, which binds ActivityLauncher to
        // BatteryProtectionLauncher.INSTANCE in the given registry.
        return BatteryProtectionModule$1.INSTANCE;
    }

    /**
     * An empty body, so nothing runs here in either the main or another process, and nothing runs
     * on first launch.
     */
    @Override
    public void onBaseContextAttached(Application application, boolean inMainProcess, boolean isFirstLaunched) {
    }

    @Override
    public void onCreate(Application application, boolean inMainProcess, boolean isFirstLaunched) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isFirstLaunched) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isFirstLaunched) {
    }
}
