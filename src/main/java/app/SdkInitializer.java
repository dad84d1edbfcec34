/*
 * Hooks the app's initialization into the AttributionCallbacks lifecycle. The service registrant
 * it hands out is SdkInitializer$1, which stores PayGuideService.INSTANCE under the VipService key
 * while holding the context's lock, and skips that step when the instance is null. Of the
 * lifecycle methods, only onPrivacyAgreementAgreed does work of its own. Attribution completion is
 * delegated to the interface's default helper.
 */
package app;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.init.core.AttributionCallbacks;
import app.init.core.AttributionInfo;
import app.equity.rights.RightsInitializer;
import app.SessionStore;
import framework.sdk.core.registry.AppContext;

/**
 * Application lifecycle callbacks that register and initialize the paid guide services.
 */
public final class SdkInitializer implements AttributionCallbacks {
    
    @NotNull
    @Override
    public Function1<AppContext, Unit> provideServiceRegistrant() {
        // Returns the one shared instance on every call rather than creating a new lambda.
        return SdkInitializer$1.INSTANCE;
    }

    @Override
    public void onBaseContextAttached(@NotNull Application application, boolean isDebug, boolean isDebuggable) {
    }

    @Override
    public void onCreate(@NotNull Application application, boolean isDebug, boolean isDebuggable) {
    }

    @Override
    public void onPrivacyAgreementAgreed(@NotNull Application application, boolean deferIfApplicable) {
        // Nothing here runs before the user accepts the privacy agreement. The three calls run in
        // a fixed order: rights init, then SessionStore.prepare, then refresh.
        RightsInitializer.instance.init(application);
        SessionStore.INSTANCE.prepare();
        // SdkInitializer$2 ignores the Boolean it receives, so whether the refresh succeeds or
        // fails changes nothing here.
        SessionStore.INSTANCE.refresh(application, SdkInitializer$2.INSTANCE);
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(@NotNull Application application, boolean localPrivacyInfo) {
    }

    @Override
    public void onAttributionComplete(@NotNull Application application, @NotNull AttributionInfo attributionInfo, boolean isFreshInstall) {
        // Fall back to the interface's default behaviour
        AttributionCallbacks.AttributionCallbacksDefaults.onAttributionComplete(this, application, attributionInfo, isFreshInstall);
    }

}
