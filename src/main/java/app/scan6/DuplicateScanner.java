/*
 * Runs a package-based scan through the shared finder, or serves a cached result stored under 102
 * when that result has items. scan wraps the caller's callback so that progress passes straight
 * through, while a final result is merged and the static scanning flag is cleared. checkScanType
 * cancels the same shared finder. While one uncached scan is in flight, later scan calls are
 * dropped.
 */
package app.scan6;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.List;

import app.cache.scan.CacheScanEngine;
import app.cache2.ScanResultCache;
import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.clean.junk.AppContext;
import app.clean.junk.model.CleanBundles;
import app.clean.model.ScanType;
import app.prefetch.RuleScanner;
import app.scan.engine.MediaScanner;
import app.util5.CacheMerger;
import app.util5.PackageSizeHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DuplicateScanner implements MediaScanner {
    public static final DuplicateScanner INSTANCE = new DuplicateScanner();
    /**
     * This single static finder is shared by every scan and by checkScanType, so a cancel reaches
     * whichever scan is running.
     */
    public static final RuleScanner duplicateFinder = new RuleScanner(true);
    /**
     * Set while a package scan is running. Any further scan call returns with no callback at all
     * until the wrapped onResult clears it.
     */
    public static boolean scanning = false;

    @Override
    public void scan(ScanType scanType, ScanCallbacks callback) {
        Context context;
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Context context2 = AppContext.context();
        // A missing context or a scan already in flight returns silently, so the caller gets
        // neither onScanning nor onResult.
        if (context2 == null || (context = context2) == null || scanning) {
            return;
        }
        final ScanCallbacks scanCallbacks = callback;
        // Wraps the caller's callback. A non-null result is merged through CacheMerger, and the
        // flag is cleared before the caller sees onResult.
        ScanCallbacks cb = new ScanCallbacks() {
            @Override
            public void onScanning(ScanType scanType2, JunkCategory internalScanType, int internalScanTypeID, String path, long size, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType2, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(path, "scanPath");
                scanCallbacks.onScanning(scanType2, internalScanType, internalScanTypeID, path, size, bundle);
            }

            @Override
            public void onResult(ScanType scanType2, JunkCategory internalScanType, TypedScanResult result, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType2, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                if (result != null) {
                    CacheMerger.merge(result);
                }
                DuplicateScanner.scanning = false;
                scanCallbacks.onResult(scanType2, internalScanType, result, bundle);
            }
        };
        // A cached result with at least one item goes straight to the caller's own callback,
        // tagged SDCARD_CACHE, and no package scan starts; an empty cached list falls through to a
        // fresh scan.
        TypedScanResult cachedResult = ScanResultCache.INSTANCE.get(102);
        SystemClock.elapsedRealtime();
        if (cachedResult != null && !cachedResult.items.isEmpty()) {
            scanning = false;
            callback.onResult(scanType, JunkCategory.SDCARD_CACHE, cachedResult, CleanBundles.Companion.buildCacheArgs(true));
            return;
        }
        // The flag is set before the scan starts, so a second call arriving meanwhile is dropped
        // at the check above.
        scanning = true;
        RuleScanner finder = duplicateFinder;
        if (finder == null) {
            throw null;
        }
        // The finder receives every installed package name, the engine (also stored on it first),
        // the wrapped callback and the same id 102 used for the cache lookup.
        List<String> packages = PackageSizeHelper.INSTANCE.getInstalledPackageNames(context);
        CacheScanEngine engine = CacheScanEngine.getInstance(context);
        finder.setCacheEngine(engine);
        Intrinsics.checkNotNullExpressionValue(engine, "this");
        finder.scanWithEngine(packages, engine, scanType, cb, 102);
    }

    @Override
    public void checkScanType(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The scanning flag stays set until the wrapped onResult runs.
        duplicateFinder.cancel();
    }
}
