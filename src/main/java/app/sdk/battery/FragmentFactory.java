/*
 * Declares a factory that turns a route name into a Fragment, with a lookup of the factory
 * implementation registered in AppContext. get() reads the registry under AppContext's lock,
 * releases the lock in finally, and throws ServiceNotFoundException if the entry is missing or of
 * another type.
 */
package app.sdk.battery;

import androidx.fragment.app.Fragment;

import java.util.concurrent.locks.Lock;

import framework.sdk.core.registry.AppContext;
import framework.sdk.core.registry.ServiceNotFoundException;

public interface FragmentFactory {

    /**
     * 根据路由名称创建对应的 Fragment
     * @param routeName 路由名
     * @return Fragment 实例
     */
    Fragment create(String routeName);

    FragmentFactoryCompanion INSTANCE = FragmentFactoryCompanion.INSTANCE;

    final class FragmentFactoryCompanion {
        public static final FragmentFactoryCompanion INSTANCE = new FragmentFactoryCompanion();

        public final FragmentFactory get() {
            Lock lock = AppContext.INSTANCE.getLock();
            lock.lock();
            FragmentFactory obj;
            try {
                Object service = AppContext.INSTANCE.getServices().get(FragmentFactory.class);

                // The type check guards the cast, and a mismatched entry becomes null.
                obj = (service instanceof FragmentFactory) ? (FragmentFactory) service : null;
            } finally {
                lock.unlock();
            }
            
            if (obj == null)
                throw new ServiceNotFoundException(FragmentFactory.class.getName());
            
            return obj;
        }
    }
}
