/*
 * Plugs into the app's start-up sequence as an attribution callback whose one active role is
 * supplying the registrant that installs the battery dispatcher. The base-context,
 * privacy-agreement and onCreate hooks only check that the application is non-null and do nothing
 * else. The attribution-complete hook forwards to the interface's default behaviour.
 */
package app.bluetooth;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.init.core.AttributionCallbacks;
import app.init.core.AttributionInfo;
import framework.sdk.core.registry.AppContext;

public final class PrivacyCallbackHandler implements AttributionCallbacks {

    @Override
    public Function1<AppContext, Unit> provideServiceRegistrant() {
        // Returns the shared registrant rather than a new lambda, so repeated calls hand back the
        // same object.
        return PrivacyCallbackHandler$1.instance;
    }

    @Override
    public void onBaseContextAttached(Application application, boolean cpDisabled, boolean provideRegistrant) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean cpDisabled) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onAttributionComplete(Application application, AttributionInfo attributionInfo, boolean isFirstAttributionComplete) {
        // Forwards to the interface's default body, passing this handler explicitly as its first
        // argument along with the other values unchanged.
        AttributionCallbacks.AttributionCallbacksDefaults.onAttributionComplete(this, application, attributionInfo, isFirstAttributionComplete);
    }

    @Override
    public void onCreate(Application application, boolean cpDisabled, boolean provideRegistrant) {
        // Nothing happens at onCreate beyond the null check; the dispatcher reaches the service
        // map only through the registrant above.
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean cpDisabled) {
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
