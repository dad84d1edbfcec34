/*
 * Supplies the MediaScanner for ScanController6's lazy scanner field by reading a lazily held
 * value from ServiceLocator2.
 */
package app.scan3;

import app.cleaner.scan.ServiceLocator2;
import app.scan.engine.MediaScanner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanController6Factory extends Lambda<MediaScanner> implements Function0<MediaScanner> {
    public static final ScanController6Factory INSTANCE = new ScanController6Factory();
    
    public ScanController6Factory() {
        super(0);
    }
    
    @Override
    public MediaScanner invoke() {
        // The cast fails at run time if the stored value is not a MediaScanner.
        return (MediaScanner) ServiceLocator2.kakaoTalkScanEngine.getValue();
    }
}
