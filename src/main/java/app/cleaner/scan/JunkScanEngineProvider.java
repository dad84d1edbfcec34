/*
 * Initializer for ServiceLocator2.junkScanEngine: invoke reads ServiceLocator2.constants and
 * returns JunkScanner.INSTANCE, the same singleton junkScanner yields, so both lazies share one
 * object.
 */
package app.cleaner.scan;

import app.scan6.JunkScanner;
import app.scan6.ScanConstants;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JunkScanEngineProvider extends Lambda implements Function0 {
    public static final JunkScanEngineProvider INSTANCE = new JunkScanEngineProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return JunkScanner.INSTANCE;
    }

    public JunkScanEngineProvider() {
        super(0);
    }
}
