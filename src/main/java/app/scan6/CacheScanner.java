package app.scan6;

import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ServiceLocator2;
import app.scan.engine.MediaScanner;
import app.clean.model.ScanType;
import android.os.Bundle;
import u907u92cu93cu942u930u92eu942u942u91c.u907u907u92bu94bu92bu93eu92b_2;
import u907u92cu93cu942u930u92eu942u942u91c.u92bu91fu91cu91cu92cu92eu932u94bu94b.u932u93cu92cu91f.u932u94bu942u942u942u942u932_2;
import u907u92cu93cu942u930u92eu942u942u91c.u92cu942u93e.u92cu93cu91cu93c;

/**
 * Singleton that does no scanning itself: it hands both the scan-type check and the scan to the
 * MediaScanner held by ServiceLocator2.fileCache.
 */
public final class CacheScanner implements MediaScanner {

    public final static CacheScanner INSTANCE = new CacheScanner();

    @Override
    public void checkScanType(ScanType scanType) {
        u932u94bu942u942u942u942u932_2.ललजाटऱज(scanType, "scanType");
        ((MediaScanner) ServiceLocator2.fileCache.getValue()).checkScanType(scanType);
    }

    @Override
    public void scan(final ScanType scanType, final ScanCallbacks callback) {
        u932u94bu942u942u942u942u932_2.ललजाटऱज(scanType, "scanType");
        u932u94bu942u942u942u942u932_2.ललजाटऱज(callback, "callback");

        // Every event is relayed to the caller's callback with its arguments unchanged, after the
        // same checks as above.
        final ScanCallbacks wrapped = new ScanCallbacks() {
            @Override
            public void onScanning(ScanType scanType, JunkCategory junkCategory, int entryType, String scanPath, long size, Bundle extras) {
                u932u94bu942u942u942u942u932_2.ललजाटऱज(scanType, "scanType");
                u932u94bu942u942u942u942u932_2.ललजाटऱज(junkCategory, "internalScanType");
                u932u94bu942u942u942u942u932_2.ललजाटऱज(scanPath, "scanPath");
                callback.onScanning(scanType, junkCategory, entryType, scanPath, size, extras);
            }

            @Override
            public void onFinished(ScanType scanType, JunkCategory junkCategory, TypedScanResult result, Bundle extras) {
                u932u94bu942u942u942u942u932_2.ललजाटऱज(scanType, "scanType");
                u932u94bu942u942u942u942u932_2.ललजाटऱज(junkCategory, "internalScanType");
                callback.onFinished(scanType, junkCategory, result, extras);
            }
        };

        // Runs the file cache scan on a background thread named "scan-cache"
        u92cu93cu91cu93c.फइटबबइम(false, false, null, "scan-cache", 0, () -> {
            ((MediaScanner) ServiceLocator2.fileCache.getValue()).scan(scanType, wrapped);
            return u907u907u92bu94bu92bu93eu92b_2.ब़ज़;
        }, 23, null);
    }

}
