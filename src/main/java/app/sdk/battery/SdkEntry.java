package app.sdk.battery;

import android.app.Application;

import app.init.core.AttributionCallbacks;
import app.init.core.AttributionInfo;
import framework.sdk.core.registry.AppContext;
import u907u92cu93cu942u930u92eu942u942u91c.u907u907u92bu94bu92bu93eu92b_2;
import u907u92cu93cu942u930u92eu942u942u91c.u92bu91fu91cu91cu92cu92eu932u94bu94b.u930u92cu93cu93eu94bu92e.u932u94bu942u942u942u942u932_2;

/**
 * Module hook into application start-up. Only attribution completion and the service registrant do
 * anything, and both go through the AttributionCallbacks defaults.
 */
public final class SdkEntry implements AttributionCallbacks {

    @Override
    public void onAttributionComplete(Application application, AttributionInfo attributionInfo, boolean isInMainProcess) {
        AttributionCallbacks.DefaultImpls.onAttributionComplete(this, application, attributionInfo, isInMainProcess);
    }

    @Override
    public u932u94bu942u942u942u942u932_2<AppContext, u907u907u92bu94bu92bu93eu92b_2> provideServiceRegistrant() {
        return AttributionCallbacks.DefaultImpls.provideServiceRegistrant(this);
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
