package app.garbage.scan;

import garbage.core.core.cleaner.scan.AttributionObservable;

import app.clean.model.ScanType;

/**
 * Category reporting ScanType.BIG_FILE; INSTANCE is shared, but the constructor stays public.
 */
public final class BigFileCategory extends AttributionObservable {
    public static final BigFileCategory INSTANCE = new BigFileCategory();

    @Override // app.garbage.scan.AttributionObservable
    public ScanType getScanType() {
        return ScanType.BIG_FILE;
    }

    public BigFileCategory() {
        super(null);
    }
}
