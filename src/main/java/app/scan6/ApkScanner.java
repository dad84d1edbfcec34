package app.scan6;

import app.cache2.ScanResultCache;
import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.scan.engine.MediaScanner;
import app.clean.junk.model.CleanBundles;
import app.clean.model.ScanType;
import u907u92cu93cu942u930u92eu942u942u91c.u92cu942u93e.u92cu93cu91cu93c;
import u907u92cu93cu942u930u92eu942u942u91c.u92bu91fu91cu91cu92cu92eu932u94bu94b.u932u93cu92cu91f.u932u94bu942u942u942u942u932_2;

public final class ApkScanner implements MediaScanner {
    public static boolean cancelled;
    public final static ApkScanner INSTANCE = new ApkScanner();

    @Override
    public void checkScanType(ScanType scanType) {
        u932u94bu942u942u942u942u932_2.ललजाटऱज(scanType, "scanType");
        // This only raises the flag. The flag is static, so every user of the INSTANCE shares it.
        cancelled = true;
    }

    @Override
    public void scan(ScanType scanType, ScanCallbacks callback) {
        u932u94bu942u942u942u942u932_2.ललजाटऱज(scanType, "scanType");
        u932u94bu942u942u942u942u932_2.ललजाटऱज(callback, "callback");

        // Reuse a cached APK result when it still holds items
        TypedScanResult cached = ScanResultCache.INSTANCE.get(101);
        if (cached != null) {
            // An empty cached result falls through to a fresh scan, so a cache hit never reports
            // zero APKs.
            if (!cached.items.isEmpty()) {
                callback.onFinished(scanType, JunkCategory.APK, cached, CleanBundles.INSTANCE.createBundle(true));
                return;
            }
        }

        u92cu93cu91cu93c.फइटबबइम(false, false, null, "scan-apk", 0, new ApkScanJob(callback, scanType), 23, null);
    }



}
