package app.garbage.scan;

import garbage.core.core.cleaner.scan.AttributionObservable;

import app.clean.model.ScanType;

/**
 * Category reporting ScanType.DOWNLOAD; Headers.getSize uses the result's total for it.
 */
public final class AliasDao extends AttributionObservable {
    public static final AliasDao INSTANCE = new AliasDao();

    @Override // app.garbage.scan.AttributionObservable
    public ScanType getScanType() {
        return ScanType.DOWNLOAD;
    }

    public AliasDao() {
        super(null);
    }
}
