package app.scan3;

import app.cleaner.scan.ServiceLocator2;
import app.scan.engine.MediaScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for ScanSession3; each call returns the scanner held by ServiceLocator2.
 */
public final class ScannerProvider extends Lambda implements Function0 {
    public static final ScannerProvider INSTANCE = new ScannerProvider();

    public ScannerProvider() {
        super(0);
    }

    @Override
    public final MediaScanner invoke() {
        MediaScanner scanner = (MediaScanner) ServiceLocator2.scanner.getValue();
        return scanner;
    }
}
