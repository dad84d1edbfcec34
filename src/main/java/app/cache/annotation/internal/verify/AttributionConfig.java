package app.cache.annotation.internal.verify;

import android.app.Application;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import kotlin.jvm.internal.Intrinsics;

import app.core.security.util.StringDecoder;

import app.sdk.internal.init.base.startup.SdkInitializer;

import app.base.net.SdkFacade;

/**
 * Initializes the JVerification SDK and runs preLogin once initialization has reported back.
 */
public final class AttributionConfig extends SdkInitializer {
    public static final AttributionConfig INSTANCE = new AttributionConfig();

    static {
        // Result is not used.
        StringDecoder.decode("");
    }

    /**
     * preLogin callback: records the result.
     */
    public static final void onPreLoginResult(int code, String content) {
        Call call = Call.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(content, StringDecoder.decode(""));
        call.setState(new BatteryInfo.PreLoginResult(code, content));
    }

    /**
     * Init callback: records the result, then starts preLogin.
     */
    public static final void onInitResult(int code, String content) {
        Call call = Call.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(content, StringDecoder.decode(""));
        call.setState(new BatteryInfo.Status(code, content));
        Call.INSTANCE.setState(BatteryInfo.PreLoginPending.INSTANCE);
        JVerificationInterface.preLogin(SdkFacade.getContext(), 5000, AttributionConfig::onPreLoginResult);
    }

    @Override
    public void initialize(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        init();
    }

    public final void init() {
        JVerificationInterface.setDebugMode(false);

        Call.INSTANCE.setState(BatteryInfo.AppContext.INSTANCE);

        JVerificationInterface.init(SdkFacade.getContext(), AttributionConfig::onInitResult);
    }
}
