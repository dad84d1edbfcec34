/*
 * Implements the attribution lifecycle callbacks for the privacy-agreement module. Attribution
 * completion goes to the interface's default implementation, and the privacy, attach and create
 * hooks do nothing. The service-registration hook returns the shared ServiceRegistrant function,
 * which the host can then run with its AppContext.
 */
package app.privacy.agreement;

import app.init.core.AttributionCallbacks;
import app.init.core.AttributionInfo;

import framework.sdk.core.registry.AppContext;

/**
 * 隐私协议回调处理 Handler
 */
public final class PrivacyCallbackHandler implements AttributionCallbacks {

    @Override
    public void onAttributionComplete(android.app.Application application, AttributionInfo info, boolean isFirst) {
        // This handler is passed in so the shared default logic runs against this instance.
        AttributionCallbacks.AttributionCallbacksDefaults.onAttributionComplete(this, application, info, isFirst);
    }

    @Override
    public void onPrivacyAgreementAgreed(android.app.Application application, boolean isFirst) {

    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(android.app.Application application, boolean isFirst) {

    }

    @Override
    public void onBaseContextAttached(android.app.Application application, boolean closeSplash, boolean isFirst) {

    }

    @Override
    public void onCreate(android.app.Application application, boolean enforceDefaults, boolean isFirst) {

    }

    @Override
    public kotlin.jvm.functions.Function1<AppContext, kotlin.Unit> provideServiceRegistrant() {
        // 以单例模式提供服务注册
        return ServiceRegistrant.INSTANCE;
    }
}
