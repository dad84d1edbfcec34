/*
 * Supplies the media scanner for lazy initialization: one shared zero-argument function whose
 * invoke reads ServiceLocator2.facebookScanEngine's value and casts it to MediaScanner.
 */
package app.scan3;

import app.cleaner.scan.ServiceLocator2;
import app.scan.engine.MediaScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ControllerProvider extends Lambda implements Function0 {
    public static final ControllerProvider INSTANCE = new ControllerProvider();

    public ControllerProvider() {
        super(0);
    }

    @Override
    public final MediaScanner invoke() {
        return (MediaScanner) ServiceLocator2.facebookScanEngine.getValue();
    }
}
