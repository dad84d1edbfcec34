package app.sdk.battery;

import androidx.fragment.app.Fragment;

import java.util.concurrent.locks.Lock;

import service.registry.core.internal.AppContext;
import service.registry.core.internal.ServiceNotFoundException;

public interface FragmentProvider {

    // Looks up the registered implementation under the shared lock; throws if none is registered.
    final class FragmentProviderLocator {
        public static final FragmentProviderLocator INSTANCE = new FragmentProviderLocator();

        public final FragmentProvider resolve() {
            Lock reentrantLock = AppContext.INSTANCE.getLock();
            reentrantLock.lock();
            try {
                Object obj = AppContext.INSTANCE.getServices().get(FragmentProvider.class);
                // A registry entry of another type is treated as absent, so a wrong registration
                // throws ServiceNotFoundException instead of a ClassCastException.
                if (!(obj instanceof FragmentProvider)) {
                    obj = null;
                }
                FragmentProvider fragmentProvider = (FragmentProvider) obj;
                if (fragmentProvider != null) {
                    return fragmentProvider;
                }
                String name = FragmentProvider.class.getName();
                u907u92cu93cu942u930u92eu942u942u91c.u92bu91fu91cu91cu92cu92eu932u94bu94b.u932u93cu92cu91f.u932u94bu942u942u942u942u932_2.ल़बट(name, "T::class.java.name");
                throw new ServiceNotFoundException(name);
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    Fragment getFragment();

    FragmentProviderLocator LOCATOR = FragmentProviderLocator.INSTANCE;

}
