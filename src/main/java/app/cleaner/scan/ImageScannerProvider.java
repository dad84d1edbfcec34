/*
 * Initializer for ServiceLocator2.imageScanner: invoke reads ServiceLocator2.constants, forcing
 * that class's initialization, and returns the ImageScanner.INSTANCE singleton rather than
 * creating a new scanner object.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.scan.engine.ImageScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageScannerProvider extends Lambda implements Function0 {
    public static final ImageScannerProvider INSTANCE = new ImageScannerProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return ImageScanner.INSTANCE;
    }

    public ImageScannerProvider() {
        super(0);
    }
}
