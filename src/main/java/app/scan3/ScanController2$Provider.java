package app.scan3;

import app.core.JunkScanner;
import app.scan3.ScanSession2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Zero-argument initializer for ScanController2.scanner. Every call returns the value held by
 * ScanSession2.INSTANCE, so every ScanController2 shares one JunkScanner.
 */
public final class ScanController2$Provider
        extends Lambda<JunkScanner>
        implements Function0<JunkScanner> {
    public static final ScanController2$Provider INSTANCE = new ScanController2$Provider();


    public ScanController2$Provider() {
        super(0);
    }

    @NotNull
    @Override
    public final JunkScanner invoke() {
        return (JunkScanner) ScanSession2.INSTANCE.getValue();
    }
}
