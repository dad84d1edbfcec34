/*
 * Initializer for ServiceLocator2.photoScanEngine: invoke reads ServiceLocator2.constants and
 * returns the shared FileTypeScanEngine.PHOTO constant, the same object photoScanner resolves to.
 */
package app.cleaner.scan;

import app.engine.FileTypeScanEngine;
import app.scan6.ScanConstants;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoScanEngineProvider extends Lambda implements Function0 {
    public static final PhotoScanEngineProvider INSTANCE = new PhotoScanEngineProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return FileTypeScanEngine.PHOTO;
    }

    public PhotoScanEngineProvider() {
        super(0);
    }
}
