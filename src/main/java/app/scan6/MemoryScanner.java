/*
 * Produces a one-entry memory result on a new background thread, preferring a non-empty cached
 * result stored under 106. Without a cache hit, it builds a single selected, visible entry of type
 * 9 sized from the reported total memory bytes, with an estimate from the installed package count
 * as fallback. A run that completes delivers one onResult on the worker thread and nothing through
 * onScanning.
 */
package app.scan6;

import android.os.SystemClock;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;
import app.cache2.ScanEntry;
import app.cache2.ScanResultCache;
import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.clean.junk.AppContext;
import app.clean.junk.model.CleanBundles;
import app.clean.model.ScanType;
import app.scan.engine.MediaScanner;
import app.util5.PackageSizeHelper;

public final class MemoryScanner implements MediaScanner {
    public static final MemoryScanner INSTANCE = new MemoryScanner();

    @Override
    public void scan(final ScanType scanType, final ScanCallbacks callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Kotlin's thread helper starts a non-daemon thread named scan-memory at once, so scan
        // returns before any callback.
        ThreadsKt.thread(true, false, null, "scan-memory", -1, new kotlin.jvm.functions.Function0<Unit>() {
            @Override
            public Unit invoke() {
                TypedScanResult cachedResult = ScanResultCache.INSTANCE.get(106);
                if (cachedResult != null && !cachedResult.items.isEmpty()) {
                    callback.onResult(scanType, JunkCategory.MEMORY, cachedResult, CleanBundles.Companion.buildCacheArgs(true));
                    return Unit.INSTANCE;
                }
                ArrayList items = new ArrayList(1);
                long totalLong = AppContext.INSTANCE.getMemoryInfo().getTotalBytes();
                ScanEntry item = new ScanEntry();
                item.type = 9;
                item.selected = true;
                item.visible = true;
                // When total memory reads as zero, the size falls back to 524288 bytes per
                // installed package; with 40 packages the entry size is 40 × 524288 = 20971520.
                if (totalLong != 0) {
                    item.size = totalLong;
                } else {
                    int apps = PackageSizeHelper.INSTANCE.getInstalledPackageNames(AppContext.context()).size();
                    item.size = (long) (524288.0d * apps);
                }
                items.add(item);
                // The total equals the sole entry's size, and unlike the cache path, onResult gets
                // a null bundle.
                TypedScanResult result = new TypedScanResult(106);
                result.setItems(items);
                result.total = item.size;
                SystemClock.elapsedRealtime();
                callback.onResult(scanType, JunkCategory.MEMORY, result, null);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void checkScanType(ScanType scanType) {
        // This only checks the argument, so a running memory scan cannot be stopped.
        Intrinsics.checkNotNullParameter(scanType, "scanType");
    }
}
