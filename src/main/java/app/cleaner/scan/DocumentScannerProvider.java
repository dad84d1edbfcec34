/*
 * Initializer for ServiceLocator2.documentScanner: invoke reads ServiceLocator2.constants and
 * returns DocumentScanEngine.INSTANCE, identical to what documentScanEngine yields, so changes to
 * either engine affect both fields.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.scan.engine.DocumentScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DocumentScannerProvider extends Lambda implements Function0 {
    public static final DocumentScannerProvider INSTANCE = new DocumentScannerProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return DocumentScanEngine.INSTANCE;
    }

    public DocumentScannerProvider() {
        super(0);
    }
}
