/*
 * A singleton GarbageScanner that reports the big-file scan type; all scanning is inherited, and
 * the constructor passes null to the base.
 */
package app.garbage.scan;

import garbage.core.core.cleaner.scan.GarbageScanner;

import app.clean.model.ScanType;

public final class BigFileCategory extends GarbageScanner {
    public static final BigFileCategory INSTANCE = new BigFileCategory();

    @Override // garbage.core.core.cleaner.scan.GarbageScanner
    public ScanType getScanType() {
        return ScanType.BIG_FILE;
    }

    public BigFileCategory() {
        super(null);
    }
}
