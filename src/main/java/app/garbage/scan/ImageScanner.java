package app.garbage.scan;

import garbage.core.core.cleaner.scan.AttributionObservable;

import app.clean.model.ScanType;

/**
 * Category reporting ScanType.IMAGE; Headers.getSize takes that size from group 1036.
 */
public final class ImageScanner extends AttributionObservable {
    public static final ImageScanner INSTANCE = new ImageScanner();

    @Override // app.garbage.scan.AttributionObservable
    public ScanType getScanType() {
        return ScanType.IMAGE;
    }

    public ImageScanner() {
        super(null);
    }
}
