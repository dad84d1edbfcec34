/*
 * Initializer for ServiceLocator2.tempFileScanEngine: invoke reads ServiceLocator2.constants and
 * returns the shared FileTypeScanEngine.TEMP constant, the same object tempScanner resolves to.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.engine.FileTypeScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TempFileScanEngineProvider extends Lambda implements Function0 {
    public static final TempFileScanEngineProvider INSTANCE = new TempFileScanEngineProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return FileTypeScanEngine.TEMP;
    }

    public TempFileScanEngineProvider() {
        super(0);
    }
}
