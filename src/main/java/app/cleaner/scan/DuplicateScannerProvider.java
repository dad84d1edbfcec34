/*
 * Initializer for ServiceLocator2.duplicateScanner: invoke reads ServiceLocator2.constants and
 * returns DuplicateScanner.INSTANCE, which cacheScanEngine also returns, so both fields share that
 * single scanner object.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.scan6.DuplicateScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DuplicateScannerProvider extends Lambda implements Function0 {
    public static final DuplicateScannerProvider INSTANCE = new DuplicateScannerProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return DuplicateScanner.INSTANCE;
    }

    public DuplicateScannerProvider() {
        super(0);
    }
}
