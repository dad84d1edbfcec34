/*
 * A one-argument function that registers PrivacyInitAction as the Initializer service in the
 * shared registry. invoke casts its argument to AppContext, does the put under that context's
 * lock, and returns Unit.
 */
package app.notification.battery;

import java.util.concurrent.locks.Lock;

import app.sdk.battery.Initializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import framework.sdk.core.registry.AppContext;

public final class SdkInitRegistrar extends Lambda implements Function1 {
    public static final SdkInitRegistrar INSTANCE = new SdkInitRegistrar();

    @Override
    public Object invoke(Object p0) {
        // An argument that is not an AppContext fails this cast.
        registerInitializer((AppContext) p0);
        return Unit.INSTANCE;
    }

    public final void registerInitializer(AppContext registerInitializer) {
        // This throws for a null context before any lock is taken.
        Intrinsics.checkNotNullParameter(registerInitializer, "$this$null");
        PrivacyInitAction privacyInitAction = PrivacyInitAction.INSTANCE;
        if (privacyInitAction != null) {
            Lock writeLock = registerInitializer.getLock();
            // The unlock sits in finally, so a failing put still releases the lock.
            writeLock.lock();
            try {
                // Registers the action under its Initializer type while holding the lock
                AppContext.Companion.getServices().put(Initializer.class, privacyInitAction);
            } finally {
                writeLock.unlock();
            }
        }
    }

    public SdkInitRegistrar() {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
    }
}
