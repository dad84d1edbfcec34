/*
 * Lifecycle hook object for app startup. It forwards attribution completion and service-registrant
 * creation to the defaults defined on AttributionCallbacks, and leaves the other four callbacks
 * empty.
 */
package app.sdk.battery;

import android.app.Application;

import app.init.core.AttributionCallbacks;
import app.init.core.AttributionInfo;
import framework.sdk.core.registry.AppContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SdkEntry implements AttributionCallbacks {

    @Override
    public void onAttributionComplete(Application application, AttributionInfo attributionInfo, boolean isInMainProcess) {
        // Passes this as the receiver, so the shared default logic runs against this entry.
        AttributionCallbacks.AttributionCallbacksDefaults.onAttributionComplete(this, application, attributionInfo, isInMainProcess);
    }

    @Override
    public Function1<AppContext, Unit> provideServiceRegistrant() {
        // Returns the default's result unchanged: a function that takes the AppContext.
        return AttributionCallbacks.AttributionCallbacksDefaults.provideServiceRegistrant(this);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isInMainProcess, boolean isHotfixEnable) {
        // 无需处理
    }

    @Override
    public void onCreate(Application application, boolean isInMainProcess, boolean isHotfixEnabled) {
        // 无需处理
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isInMainProcess) {
        // 无需处理
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isInMainProcess) {
        // 无需处理
    }
}
