package platform.plugin.logger.impl;

import static app.core.security.util.StringDecoder.decode;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.log.pretty.LogDispatcher;
import app.log.pretty.LoggerInit;

import platform.framework.api.ApplicationPlugin;
import app.init.core.AttributionInfo;

/**
 * Logger Plugin for Android App
 *
 */
public final class AttributionPlugin implements ApplicationPlugin {

    static {
        // Decodes a string when the class is loaded; the result is not used.
        decode("FhMZNgQBHB4DEQ==");
    }

    @Override
    public void onBaseContextAttached(Application context,
                                      boolean isInMainProcess,
                                      boolean isInRemoteProcess) {
        Intrinsics.checkNotNullParameter(context,decode("AxEEGAwRGCsaDhg="));
        LoggerInit init = new LoggerInit();
        LogDispatcher.dispatch(init);
    }

    @Override
    public void onAttributionComplete(Application app, AttributionInfo param, boolean b) {
        ApplicationPlugin.DefaultImpls.attributionComplete(this, app, param, b);
    }

    @Override
    public void onCreate(Application context, boolean isInMainProcess, boolean isInRemoteProcess) {
        Intrinsics.checkNotNullParameter(context, decode("AxEEGAwRGCsaDhg="));
    }

    @Override
    public Function1<services.core.registry.api.ServiceRegistry, Unit> provideServiceRegistrant() {
        return ApplicationPlugin.DefaultImpls.provideServiceRegistrant(this);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application context, boolean isInMainProcess) {
        Intrinsics.checkNotNullParameter(context, decode("AxEEGAwRGCsaDhg="));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application context, boolean isInMainProcess) {
        Intrinsics.checkNotNullParameter(context, decode("AxEEGAwRGCsaDhg="));
    }

}
