/*
 * Extends the lifecycle listener with static defaults for two callbacks. Each default null-checks
 * its arguments and then delegates to ApplicationLifecycleListener's defaults, so attribution
 * completion stays a no-op and the service registrant is the shared no-op lambda.
 */
package app.init.core;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import framework.sdk.core.registry.AppContext;

public interface AttributionCallbacks extends ApplicationLifecycleListener {

    // Default implementations taking the callbacks as an explicit receiver.
    public static final class AttributionCallbacksDefaults {

        public static void onAttributionComplete(AttributionCallbacks $this, Application application, AttributionInfo attributionInfo, boolean needBack)
        {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(attributionInfo, "attribution");
            // The callbacks object can be passed as the listener receiver because
            // AttributionCallbacks extends ApplicationLifecycleListener.
            ApplicationLifecycleListener.ApplicationLifecycleListenerDefaults.onAttributionComplete($this, application, attributionInfo, needBack);
        }

        static public Function1<AppContext, Unit> provideServiceRegistrant(AttributionCallbacks AttributionCallbacksDefaults) {
            Intrinsics.checkNotNullParameter(AttributionCallbacksDefaults, "this");
            return ApplicationLifecycleListener.ApplicationLifecycleListenerDefaults.provideServiceRegistrant(AttributionCallbacksDefaults);
        }
    }
}
