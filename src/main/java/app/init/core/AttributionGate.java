/*
 * Lets an action run only for the first AttributionInfo passed in, process-wide: a static lock
 * guards the check-and-set of a static flag, and the action runs afterwards.
 */
package app.init.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AttributionGate {
    public static final AtomicBoolean invoked = new AtomicBoolean(false);
    public static final ReentrantLock gateLock = new ReentrantLock();
    public static final AttributionGate INSTANCE = new AttributionGate();

    // Runs the action for the first attribution only; later calls are ignored.
    public final void runOnce(AttributionInfo info, Function1<? super AttributionInfo, Unit> action) {
        Intrinsics.checkNotNullParameter(info, "attribution");
        Intrinsics.checkNotNullParameter(action, "action");
        Lock lock = gateLock;
        lock.lock();
        try {
            if (invoked.get()) {
                return;
            }
            // The flag is set while the lock is held, so the next caller to take the lock sees
            // true and returns.
            invoked.compareAndSet(false, true);
        } finally {
            lock.unlock();
        }
        // Runs outside the lock, so a slow action does not block other callers.
        action.invoke(info);
    }
}
