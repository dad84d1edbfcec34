/*
 * Declares the battery module's init contract and a lookup that returns the registered Initializer
 * from AppContext, throwing ServiceNotFoundException instead of returning null.
 */
package app.sdk.battery;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.sdk.core.registry.AppContext;
import framework.sdk.core.registry.ServiceNotFoundException;

public interface Initializer {

    /**
     * 初始化电池模块
     */
    void init(Context context);

    InitializerCompanion INSTANCE = InitializerCompanion.INSTANCE;

    final class InitializerCompanion {
        public static final InitializerCompanion INSTANCE = new InitializerCompanion();

        /**
         * Each call repeats the locked registry read and caches nothing here, so every call
         * returns whatever entry is registered at that moment.
         */
        public final Initializer get() {
            Lock lock = AppContext.INSTANCE.getLock();
            lock.lock();
            Initializer obj;
            try {
                Object service = AppContext.INSTANCE.getServices().get(Initializer.class);

                obj = (service instanceof Initializer) ? (Initializer) service : null;
            } finally {
                lock.unlock();
            }
            
            if (obj == null)
                throw new ServiceNotFoundException(Initializer.class.getName());
            
            return obj;
        }
    }
}
