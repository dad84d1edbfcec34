/*
 * Initializer for ServiceLocator2.residualScanner: invoke reads ServiceLocator2.constants and
 * returns ResidualScanner.INSTANCE, identical to residualScanEngine's value, so both fields hand
 * out one object.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.scan6.ResidualScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResidualScannerProvider extends Lambda implements Function0 {
    public static final ResidualScannerProvider INSTANCE = new ResidualScannerProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return ResidualScanner.INSTANCE;
    }

    public ResidualScannerProvider() {
        super(0);
    }
}
