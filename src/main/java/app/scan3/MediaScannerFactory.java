/*
 * Supplies the media scanner for lazy initialization as a zero-argument function whose invoke
 * reads the engine held by ServiceLocator2 and casts it to MediaScanner.
 */
package app.scan3;

import app.cleaner.scan.ServiceLocator2;
import app.scan.engine.MediaScanner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaScannerFactory extends Lambda<MediaScanner> implements Function0<MediaScanner> {
    public static final MediaScannerFactory INSTANCE = new MediaScannerFactory();

    public MediaScannerFactory() {
        super(0);
    }

    @Override
    public MediaScanner invoke() {
        return (MediaScanner) ServiceLocator2.tiktokScanEngine.getValue();
    }
}
