/*
 * Hooks the battery UI into application lifecycle callbacks. provideServiceRegistrant hands back
 * the ServiceRegistrant singleton, which registers AnalyticsTracker as the EventSink when it is
 * invoked with an AppContext. Attribution completion is passed to the interface's default handler.
 * The creation and privacy callbacks only check that the application is non-null.
 */
package app.battery.ui;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import framework.sdk.core.registry.AppContext;

import app.init.core.AttributionCallbacks;
import app.init.core.AttributionInfo;

public final class BatteryUiModule implements AttributionCallbacks {
    @Override
    public Function1<AppContext, Unit> provideServiceRegistrant() {
        return ServiceRegistrant.INSTANCE;
    }

    @Override
    public void onAttributionComplete(Application application, AttributionInfo attributionInfo, boolean isNew) {
        AttributionCallbacks.AttributionCallbacksDefaults.onAttributionComplete(this, application, attributionInfo, isNew);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isAgreedPrivacyAgreement) {
        // Only the non-null check runs here; the process and privacy flags are ignored, as in the
        // next three callbacks.
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isAgreedPrivacyAgreement) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isFirstAgreement) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isDisagreeJustNow) {
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
