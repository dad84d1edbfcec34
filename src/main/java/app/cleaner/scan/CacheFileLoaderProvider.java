/*
 * Initializer for ServiceLocator2.cacheFileLoader: invoke throws NullPointerException when
 * registryLock is null, otherwise constructs a new CacheFileLoader that the Lazy caches after the
 * first call.
 */
package app.cleaner.scan;

import app.media.loader.CacheFileLoader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheFileLoaderProvider extends Lambda implements Function0 {
    public static final CacheFileLoaderProvider INSTANCE = new CacheFileLoaderProvider();

    @Override
    public Object invoke() {
        if (ServiceLocator2.registryLock == null) {
            throw null;
        }
        return new CacheFileLoader();
    }

    public CacheFileLoaderProvider() {
        super(0);
    }
}
