/*
 * Initializer for ServiceLocator2.tempScanner: invoke reads ServiceLocator2.constants and returns
 * FileTypeScanEngine.TEMP, identical to tempFileScanEngine's value, so both lazies share one
 * engine.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.engine.FileTypeScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TempScannerProvider extends Lambda implements Function0 {
    public static final TempScannerProvider INSTANCE = new TempScannerProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return FileTypeScanEngine.TEMP;
    }

    public TempScannerProvider() {
        super(0);
    }
}
