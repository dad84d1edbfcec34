/*
 * Initializer for ServiceLocator2.duplicateScanEngine: invoke reads ServiceLocator2.constants and
 * returns OtherScanner.INSTANCE, the same singleton otherScanner yields, so both lazies resolve to
 * one OtherScanner object.
 */
package app.cleaner.scan;

import app.scan6.OtherScanner;
import app.scan6.ScanConstants;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DuplicateScanEngineProvider extends Lambda implements Function0 {
    public static final DuplicateScanEngineProvider INSTANCE = new DuplicateScanEngineProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return OtherScanner.INSTANCE;
    }

    public DuplicateScanEngineProvider() {
        super(0);
    }
}
