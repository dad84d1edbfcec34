/*
 * Initializer for ServiceLocator2.emptyFolderScanEngine: invoke reads ServiceLocator2.constants,
 * forcing that class's initialization, and returns the shared FileTypeScanEngine.EMPTY_FOLDER
 * constant instead of constructing a new engine.
 */
package app.cleaner.scan;

import app.engine.FileTypeScanEngine;
import app.scan6.ScanConstants;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyFolderScanEngineProvider extends Lambda implements Function0 {
    public static final EmptyFolderScanEngineProvider INSTANCE = new EmptyFolderScanEngineProvider();

    @Override
    public Object invoke() {
        ScanConstants scanConstants = ServiceLocator2.constants;
        return FileTypeScanEngine.EMPTY_FOLDER;
    }

    public EmptyFolderScanEngineProvider() {
        super(0);
    }
}
