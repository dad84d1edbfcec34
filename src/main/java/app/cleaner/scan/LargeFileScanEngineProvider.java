/*
 * Initializer for ServiceLocator2.largeFileScanEngine: invoke reads ServiceLocator2.constants and
 * returns the shared FileTypeScanEngine.LARGE_FILE constant, the same object largeFileScanner
 * resolves to.
 */
package app.cleaner.scan;

import app.engine.FileTypeScanEngine;
import app.scan6.ScanConstants;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LargeFileScanEngineProvider extends Lambda implements Function0 {
    public static final LargeFileScanEngineProvider INSTANCE = new LargeFileScanEngineProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return FileTypeScanEngine.LARGE_FILE;
    }

    public LargeFileScanEngineProvider() {
        super(0);
    }
}
