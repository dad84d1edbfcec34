/*
 * Initializer for ServiceLocator2.documentScanEngine: invoke reads ServiceLocator2.constants and
 * returns DocumentScanEngine.INSTANCE, the same singleton DocumentScannerProvider returns, so both
 * lazies hand out one object.
 */
package app.cleaner.scan;

import app.scan.engine.DocumentScanEngine;
import app.scan6.ScanConstants;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DocumentScanEngineProvider extends Lambda implements Function0 {
    public static final DocumentScanEngineProvider INSTANCE = new DocumentScanEngineProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return DocumentScanEngine.INSTANCE;
    }

    public DocumentScanEngineProvider() {
        super(0);
    }
}
