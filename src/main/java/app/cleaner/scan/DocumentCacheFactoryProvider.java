/*
 * Initializer for ServiceLocator2.documentCacheFactory: invoke throws NullPointerException if
 * registryLock is null, otherwise constructs a new DocumentCacheFactory, which
 * getDocumentCacheFactory casts to ResultFactory after caching.
 */
package app.cleaner.scan;

import app.media.loader.DocumentCacheFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DocumentCacheFactoryProvider extends Lambda implements Function0 {
    public static final DocumentCacheFactoryProvider INSTANCE = new DocumentCacheFactoryProvider();

    @Override
    public Object invoke() {
        if (ServiceLocator2.registryLock == null) {
            throw null;
        }
        return new DocumentCacheFactory();
    }

    public DocumentCacheFactoryProvider() {
        super(0);
    }
}
