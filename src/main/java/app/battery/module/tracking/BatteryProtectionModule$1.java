/*
 * A single-argument function object that registers BatteryProtectionLauncher.INSTANCE as the
 * ActivityLauncher in the shared services map. The write happens while the lock from the
 * AppContext it receives is held.
 */
package app.battery.module.tracking;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.sdk.battery.ActivityLauncher;
import framework.sdk.core.registry.AppContext;

/* Registers the ActivityLauncher implementation with the service registry. */
public final class BatteryProtectionModule$1 extends Lambda implements Function1 {
    public static final BatteryProtectionModule$1 INSTANCE = new BatteryProtectionModule$1();

    public BatteryProtectionModule$1() {
        // Passes an arity of 1 to Lambda, matching Function1.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Casts the argument, so a non-AppContext throws ClassCastException. The result is
        // always Unit.
        invoke((AppContext) o);
        return Unit.INSTANCE;
    }

    public final void invoke(AppContext receiver) {
        BatteryProtectionLauncher launcher = BatteryProtectionLauncher.INSTANCE;
        if (launcher != null) {
            Lock lock = receiver.getLock();
            lock.lock();
            // The finally block releases the lock even if put throws, so other writers guarded by
            // the same lock are never blocked.
            try {
                AppContext.Companion.getServices().put(ActivityLauncher.class, launcher);
                Unit unit = Unit.INSTANCE;
            } finally {
                lock.unlock();
            }
        }
    }
}
