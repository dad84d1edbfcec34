/*
 * Declares a factory contract that builds an AndroidX Fragment from a source string, with a
 * locator that returns the implementation registered in AppContext's service map. Callers resolve
 * through LOCATOR and then call instantiate. Resolution reads the map under AppContext's lock and
 * throws ServiceNotFoundException when no FragmentProvider is registered.
 */
package app.sdk.battery;

import androidx.fragment.app.Fragment;

import java.util.concurrent.locks.Lock;

import framework.sdk.core.registry.AppContext;
import framework.sdk.core.registry.ServiceNotFoundException;

public interface FragmentProvider {

    // Looks up the registered implementation under the shared lock; throws if none is registered.
    final class FragmentProviderLocator {
        public static final FragmentProviderLocator INSTANCE = new FragmentProviderLocator();

        public final FragmentProvider resolve() {
            Lock reentrantLock = AppContext.INSTANCE.getLock();
            reentrantLock.lock();
            try {
                Object obj = AppContext.INSTANCE.getServices().get(FragmentProvider.class);
                // A non-null entry of the wrong type is nulled here, so the caller gets the
                // not-found exception instead of a failing cast.
                if (!(obj instanceof FragmentProvider)) {
                    obj = null;
                }
                FragmentProvider fragmentProvider = (FragmentProvider) obj;
                if (fragmentProvider != null) {
                    return fragmentProvider;
                }
                String name = FragmentProvider.class.getName();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "T::class.java.name");
                throw new ServiceNotFoundException(name);
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    Fragment instantiate(String fromSource);

    FragmentProviderLocator LOCATOR = FragmentProviderLocator.INSTANCE;

}
