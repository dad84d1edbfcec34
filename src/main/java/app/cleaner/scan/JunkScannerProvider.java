/*
 * Initializer for ServiceLocator2.junkScanner: invoke reads ServiceLocator2.constants and returns
 * JunkScanner.INSTANCE, identical to junkScanEngine's value, so both fields hand out one scanner.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.scan6.JunkScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JunkScannerProvider extends Lambda implements Function0 {
    public static final JunkScannerProvider INSTANCE = new JunkScannerProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return JunkScanner.INSTANCE;
    }

    public JunkScannerProvider() {
        super(0);
    }
}
