/*
 * Initializer for ServiceLocator2.folderScanner: invoke throws NullPointerException if
 * registryLock is null, otherwise constructs a new FolderScanner, which getFolderScanner casts to
 * ResultFactory.
 */
package app.cleaner.scan;

import app.media.loader.FolderScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FolderScannerProvider extends Lambda implements Function0 {
    public static final FolderScannerProvider INSTANCE = new FolderScannerProvider();

    @Override
    public Object invoke() {
        if (ServiceLocator2.registryLock == null) {
            throw null;
        }
        return new FolderScanner();
    }

    public FolderScannerProvider() {
        super(0);
    }
}
