package app.garbage.scan;

import garbage.core.core.cleaner.scan.AttributionObservable;

import app.clean.model.ScanType;

/**
 * Category reporting ScanType.QQ; INSTANCE is shared, but the constructor stays public.
 */
public final class QqScanner extends AttributionObservable {
    public static final QqScanner INSTANCE = new QqScanner();

    @Override // app.garbage.scan.AttributionObservable
    public ScanType getScanType() {
        return ScanType.QQ;
    }

    public QqScanner() {
        super(null);
    }
}
