/*
 * Initializer for ServiceLocator2.cacheScanEngine: invoke reads ServiceLocator2.constants and
 * returns DuplicateScanner.INSTANCE, the same object duplicateScanner yields, which
 * getCacheScanEngine casts to MediaScanner.
 */
package app.cleaner.scan;

import app.scan6.DuplicateScanner;
import app.scan6.ScanConstants;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheScanEngineProvider extends Lambda implements Function0 {
    public static final CacheScanEngineProvider INSTANCE = new CacheScanEngineProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return DuplicateScanner.INSTANCE;
    }

    public CacheScanEngineProvider() {
        super(0);
    }
}
