/*
 * Initializer for ServiceLocator2.thumbnailScanEngine: invoke reads ServiceLocator2.constants and
 * returns the shared FileTypeScanEngine.THUMBNAIL constant, which getThumbnailScanEngine casts to
 * MediaScanner.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.engine.FileTypeScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThumbnailScanEngineProvider extends Lambda implements Function0 {
    public static final ThumbnailScanEngineProvider INSTANCE = new ThumbnailScanEngineProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return FileTypeScanEngine.THUMBNAIL;
    }

    public ThumbnailScanEngineProvider() {
        super(0);
    }
}
