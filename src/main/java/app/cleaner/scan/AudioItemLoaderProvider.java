/*
 * Initializer for ServiceLocator2.audioItemLoader: invoke throws NullPointerException when
 * registryLock is null, otherwise creates a fresh AudioItemLoader; the Lazy keeps the first one
 * for getAudioItemLoader to cast.
 */
package app.cleaner.scan;

import app.media.loader.AudioItemLoader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioItemLoaderProvider extends Lambda implements Function0 {
    public static final AudioItemLoaderProvider INSTANCE = new AudioItemLoaderProvider();

    @Override
    public Object invoke() {
        if (ServiceLocator2.registryLock == null) {
            throw null;
        }
        return new AudioItemLoader();
    }

    public AudioItemLoaderProvider() {
        super(0);
    }
}
