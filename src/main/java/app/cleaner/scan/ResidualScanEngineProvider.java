/*
 * Initializer for ServiceLocator2.residualScanEngine: invoke reads ServiceLocator2.constants and
 * returns ResidualScanner.INSTANCE, the same singleton residualScanner yields, which
 * getResidualScanEngine casts to MediaScanner.
 */
package app.cleaner.scan;

import app.scan6.ResidualScanner;
import app.scan6.ScanConstants;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResidualScanEngineProvider extends Lambda implements Function0 {
    public static final ResidualScanEngineProvider INSTANCE = new ResidualScanEngineProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return ResidualScanner.INSTANCE;
    }

    public ResidualScanEngineProvider() {
        super(0);
    }
}
