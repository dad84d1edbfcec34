/*
 * Initializer for ServiceLocator2.moreScanner: invoke reads ServiceLocator2.constants, forcing
 * that class's initialization, and returns the MoreScanner.INSTANCE singleton rather than building
 * a new object.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.scan6.MoreScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoreScannerProvider extends Lambda implements Function0 {
    public static final MoreScannerProvider INSTANCE = new MoreScannerProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return MoreScanner.INSTANCE;
    }

    public MoreScannerProvider() {
        super(0);
    }
}
