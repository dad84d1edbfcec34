package app.ui.progress;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import framework.sdk.core.registry.AppContext;

public final class ServiceRegistrantFactory extends Lambda implements Function1 {

    public static final ServiceRegistrantFactory INSTANCE = new ServiceRegistrantFactory();

    public ServiceRegistrantFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object attached) {
        invoke((AppContext) attached);
        return Unit.INSTANCE;
    }

    // Registers the lifecycle observer factory, if one is present, with the service registry.
    public final void invoke(AppContext it) {
        LifecycleObserver.Factory cipher2 = ProgressActivity.FACTORY;
        if (cipher2 != null) {
            Lock lock = it.getLock();
            lock.lock();
            try {
                AppContext.INSTANCE.getServices().put(LifecycleObserver.Factory.class, cipher2);
            } finally {
                lock.unlock();
            }
        }
    }

}
