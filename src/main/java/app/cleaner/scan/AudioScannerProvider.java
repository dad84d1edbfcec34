/*
 * Initializer for ServiceLocator2.audioScanner: invoke reads ServiceLocator2.constants and returns
 * the shared FileTypeScanEngine.AUDIO constant, which getAudioScanner then casts to MediaScanner.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.engine.FileTypeScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioScannerProvider extends Lambda implements Function0 {
    public static final AudioScannerProvider INSTANCE = new AudioScannerProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return FileTypeScanEngine.AUDIO;
    }

    public AudioScannerProvider() {
        super(0);
    }
}
