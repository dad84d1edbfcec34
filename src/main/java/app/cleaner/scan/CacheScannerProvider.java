/*
 * Initializer for ServiceLocator2.cacheScanner: invoke reads ServiceLocator2.constants, forcing
 * that class's initialization, and returns the CacheScanner.INSTANCE singleton rather than
 * building a new scanner.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.scan6.CacheScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheScannerProvider extends Lambda implements Function0 {
    public static final CacheScannerProvider INSTANCE = new CacheScannerProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return CacheScanner.INSTANCE;
    }

    public CacheScannerProvider() {
        super(0);
    }
}
