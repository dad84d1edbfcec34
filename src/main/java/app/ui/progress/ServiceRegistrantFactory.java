package app.ui.progress;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import services.registry.core.api.ReportUploader;

public final class ServiceRegistrantFactory extends Lambda implements Function1 {

    public static final ServiceRegistrantFactory INSTANCE = new ServiceRegistrantFactory();

    public ServiceRegistrantFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object attached) {
        invoke((ReportUploader) attached);
        return Unit.INSTANCE;
    }

    // Registers the lifecycle observer factory, if one is present, with the service registry.
    public final void invoke(ReportUploader it) {
        BaseWorker.Cipher2 cipher2 = BaseWorker.factory;
        if (cipher2 != null) {
            Lock lock = it.getLock();
            lock.lock();
            try {
                ReportUploader.Companion.getMapping().put(LifecycleObserver.Factory.class, cipher2);
            } finally {
                lock.unlock();
            }
        }
    }

}
