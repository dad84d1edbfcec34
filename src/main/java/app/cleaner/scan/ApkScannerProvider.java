/*
 * Initializer for ServiceLocator2.apkScanner: invoke touches ServiceLocator2.constants, forcing
 * that class's initialization, and returns the ApkScanner.INSTANCE singleton, so every call yields
 * the same object.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.scan6.ApkScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApkScannerProvider extends Lambda implements Function0 {
    public static final ApkScannerProvider INSTANCE = new ApkScannerProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return ApkScanner.INSTANCE;
    }

    public ApkScannerProvider() {
        super(0);
    }
}
