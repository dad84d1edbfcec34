/*
 * Attribution callbacks for the SDK. Attribution completion goes to the interface's default
 * behaviour, and the service registrant is SdkInitRegistrar. The lifecycle and privacy hooks only
 * check that the application is non-null.
 */
package app.notification.battery;

import android.app.Application;

import app.init.core.AttributionCallbacks;
import app.init.core.AttributionInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import framework.sdk.core.registry.AppContext;

public final class SdkInitListener implements AttributionCallbacks {
    @Override
    public void onAttributionComplete(Application application, AttributionInfo initResult, boolean isDebug) {
        // Delegates to the interface default, passing this listener in as the receiver.
        AttributionCallbacks.AttributionCallbacksDefaults.onAttributionComplete(this, application, initResult, isDebug);
    }

    @Override
    public Function1<AppContext, Unit> provideServiceRegistrant() {
        // When invoked with an AppContext, SdkInitRegistrar registers PrivacyInitAction as the
        // Initializer.
        return SdkInitRegistrar.INSTANCE;
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isDebug, boolean hasNotificationPermission) {
        // Each hook from here on does nothing beyond this check, which throws for a null
        // application.
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onCreate(Application application, boolean hasAttributionPermission, boolean isDebug) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isDebug) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isDebug) {
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
