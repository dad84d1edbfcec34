/*
 * Supplies the media scanner as a zero-argument function: the shared INSTANCE feeds a lazy holder,
 * and each invoke reads and casts the service locator's scanner field.
 */
package app.scan3;

import app.cleaner.scan.ServiceLocator2;
import app.scan.engine.MediaScanner;
import kotlin.jvm.functions.Function0;

public final class MediaScannerSupplier extends kotlin.jvm.internal.Lambda<MediaScanner> implements Function0<MediaScanner> {
    public static final MediaScannerSupplier INSTANCE = new MediaScannerSupplier();

    public MediaScannerSupplier() {
        super(0);
    }

    @Override
    public final MediaScanner invoke() {
        return (MediaScanner) ServiceLocator2.telegramScanEngine.getValue();
    }
}
