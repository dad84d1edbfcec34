/*
 * Initializer for ServiceLocator2.logScanEngine: invoke reads ServiceLocator2.constants, forcing
 * that class's initialization, and returns the shared FileTypeScanEngine.LOG constant instead of
 * constructing a fresh engine.
 */
package app.cleaner.scan;

import app.engine.FileTypeScanEngine;
import app.scan6.ScanConstants;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogScanEngineProvider extends Lambda implements Function0 {
    public static final LogScanEngineProvider INSTANCE = new LogScanEngineProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return FileTypeScanEngine.LOG;
    }

    public LogScanEngineProvider() {
        super(0);
    }
}
