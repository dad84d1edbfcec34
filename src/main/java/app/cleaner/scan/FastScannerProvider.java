/*
 * Initializer for ServiceLocator2.fastScanner: invoke reads ServiceLocator2.constants, forcing
 * that class's initialization, and returns the FastScanEngine.INSTANCE singleton, so the Lazy
 * merely defers touching it.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.scan.engine.FastScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FastScannerProvider extends Lambda implements Function0 {
    public static final FastScannerProvider INSTANCE = new FastScannerProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return FastScanEngine.INSTANCE;
    }

    public FastScannerProvider() {
        super(0);
    }
}
