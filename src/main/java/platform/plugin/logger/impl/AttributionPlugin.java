/*
 * Implements the AttributionCallbacks lifecycle hooks, doing its own work only when the base
 * context is attached: it builds a LoggerInit and hands it to Call.log. The attribution-complete
 * and service-registrant hooks delegate to the interface's default implementations. onCreate and
 * both privacy-agreement hooks only check that the context is non-null.
 */
package platform.plugin.logger.impl;

import static app.core.security.util.StringDecoder.decode;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.log.pretty.Call;
import app.log.pretty.LoggerInit;

import app.init.core.AttributionCallbacks;
import app.init.core.AttributionInfo;

/**
 * Logger Plugin for Android App
 *
 */
public final class AttributionPlugin implements AttributionCallbacks {

    static {
        // Decodes a string when the class is loaded; the result is not used.
        decode("FhMZNgQBHB4DEQ==");
    }

    @Override
    public void onBaseContextAttached(Application context,
                                      boolean isInMainProcess,
                                      boolean isInRemoteProcess) {
        Intrinsics.checkNotNullParameter(context,decode("AxEEGAwRGCsaDhg="));
        // Runs in every process, since neither isInMainProcess nor isInRemoteProcess is consulted.
        LoggerInit init = new LoggerInit();
        Call.log(init);
    }

    @Override
    public void onAttributionComplete(Application app, AttributionInfo param, boolean b) {
        AttributionCallbacks.AttributionCallbacksDefaults.onAttributionComplete(this, app, param, b);
    }

    @Override
    public void onCreate(Application context, boolean isInMainProcess, boolean isInRemoteProcess) {
        // Does no work beyond the null check, and the process flags are ignored.
        Intrinsics.checkNotNullParameter(context, decode("AxEEGAwRGCsaDhg="));
    }

    @Override
    public Function1<framework.sdk.core.registry.AppContext, Unit> provideServiceRegistrant() {
        // Passes this plugin to the shared default as the receiver that it expects.
        return AttributionCallbacks.AttributionCallbacksDefaults.provideServiceRegistrant(this);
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
