/*
 * Initializer for ServiceLocator2.apkScanEngine: invoke reads ServiceLocator2.constants, which
 * forces that class to be initialized, then returns the shared FileTypeScanEngine.APK constant
 * rather than a new object.
 */
package app.cleaner.scan;

import app.engine.FileTypeScanEngine;
import app.scan6.ScanConstants;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApkScanEngineProvider extends Lambda implements Function0 {
    public static final ApkScanEngineProvider INSTANCE = new ApkScanEngineProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return FileTypeScanEngine.APK;
    }

    public ApkScanEngineProvider() {
        super(0);
    }
}
