/*
 * Initializer for ServiceLocator2.hashFunction: invoke throws NullPointerException when
 * registryLock is null, otherwise constructs a new TempFileResolver that the Lazy keeps as that
 * field's value.
 */
package app.cleaner.scan;

import app.media.loader.TempFileResolver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TempFileResolverProvider extends Lambda implements Function0 {
    public static final TempFileResolverProvider INSTANCE = new TempFileResolverProvider();

    @Override
    public Object invoke() {
        if (ServiceLocator2.registryLock == null) {
            throw null;
        }
        return new TempFileResolver();
    }

    public TempFileResolverProvider() {
        super(0);
    }
}
