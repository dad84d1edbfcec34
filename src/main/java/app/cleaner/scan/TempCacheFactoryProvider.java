/*
 * Initializer for ServiceLocator2.tempCacheFactory: invoke throws NullPointerException when
 * registryLock is null, otherwise constructs a new TempCacheFactory, which the Lazy caches after
 * the first call.
 */
package app.cleaner.scan;

import app.media.loader.TempCacheFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TempCacheFactoryProvider extends Lambda implements Function0 {
    public static final TempCacheFactoryProvider INSTANCE = new TempCacheFactoryProvider();

    @Override
    public Object invoke() {
        if (ServiceLocator2.registryLock == null) {
            throw null;
        }
        return new TempCacheFactory();
    }

    public TempCacheFactoryProvider() {
        super(0);
    }
}
