/*
 * Each of the three classes is a zero-argument Kotlin lambda that returns one MediaScanner engine
 * read from ServiceLocator2; ScanSession wraps ScannerProvider in LazyKt.lazy, so that lookup runs
 * on the first access of its scanner field.
 */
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

    /**
     * One shared instance is enough because invoke keeps no state and only reads ServiceLocator2.
     */
    public static final ScannerProvider INSTANCE = new ScannerProvider();

    public ScannerProvider() {
        // The argument 0 passed to Lambda sets the arity to zero, which matches Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return (MediaScanner) ServiceLocator2.wechatScanEngine.getValue();
    }
}

final class ScannerProvider2 extends Lambda implements Function0 {
    public static final ScannerProvider2 INSTANCE = new ScannerProvider2();

    @Override
    public Object invoke() {
        return (MediaScanner) ServiceLocator2.whatsAppScanEngine.getValue();
    }

    public ScannerProvider2() {
        super(0);
    }
}

final class ScannerProvider3 extends Lambda implements Function0 {
    public static final ScannerProvider3 INSTANCE = new ScannerProvider3();

    public ScannerProvider3() {
        super(0);
    }

    @Override
    public final MediaScanner invoke() {
        MediaScanner scanner = (MediaScanner) ServiceLocator2.lineScanEngine.getValue();
        return scanner;
    }
}
