/*
 * A singleton GarbageScanner bound to the document scan type; it overrides only the type and
 * passes null to the inherited constructor.
 */
package app.garbage.scan;

import garbage.core.core.cleaner.scan.GarbageScanner;

import app.clean.model.ScanType;

public final class DocumentCategory extends GarbageScanner {
    public static final DocumentCategory INSTANCE = new DocumentCategory();

    @Override // garbage.core.core.cleaner.scan.GarbageScanner
    public ScanType getScanType() {
        return ScanType.DOCUMENT;
    }

    public DocumentCategory() {
        super(null);
    }
}
