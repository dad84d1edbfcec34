/*
 * Defines the callbacks an application-start listener receives: base-context attachment, creation,
 * the privacy-agreement outcome and attribution completion, plus a function that registers
 * services against an AppContext. The nested defaults class holds static bodies that take the
 * listener as an explicit first argument. Each body only null-checks its reference arguments and
 * does nothing more, and provideServiceRegistrant returns the shared no-op lambda. Subinterfaces
 * forward to these statics for their own defaults.
 */
package app.init.core;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import framework.sdk.core.registry.AppContext;

public interface ApplicationLifecycleListener {

    // Default implementations taking the listener as an explicit receiver.
    public static final class ApplicationLifecycleListenerDefaults {

        /**
         * Returns the same singleton on every call, so every listener that keeps this default gets
         * one shared registrant object.
         */
        public static Function1<AppContext, Unit> provideServiceRegistrant(ApplicationLifecycleListener $this) {
            Intrinsics.checkNotNullParameter($this, "this");
            return ApplicationLifecycleListener$ApplicationLifecycleListenerDefaults$1.INSTANCE;
        }

        public static void onBaseContextAttached(ApplicationLifecycleListener $this, Application application, boolean isLaunchNeedBack, boolean shouldBeInit) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(application, "application");
        }

        public static void onAttributionComplete(ApplicationLifecycleListener $this, Application application, AttributionInfo attributionInfo, boolean isColdLaunch) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            // The null-check label for attributionInfo is "attribution", so a null argument is
            // reported under that name rather than the parameter's.
            Intrinsics.checkNotNullParameter(attributionInfo, "attribution");
        }

        public static void onCreate(ApplicationLifecycleListener $this, Application application, boolean isLaunchNeedBack, boolean shouldBeInit) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(application, "application");
        }
        /**
         * The receiver parameter is named after the enclosing class but holds a listener instance,
         * checked the same way as the receiver elsewhere.
         */
        static public void onPrivacyAgreementAgreed(ApplicationLifecycleListener ApplicationLifecycleListenerDefaults, Application application, boolean isColdLaunch) {
            Intrinsics.checkNotNullParameter(ApplicationLifecycleListenerDefaults, "this");
            Intrinsics.checkNotNullParameter(application, "application");
        }

        public static void onPrivacyAgreementDisagreedWhenApplicationOnCreate(ApplicationLifecycleListener $this, Application application, boolean isColdLaunch) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(application, "application");
        }
    }

    public void onAttributionComplete(Application application, AttributionInfo info, boolean shouldRequestAttribution);

    public void onBaseContextAttached(Application application, boolean shouldRequestAttribution, boolean shouldObserve);

    public void onCreate(Application application, boolean shouldRequestAttribution, boolean shouldObserve);

    public void onPrivacyAgreementAgreed(Application application, boolean shouldObserve);

    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean shouldObserve);

    /**
     * Implementations return a function to be applied to an AppContext; the default function does
     * nothing with it.
     */
    public Function1<AppContext, Unit> provideServiceRegistrant();
}
