/*
 * Initializer for ServiceLocator2.videoItemLoader: invoke throws NullPointerException if
 * registryLock is null, otherwise constructs a new VideoItemLoader, cached by the Lazy and cast by
 * getVideoItemLoader.
 */
package app.cleaner.scan;

import app.media.loader.VideoItemLoader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoItemLoaderProvider extends Lambda implements Function0 {
    public static final VideoItemLoaderProvider INSTANCE = new VideoItemLoaderProvider();

    @Override
    public Object invoke() {
        if (ServiceLocator2.registryLock == null) {
            throw null;
        }
        return new VideoItemLoader();
    }

    public VideoItemLoaderProvider() {
        super(0);
    }
}
