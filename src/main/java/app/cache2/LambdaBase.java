package app.cache2;

import android.os.Bundle;

/**
 * One scan result and the bundle it came with, as ScanController posts them to its handler thread.
 */
public final class LambdaBase {
    public final TypedScanResult from;
    public final Bundle to;

    public LambdaBase(TypedScanResult from, Bundle to) {
        this.from = from;
        this.to = to;
    }
}
