package app.garbage.scan;

import garbage.core.core.cleaner.scan.AttributionObservable;

import app.clean.model.ScanType;

/**
 * Reports AUDIO as its scan type; all other behaviour comes from AttributionObservable.
 */
public final class AudioTarget extends AttributionObservable {
    public static final AudioTarget INSTANCE = new AudioTarget();

    public AudioTarget() {
        super(null);
    }

    @Override
    public ScanType getScanType() {
        return ScanType.AUDIO;
    }
}
