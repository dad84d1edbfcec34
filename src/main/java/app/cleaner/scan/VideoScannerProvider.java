/*
 * Initializer for ServiceLocator2.videoScanner: invoke reads ServiceLocator2.constants, forcing
 * that class's initialization, and returns the static VideoScanner.instance field, read on the
 * first getValue only.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.scan.engine.VideoScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoScannerProvider extends Lambda implements Function0 {
    public static final VideoScannerProvider INSTANCE = new VideoScannerProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return VideoScanner.instance;
    }

    public VideoScannerProvider() {
        super(0);
    }
}
