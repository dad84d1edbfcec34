/*
 * A singleton GarbageScanner for the QQ scan type; it changes only getScanType and passes null to
 * the base constructor.
 */
package app.garbage.scan;

import garbage.core.core.cleaner.scan.GarbageScanner;

import app.clean.model.ScanType;

public final class QqScanner extends GarbageScanner {
    public static final QqScanner INSTANCE = new QqScanner();

    @Override // garbage.core.core.cleaner.scan.GarbageScanner
    public ScanType getScanType() {
        return ScanType.QQ;
    }

    public QqScanner() {
        super(null);
    }
}
