/*
 * Fans Android application lifecycle, privacy and attribution events out to a lazily built list of
 * listeners: the modules the wrapped application collects, then the application itself.
 * attachBaseContext first runs every listener's service registrant on AppContext.INSTANCE and then
 * reports onBaseContextAttached. initialize reports onCreate and then branches on whether the
 * privacy agreement is already agreed. If it is, the agreed event goes through OnceRunner, and
 * attribution comes from the cached value or from AttributionObservable; if not, it waits on Call,
 * watches attribution and reports the disagreement at once. Privacy and attribution queries go to
 * the wrapped application alone.
 */
package app.init.core;

import android.app.Application;
import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Observer;

import common.util.process.core.ProcessUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import framework.sdk.core.registry.AppContext;
import kotlin.collections.CollectionsKt;

/**
 * The bound makes the wrapped application a listener, a module collector, a privacy source and an
 * attribution provider at once, so one object supplies the listener list and the answers this
 * class delegates.
 */
public final class EventTracker<T extends ApplicationLifecycleListener & ModuleCollector & PrivacyAgreementSource & AttributionProvider>
        implements ApplicationLifecycleListener, PrivacyAgreementSource, AttributionProvider {
    /**
     * The wrapped application, which is also the last entry in the callback list.
     */
    public final T runAloneApplication;
    /**
     * Built on the first getCallbacks call, under a lock so that concurrent first calls build it
     * once; later changes to what collect returns are not picked up.
     */
    public final Lazy callbacks$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new CallbacksLoader());

    public EventTracker(T runAloneApplication) {
        Intrinsics.checkNotNullParameter(runAloneApplication, "runAloneApplication");
        this.runAloneApplication = runAloneApplication;
    }

    /**
     * Static accessors that let CallbacksLoader and the service-registrant function reach this
     * instance's state.
     */
    public static final ApplicationLifecycleListener getRunAloneApplication(EventTracker tracker) {
        return tracker.runAloneApplication;
    }

    public static final List callbacksOf(EventTracker tracker) {
        return tracker.getCallbacks();
    }

    public final List<ApplicationLifecycleListener> getCallbacks() {
        return (List) callbacks$delegate.getValue();
    }

    @Override
    public AttributionInfo getAttribution(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return runAloneApplication.getAttribution(context);
    }

    @Override
    public boolean isPrivacyAgreementAgreed(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return runAloneApplication.isPrivacyAgreementAgreed(context);
    }


    @Override
    public void onAttributionComplete(Application application, AttributionInfo attributionFinal, boolean natural) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(attributionFinal, "attribution");

        Iterator iterator = getCallbacks().iterator();

        while (iterator.hasNext()) {
            ApplicationLifecycleListener lifecycleListener = (ApplicationLifecycleListener) iterator.next();
            lifecycleListener.onAttributionComplete(application, attributionFinal, natural);
        }

    }

    @Override
    public void onBaseContextAttached(Application application, boolean natural, boolean privacyAgreementAgreed) {
        Intrinsics.checkNotNullParameter(application, "application");

        Iterator iterator = getCallbacks().iterator();

        while (iterator.hasNext()) {
            ApplicationLifecycleListener lifecycleListener = (ApplicationLifecycleListener) iterator.next();
            lifecycleListener.onBaseContextAttached(application, natural, privacyAgreementAgreed);
        }

    }

    @Override
    public void onCreate(Application application, boolean natural, boolean privacyAgreementAgreed) {
        Intrinsics.checkNotNullParameter(application, "application");

        Iterator iterator = getCallbacks().iterator();

        while (iterator.hasNext()) {
            ApplicationLifecycleListener lifecycleListener = (ApplicationLifecycleListener) iterator.next();
            lifecycleListener.onCreate(application, natural, privacyAgreementAgreed);
        }

    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean natural) {
        Intrinsics.checkNotNullParameter(application, "application");
        Iterator iterator = getCallbacks().iterator();
        while (iterator.hasNext()) {
            ApplicationLifecycleListener lifecycleListener = (ApplicationLifecycleListener) iterator.next();
            lifecycleListener.onPrivacyAgreementAgreed(application, natural);
        }

    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean natural) {
        Intrinsics.checkNotNullParameter(application, "application");

        Iterator iterator = getCallbacks().iterator();
        while (iterator.hasNext()) {
            ApplicationLifecycleListener lifecycleListener = (ApplicationLifecycleListener) iterator.next();
            lifecycleListener.onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, natural);
        }

    }

    @Override
    public Function1<AppContext, Unit> provideServiceRegistrant() {
        return new Function1<AppContext, Unit>() {
            @Override
            public Unit invoke(AppContext p1) {
                invoke2(p1);
                return Unit.INSTANCE;
            }

            public final void invoke2(AppContext $this$null) {
                Intrinsics.checkNotNullParameter($this$null, "$this$null");
                Iterator iterator = callbacksOf(EventTracker.this).iterator();
                while (iterator.hasNext()) {
                    ApplicationLifecycleListener lifecycleListener = (ApplicationLifecycleListener) iterator.next();
                    lifecycleListener.provideServiceRegistrant().invoke($this$null);
                }
            }
        };
    }


    public final void initialize(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");

        // Here natural means the main process. Agreement is read here and read again in the branch
        // below, so a change between the two reads picks the branch by the second value.
        this.onCreate(application, ProcessUtils.isMainProcess(), this.isPrivacyAgreementAgreed((Context) application));
        if (this.isPrivacyAgreementAgreed((Context) application)) {
            // Agreement was already given, so the agreed event goes straight to OnceRunner.runOnce
            // instead of waiting for Call.
            OnceRunner.INSTANCE.runOnce((Function0) (new Function0() {
                @Override
                public Object invoke() {
                    invokeAgreed();
                    return Unit.INSTANCE;
                }

                public final void invokeAgreed() {
                    EventTracker.this.onPrivacyAgreementAgreed((Application) application, ProcessUtils.isMainProcess());
                }
            }));
            // A non-null attribution from the application is handed straight to AttributionGate;
            // null means it is not known yet, so observeAttribution waits for
            // AttributionObservable to publish it.
            AttributionInfo attributionCache = EventTracker.this.getAttribution((Context) application);
            if (attributionCache != null) {
                AttributionGate.INSTANCE.runOnce(attributionCache, (Function1) (new Function1<AttributionInfo, Unit>() {
                    public Unit invoke(AttributionInfo attribution) {
                        filter(attribution);
                        return Unit.INSTANCE;
                    }

                    public final void filter(AttributionInfo attributionFiltered) {
                        Intrinsics.checkNotNullParameter(attributionFiltered, "attributionFiltered");
                        EventTracker.this.onAttributionComplete((Application) application, attributionFiltered, ProcessUtils.isMainProcess());
                    }
                }));
            } else {
                this.observeAttribution(application);
            }
        } else {
            // Not agreed yet, so a listener is registered on Call; on its first notification it
            // passes the agreed event to OnceRunner.runOnce.
            Call.INSTANCE.addListener((Call.ChangeListener) (new Call.ChangeListener() {
                @Override
                public void onChanged(Call observable) {
                    Intrinsics.checkNotNullParameter(observable, "observable");
                    // Removing itself means later notifyChanged calls skip this listener;
                    // Observable copies its observer array before notifying, so removal during
                    // dispatch is allowed.
                    observable.deleteObserver((Observer) this);
                    OnceRunner.INSTANCE.runOnce((Function0) (new Function0() {
                        public Object invoke() {
                            invokeAgreed();
                            return Unit.INSTANCE;
                        }

                        public final void invokeAgreed() {
                            EventTracker.this.onPrivacyAgreementAgreed((Application) application, ProcessUtils.isMainProcess());
                        }
                    }));
                }
            }));
            // Attribution is watched even before agreement, and the disagreement event is sent
            // only after both observers are registered.
            this.observeAttribution(application);
            this.onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, ProcessUtils.isMainProcess());
        }

    }

    /**
     * Service registrants run before onBaseContextAttached, so every registrant has run by the
     * time listeners receive the attach event.
     */
    public final void attachBaseContext(Context base, Application application) {
        Intrinsics.checkNotNullParameter(base, "base");
        Intrinsics.checkNotNullParameter(application, "application");
        provideServiceRegistrant().invoke(AppContext.INSTANCE);
        // natural is true only when the current process name equals the package name: package pkg
        // in process pkg gives true, while process pkg:worker gives false.
        this.onBaseContextAttached(application, Intrinsics.areEqual(base.getPackageName(), ProcessUtils.getCurrentProcessName()), isPrivacyAgreementAgreed((Context) application));
    }

    /**
     * Registers an observer on AttributionObservable. On the first change, the observer passes the
     * new attribution to AttributionGate.runOnce, whose callback reports onAttributionComplete
     * with the main-process flag.
     */
    public final void observeAttribution(Application application) {
        AttributionObservable.INSTANCE.addAttributionObserver((AttributionObservable.AttributionObserver) (new AttributionObservable.AttributionObserver() {
            @Override
            public void onAttributionChanged(AttributionObservable observable, AttributionInfo attribution) {
                Intrinsics.checkNotNullParameter(observable, "observable");
                Intrinsics.checkNotNullParameter(attribution, "attribution");
                // Removed before dispatch, so later attribution changes are not reported again
                // through this observer.
                observable.deleteObserver((Observer) this);
                AttributionGate.INSTANCE.runOnce(attribution, (Function1) (new Function1<AttributionInfo, Unit>() {
                    public Unit invoke(AttributionInfo attribution) {
                        filter(attribution);
                        return Unit.INSTANCE;
                    }

                    public final void filter(AttributionInfo attributionFiltered) {
                        Intrinsics.checkNotNullParameter(attributionFiltered, "attributionFiltered");
                        EventTracker.this.onAttributionComplete(application, attributionFiltered, ProcessUtils.isMainProcess());
                    }
                }));
            }
        }));
    }

    // Listeners collected by the application, followed by the application itself.
    final class CallbacksLoader extends Lambda implements Function0 {

        /**
         * Arity 0 tells the Kotlin Lambda base that this function takes no arguments.
         */
        CallbacksLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return invoke2();
        }

        public final List<ApplicationLifecycleListener> invoke2() {
            // CollectionsKt.plus returns a new list with the application appended after the
            // collected modules; if collect returns an empty list, the result holds just the
            // application.
            return CollectionsKt.plus(((ModuleCollector) getRunAloneApplication(EventTracker.this)).collect(), getRunAloneApplication(EventTracker.this));
        }
    }
}
