/*
 * Acts as a Kotlin one-argument function that the host calls with an AppContext. invoke casts the
 * argument and forwards it to register, which stores ValdeZaHelper's singleton as the
 * ValdeZaNavigator service.
 */
package app.privacy.agreement;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import framework.sdk.core.registry.AppContext;

public final class ServiceRegistrant extends Lambda implements Function1 {

    // 单例实例
    public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

    /**
     * An arity of 1 matches the Function1 contract.
     */
    public ServiceRegistrant() { super(1); }

    @Override
    public Object invoke(Object obj) {
        register((AppContext) obj);
        return Unit.INSTANCE;
    }



    /**
     * 注册服务：在传入上下文的锁内登记省电导航实现
     */
    public final void register(AppContext not_null) {

        // SAVEPOWER
        ValdeZaHelper instance2 = ValdeZaHelper.INSTANCE;
        if (instance2 != null) {
            // The lock comes from the argument, but the map written is AppContext.INSTANCE's, so
            // writes are serialized only among callers sharing that lock.
            Lock lock = not_null.getLock();
            lock.lock();
            try {
                AppContext.INSTANCE.getServices().put(app.sdk.battery.ValdeZaNavigator.class, instance2);
            } finally {
                lock.unlock();
            }
        }

    }
}
