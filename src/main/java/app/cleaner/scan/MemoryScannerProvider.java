/*
 * Initializer for ServiceLocator2.memoryScanner: invoke reads ServiceLocator2.constants, forcing
 * that class's initialization, and returns the MemoryScanner.INSTANCE singleton, so the Lazy only
 * defers loading that class.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.scan6.MemoryScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemoryScannerProvider extends Lambda implements Function0 {
    public static final MemoryScannerProvider INSTANCE = new MemoryScannerProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return MemoryScanner.INSTANCE;
    }

    public MemoryScannerProvider() {
        super(0);
    }
}
