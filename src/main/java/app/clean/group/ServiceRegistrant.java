/*
 * Function object that, when invoked with an AppContext, stores the current static PageRouter and
 * PageSetup instances in the shared service map under the SettingsNavigator and AdServiceHub keys.
 * Each put happens under the lock from the passed context.
 */
package app.clean.group;

import java.util.concurrent.locks.Lock;

import app.pages.permission.PageSetup;
import app.sdk.battery.SettingsNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import framework.sdk.core.registry.AppContext;

public final class ServiceRegistrant extends Lambda<Unit> implements Function1<AppContext, Unit> {
    public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

    public ServiceRegistrant() {
        // Arity 1 matches Function1, which takes a single AppContext.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AppContext appContext) {
        register(appContext);
        // A Kotlin function type returning Unit must hand back Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    // Registers the available implementations in the service registry.
    public final void register(AppContext appContext) {
        Intrinsics.checkNotNullParameter(appContext, "$this$null");
        PageRouter pageRouter = PageRouter.instance;
        // If PageRouter.instance is still null here, no SettingsNavigator entry is written and
        // nothing reports it.
        if (pageRouter != null) {
            Lock mutex = appContext.getLock();
            mutex.lock();
            try {
                AppContext.INSTANCE.getServices().put(SettingsNavigator.class, pageRouter);
            } finally {
                mutex.unlock();
            }
        }
        PageSetup pageSetup = PageSetup.instance;
        // Likewise for PageSetup; without this entry AdServiceHub.ACCESSOR.get() throws
        // ServiceNotFoundException, and a repeat call replaces the entry with the current
        // instance.
        if (pageSetup != null) {
            Lock mutex2 = appContext.getLock();
            mutex2.lock();
            try {
                AppContext.INSTANCE.getServices().put(AdServiceHub.class, pageSetup);
            } finally {
                mutex2.unlock();
            }
        }
    }
}
