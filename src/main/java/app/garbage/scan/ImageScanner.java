/*
 * A singleton GarbageScanner for the image scan type; it overrides only the type and passes null
 * to the inherited constructor.
 */
package app.garbage.scan;

import garbage.core.core.cleaner.scan.GarbageScanner;

import app.clean.model.ScanType;

public final class ImageScanner extends GarbageScanner {
    public static final ImageScanner INSTANCE = new ImageScanner();

    @Override // garbage.core.core.cleaner.scan.GarbageScanner
    public ScanType getScanType() {
        return ScanType.IMAGE;
    }

    public ImageScanner() {
        super(null);
    }
}
