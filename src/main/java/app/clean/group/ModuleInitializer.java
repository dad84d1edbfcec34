/*
 * Hooks this module into the app's startup lifecycle. Its only real work is handing out
 * ServiceRegistrant.INSTANCE, which fills the service registry. The attribution callback passes to
 * the interface's default, and the other callbacks only check that application is non-null.
 */
package app.clean.group;

import android.app.Application;

import app.init.core.AttributionCallbacks;
import app.init.core.AttributionInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import framework.sdk.core.registry.AppContext;

public final class ModuleInitializer implements AttributionCallbacks {
    @Override
    public void onAttributionComplete(Application application, AttributionInfo attributionInfo, boolean isMainProcess) {
        AttributionCallbacks.AttributionCallbacksDefaults.onAttributionComplete(this, application, attributionInfo, isMainProcess);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isLowRAM) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isLowRAM) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public Function1<AppContext, Unit> provideServiceRegistrant() {
        // Returns the shared instance each time; invoking it with an AppContext stores the
        // PageRouter and PageSetup instances in the registry.
        return ServiceRegistrant.INSTANCE;
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

}
