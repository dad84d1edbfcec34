/*
 * Registers the shared PelvaTiaFragmentFactory as the FragmentProvider service: invoke forwards
 * the registry to register, which stores the provider while holding the registry lock, then
 * returns Unit.
 */
package app.power.settings;

import java.util.concurrent.locks.Lock;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.battery.FragmentProvider;
import framework.sdk.core.registry.AppContext;

public final class PowerSettingsModule$1 extends Lambda<Unit> implements Function1<AppContext, Unit> {
    public static final PowerSettingsModule$1 INSTANCE = new PowerSettingsModule$1();

    public PowerSettingsModule$1() {
        super(1);
    }

    @Override
    public Unit invoke(@NotNull AppContext serviceRegistry) {
        register(serviceRegistry);
        return Unit.INSTANCE;
    }

    public final void register(@NotNull AppContext serviceRegistry) {
        // Throws NullPointerException before any lock is taken if the registry is null.
        Intrinsics.checkNotNullParameter(serviceRegistry, "$this$null");
        PelvaTiaFragmentFactory instance = PelvaTiaFragmentFactory.instance;
        if (instance != null) {
            // The store is reached statically through Companion but guarded by the lock of the
            // registry passed in; unlock sits in finally, so a throwing put never leaves the lock
            // held.
            Lock lock = serviceRegistry.getLock();
            lock.lock();
            try {
                AppContext.Companion.getServices().put(FragmentProvider.class, instance);
            } finally {
                lock.unlock();
            }
        }
    }
}
