/*
 * Initializer for ServiceLocator2.imageCursorFactory: invoke throws NullPointerException when
 * registryLock is null, otherwise constructs a new ImageCursorFactory, cached by the Lazy and cast
 * by getImageCursorFactory.
 */
package app.cleaner.scan;

import app.media.loader.ImageCursorFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageCursorFactoryProvider extends Lambda implements Function0 {
    public static final ImageCursorFactoryProvider INSTANCE = new ImageCursorFactoryProvider();

    @Override
    public Object invoke() {
        if (ServiceLocator2.registryLock == null) {
            throw null;
        }
        return new ImageCursorFactory();
    }

    public ImageCursorFactoryProvider() {
        super(0);
    }
}
