/*
 * Initializer for ServiceLocator2.buffer: invoke throws NullPointerException when registryLock is
 * null, otherwise constructs a new PlainFileLoader, which the Lazy caches after the first call.
 */
package app.cleaner.scan;

import app.media.loader.PlainFileLoader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlainFileLoaderProvider extends Lambda implements Function0 {
    public static final PlainFileLoaderProvider INSTANCE = new PlainFileLoaderProvider();

    @Override
    public Object invoke() {
        if (ServiceLocator2.registryLock == null) {
            throw null;
        }
        return new PlainFileLoader();
    }

    public PlainFileLoaderProvider() {
        super(0);
    }
}
