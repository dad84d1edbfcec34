package app.scan3;

import app.cleaner.scan.ServiceLocator2;
import app.scan.engine.MediaScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Zero-argument initializer for ScanController2.scanner. Every call returns the value held by
 * ServiceLocator2.qqScanEngine, so every ScanController2 shares one QQ engine.
 */
public final class ScanController2$Provider
        extends Lambda<MediaScanner>
        implements Function0<MediaScanner> {
    public static final ScanController2$Provider INSTANCE = new ScanController2$Provider();


    public ScanController2$Provider() {
        super(0);
    }

    @NotNull
    @Override
    public final MediaScanner invoke() {
        return (MediaScanner) ServiceLocator2.qqScanEngine.getValue();
    }
}
