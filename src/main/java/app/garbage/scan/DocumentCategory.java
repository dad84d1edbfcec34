package app.garbage.scan;

import garbage.core.core.cleaner.scan.AttributionObservable;

import app.clean.model.ScanType;

/**
 * Category reporting ScanType.DOCUMENT; INSTANCE is shared, but the constructor stays public.
 */
public final class DocumentCategory extends AttributionObservable {
    public static final DocumentCategory INSTANCE = new DocumentCategory();

    @Override // app.garbage.scan.AttributionObservable
    public ScanType getScanType() {
        return ScanType.DOCUMENT;
    }

    public DocumentCategory() {
        super(null);
    }
}
