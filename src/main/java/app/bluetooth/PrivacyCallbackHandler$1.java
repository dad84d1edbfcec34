/*
 * Registers BatteryMonitorDispatcher as the Dispatcher service when it is invoked with an
 * AppContext. It writes the dispatcher into the shared services map while holding that context's
 * lock. PrivacyCallbackHandler hands out the single instance of this function object as its
 * service registrant.
 */
package app.bluetooth;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.battery.Dispatcher;
import framework.sdk.core.registry.AppContext;

public final class PrivacyCallbackHandler$1 extends Lambda<Unit> implements Function1<AppContext, Unit> {
    public static final PrivacyCallbackHandler$1 instance = new PrivacyCallbackHandler$1();

    public PrivacyCallbackHandler$1() {
        // The 1 is the function's arity, matching the single AppContext argument that invoke
        // takes.
        super(1);
    }

    // Registers the dispatcher in the shared service map while holding the context's lock.
    public final void registerDispatcher(AppContext receiver) {
        // "$this$null" is the parameter name reported in the exception if the receiver is null.
        Intrinsics.checkNotNullParameter(receiver, "$this$null");
        BatteryMonitorDispatcher dispatcher = BatteryMonitorDispatcher.INSTANCE;
        if (dispatcher != null) {
            Lock lock = receiver.getLock();
            lock.lock();
            try {
                // The key is the interface class, so lookups by Dispatcher.class find this
                // dispatcher, and a later put with the same key replaces it.
                AppContext.Companion.getServices().put(Dispatcher.class, dispatcher);
                Unit unit = Unit.INSTANCE;
            } finally {
                // Unlocking in finally releases the lock even if put throws, so the context's lock
                // is not left held.
                lock.unlock();
            }
        }
    }

    @Override
    public Unit invoke(AppContext object) {
        registerDispatcher(object);
        return Unit.INSTANCE;
    }
}
