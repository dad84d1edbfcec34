/*
 * Initializer for ServiceLocator2.fileCacheFactory: invoke throws NullPointerException when
 * registryLock is null, otherwise constructs a new FileCache that the Lazy keeps.
 */
package app.cleaner.scan;

import app.media.loader.FileCache;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileCacheProvider extends Lambda implements Function0 {
    public static final FileCacheProvider INSTANCE = new FileCacheProvider();

    @Override
    public Object invoke() {
        if (ServiceLocator2.registryLock == null) {
            throw null;
        }
        return new FileCache();
    }

    public FileCacheProvider() {
        super(0);
    }
}
