package app.garbage.scan;

import garbage.core.core.cleaner.scan.AttributionObservable;

import app.clean.model.ScanType;

/**
 * Category reporting ScanType.DOWNLOAD; Headers.getSize uses the result's total for it.
 */
public final class DownloadScanner extends AttributionObservable {
    public static final DownloadScanner INSTANCE = new DownloadScanner();

    @Override // app.garbage.scan.AttributionObservable
    public ScanType getScanType() {
        return ScanType.DOWNLOAD;
    }

    public DownloadScanner() {
        super(null);
    }
}
