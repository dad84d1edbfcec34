/*
 * Initializer for ServiceLocator2.otherScanner: invoke reads ServiceLocator2.constants and returns
 * OtherScanner.INSTANCE, the same singleton duplicateScanEngine yields, so both fields share it.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.scan6.OtherScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OtherScannerProvider extends Lambda implements Function0 {
    public static final OtherScannerProvider INSTANCE = new OtherScannerProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return OtherScanner.INSTANCE;
    }

    public OtherScannerProvider() {
        super(0);
    }
}
