/*
 * A singleton GarbageScanner for the download scan type; it changes only getScanType and passes
 * null to the base constructor.
 */
package app.garbage.scan;

import garbage.core.core.cleaner.scan.GarbageScanner;

import app.clean.model.ScanType;

public final class DownloadScanner extends GarbageScanner {
    public static final DownloadScanner INSTANCE = new DownloadScanner();

    @Override // garbage.core.core.cleaner.scan.GarbageScanner
    public ScanType getScanType() {
        return ScanType.DOWNLOAD;
    }

    public DownloadScanner() {
        super(null);
    }
}
