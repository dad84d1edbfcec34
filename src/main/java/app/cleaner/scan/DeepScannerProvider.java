/*
 * Initializer for ServiceLocator2.deepScanner: invoke reads ServiceLocator2.constants, forcing
 * that class's initialization, and returns the DeepScanEngine.INSTANCE singleton, so the Lazy only
 * defers loading it.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.scan.engine.DeepScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeepScannerProvider extends Lambda implements Function0 {
    public static final DeepScannerProvider INSTANCE = new DeepScannerProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return DeepScanEngine.INSTANCE;
    }

    public DeepScannerProvider() {
        super(0);
    }
}
