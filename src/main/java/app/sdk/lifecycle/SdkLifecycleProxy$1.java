/*
 * A one-argument function, kept as a single shared instance, that adds the paid "my" page
 * FragmentProvider to the AppContext companion's services map under the FragmentFactory key.
 * invoke casts its argument and hands it to registerProvider, and the write happens under the lock
 * taken from that context.
 */
package app.sdk.lifecycle;

import java.util.concurrent.locks.Lock;

import org.jetbrains.annotations.NotNull;

import app.sdk.battery.FragmentFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import framework.sdk.core.registry.AppContext;

public final class SdkLifecycleProxy$1 extends Lambda implements Function1 {

    public static final SdkLifecycleProxy$1 INSTANCE;

    @Override
    public Object invoke(Object obj) {
        // An argument that is not an AppContext fails this cast with ClassCastException.
        this.registerProvider((AppContext) obj);
        return Unit.INSTANCE;
    }

    public final void registerProvider(@NotNull AppContext registerServiceProvider) {
        Intrinsics.checkNotNullParameter(registerServiceProvider, "$this$null");
        app.ui.screen.paidmine.FragmentProvider provider = app.ui.screen.paidmine.FragmentProvider.instance;
        // Nothing is registered until the paid "my" page's provider instance exists.
        if (provider != null) {
            Lock lock = registerServiceProvider.getLock();
            lock.lock();

            // Unlocking in finally means a throwing put never leaves the context's lock held.
            try {
                AppContext.Companion.getServices()
                        .put(FragmentFactory.class, provider);
            } finally {
                lock.unlock();
            }

        }
    }

    public SdkLifecycleProxy$1() {
        super(1);
    }

    static {
        // The function keeps no state, so one instance is built at class load and exposed through
        // INSTANCE.
        INSTANCE = new SdkLifecycleProxy$1();
    }
}
