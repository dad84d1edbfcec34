package app.garbage.scan;

import garbage.core.core.cleaner.scan.GarbageScanner;

import app.clean.model.ScanType;

/**
 * Reports AUDIO as its scan type; all other behaviour comes from GarbageScanner.
 */
public final class AudioTarget extends GarbageScanner {
    public static final AudioTarget INSTANCE = new AudioTarget();

    public AudioTarget() {
        super(null);
    }

    @Override
    public ScanType getScanType() {
        return ScanType.AUDIO;
    }
}
