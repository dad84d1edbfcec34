package app.scan3;

import app.cleaner.scan.ServiceLocator2;
import app.scan.engine.MediaScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the MediaScanner held by ServiceLocator2 to the lazy scanner field of ScanSession.
 */
public final class ScannerProvider extends Lambda
        implements Function0 {

    public static final ScannerProvider INSTANCE = new ScannerProvider();

    public ScannerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // LazyKt.lazy runs this once and caches the engine for its ScanSession.
        return (MediaScanner) ServiceLocator2.scanner.getValue();
    }
}
