package app.scan3;

import app.cleaner.scan.ServiceLocator2;
import app.scan.engine.MediaScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The MediaScanner is looked up from the locator only when the session first starts a scan.
 */
public final class ScannerProvider extends Lambda implements Function0 {
    public static final ScannerProvider INSTANCE = new ScannerProvider();

    @Override
    public Object invoke() {
        return (MediaScanner) ServiceLocator2.mediaScanner.getValue();
    }

    public ScannerProvider() {
        super(0);
    }
}
