/*
 * Gathers a listener that is also a module collector, a privacy-agreement source and an
 * attribution provider into one interface. Its static defaults null-check the receiver and
 * reference arguments, then forward to the matching ApplicationLifecycleListener default; getPages
 * is the exception and returns the collector's list instead. Because the forwarded bodies only
 * check for null, each lifecycle default here is a no-op, and provideServiceRegistrant yields the
 * shared no-op lambda.
 */
package app.init.core;

import android.app.Application;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import framework.sdk.core.registry.AppContext;

/**
 * Combines the lifecycle callbacks with ModuleCollector, PrivacyAgreementSource and AttributionProvider.
 * The Defaults class below supplies bodies only for the lifecycle methods and getPages.
 */
public interface ExtendedAttributionListener extends ApplicationLifecycleListener, ModuleCollector, PrivacyAgreementSource, AttributionProvider {

    // Default implementations taking the listener as an explicit receiver.
    public static final class ExtendedAttributionListenerDefaults {

        /**
         * The receiver can be passed on as an ApplicationLifecycleListener because it is one by
         * inheritance; the flag is forwarded without being read.
         */
        public static void onAttributionComplete(ExtendedAttributionListener $this, Application application, AttributionInfo attributionInfo, boolean needBack)
        {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(attributionInfo, "attribution");
            ApplicationLifecycleListener.ApplicationLifecycleListenerDefaults.onAttributionComplete($this, application, attributionInfo, needBack);
        }

        /**
         * The parameter is the receiver even though it shares the class name. The list comes
         * entirely from ModuleCollector.Defaults.
         */
        static public List<ApplicationLifecycleListener> getPages(ExtendedAttributionListener ExtendedAttributionListenerDefaults) {
            // A null receiver throws here, before the collector is asked for anything.
            Intrinsics.checkNotNullParameter(ExtendedAttributionListenerDefaults, "this");
            return ModuleCollector.Defaults.collect(ExtendedAttributionListenerDefaults);
        }
        /**
         * Only the receiver and application are checked; isColdLaunch is passed through untouched.
         */
        public static void onPrivacyAgreementAgreed(ExtendedAttributionListener $this, Application application, boolean isColdLaunch) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            ApplicationLifecycleListener.ApplicationLifecycleListenerDefaults.onPrivacyAgreementAgreed($this, application, isColdLaunch);
        }
        /**
         * Returns the base default's singleton lambda, so every listener that keeps this default
         * shares one registrant object.
         */
        public static Function1<AppContext, Unit> provideServiceRegistrant(ExtendedAttributionListener $this) {
            Intrinsics.checkNotNullParameter($this, "this");
            return ApplicationLifecycleListener.ApplicationLifecycleListenerDefaults.provideServiceRegistrant($this);
        }

        /**
         * Both flags go to the base default, which reads neither of them.
         */
        public static void onBaseContextAttached(ExtendedAttributionListener $this, Application application, boolean isLaunchNeedBack, boolean shouldBeInit) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            ApplicationLifecycleListener.ApplicationLifecycleListenerDefaults.onBaseContextAttached($this, application, isLaunchNeedBack, shouldBeInit);
        }

        /**
         * The cold-launch flag is forwarded without being read, as in onPrivacyAgreementAgreed.
         */
        public static void onPrivacyAgreementDisagreedWhenApplicationOnCreate(ExtendedAttributionListener $this, Application application, boolean isColdLaunch) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            ApplicationLifecycleListener.ApplicationLifecycleListenerDefaults.onPrivacyAgreementDisagreedWhenApplicationOnCreate($this, application, isColdLaunch);
        }
        /**
         * The argument order matches the base onCreate; because both flags are booleans, swapping
         * them here would still compile and go unnoticed.
         */
        public static void onCreate(ExtendedAttributionListener $this, Application application, boolean isLaunchNeedBack, boolean shouldBeInit) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(application, "application");
            ApplicationLifecycleListener.ApplicationLifecycleListenerDefaults.onCreate($this, application, isLaunchNeedBack, shouldBeInit);
        }
    }
}
