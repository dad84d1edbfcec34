package app.scan6;

import app.cache2.ScanResultCache;
import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.scan.engine.MediaScanner;
import app.clean.junk.model.CleanBundles;
import app.clean.model.ScanType;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ApkScanner implements MediaScanner {
    public static boolean cancelled;
    public final static ApkScanner INSTANCE = new ApkScanner();

    @Override
    public void checkScanType(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // This only raises the flag. The flag is static, so every user of the INSTANCE shares it.
        cancelled = true;
    }

    @Override
    public void scan(ScanType scanType, ScanCallbacks callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Reuse a cached APK result when it still holds items
        TypedScanResult cached = ScanResultCache.INSTANCE.get(101);
        if (cached != null) {
            // An empty cached result falls through to a fresh scan, so a cache hit never reports
            // zero APKs.
            if (!cached.items.isEmpty()) {
                callback.onFinished(scanType, JunkCategory.APK, cached, CleanBundles.Companion.buildCacheArgs(true));
                return;
            }
        }

        ThreadsKt.thread(true, false, null, "scan-apk", -1, new ApkScanJob(callback, scanType));
    }



}
