/*
 * Initializer for ServiceLocator2.largeFileScanner: invoke reads ServiceLocator2.constants and
 * returns FileTypeScanEngine.LARGE_FILE, identical to largeFileScanEngine's value, so both lazies
 * expose one engine object.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.engine.FileTypeScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LargeFileScannerProvider extends Lambda implements Function0 {
    public static final LargeFileScannerProvider INSTANCE = new LargeFileScannerProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return FileTypeScanEngine.LARGE_FILE;
    }

    public LargeFileScannerProvider() {
        super(0);
    }
}
