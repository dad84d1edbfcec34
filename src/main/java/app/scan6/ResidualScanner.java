/*
 * Finds residual and advertising junk through one shared instance. scan first checks
 * ScanResultCache slots 108 and 107. When both are filled, it replays them to the callback at
 * once. Otherwise it starts a worker thread that lists installed packages and storage volumes,
 * runs BatteryInfo.scan, and delivers two new TypedScanResult objects, RESIDUAL then ADV, through
 * a wrapper callback that drops progress updates.
 */
package app.scan6;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.List;

import app.cache2.ExternalStorageItem;
import app.cache2.ScanResultCache;
import app.cache2.StorageVolumes;
import app.cache2.TypedScanResult;
import app.clean.BatteryInfo;
import app.clean.junk.AppContext;
import app.clean.junk.model.CleanBundles;
import app.clean.model.ScanType;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.scan.engine.MediaScanner;
import app.util5.Blocker;
import app.util5.FileSystemHelper;
import app.util5.PackageSizeHelper;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResidualScanner implements MediaScanner {
	public static final ResidualScanner INSTANCE = new ResidualScanner();
	public static final BatteryInfo stats = new BatteryInfo();
	/**
	 * Reset to false by every result the wrapper forwards.
	 */
	public static boolean scanning = false;

	@Override
	public void checkScanType(final ScanType scanType) {
		// Ignores the scan type and only clears the shared stats running flag.
		stats.running = false;
	}

	@Override
	public void scan(final ScanType scanType, final ScanCallbacks callback) {
		final Context context = AppContext.context();
		// With no application context, the callback is never called.
		if (context == null) {
			return;
		}

		// Forwards results unchanged but discards progress, so callers see only the two final
		// results.
		final ScanCallbacks internalCallback = new ScanCallbacks() {
			@Override
			public void onResult(final ScanType scanType, final JunkCategory internalScanType, final TypedScanResult item, final Bundle bundle) {
				ResidualScanner.scanning = false;
				callback.onResult(scanType, internalScanType, item, bundle);
			}

			@Override
			public void onScanning(final ScanType scanType, final JunkCategory internalScanType, final int progress, final String path, final long size, final Bundle bundle) {}
		};

		// 缓存槽位：107 为 ADV 结果，108 为 RESIDUAL 结果
		final TypedScanResult advItem = ScanResultCache.INSTANCE.get(107);
		final TypedScanResult residualItem = ScanResultCache.INSTANCE.get(108);
		// Both slots must be present; if only one is cached, the full scan runs again.
		final boolean cached = advItem != null && residualItem != null;
		final long startTime = SystemClock.elapsedRealtime();

		if (cached) {
			// Cached results go RESIDUAL first, then ADV, matching the fresh-scan order, each with
			// a bundle from buildCacheArgs(true).
			callback.onResult(scanType, JunkCategory.RESIDUAL, residualItem, CleanBundles.Companion.buildCacheArgs(true));
			callback.onResult(scanType, JunkCategory.ADV, advItem, CleanBundles.Companion.buildCacheArgs(true));
			return;
		}

		// Arguments mean start now, not a daemon, default class loader, thread name scan-residual,
		// default priority; scan returns before any fresh result arrives.
		ThreadsKt.thread(true, false, null, "scan-residual", -1, new Function0<Unit>() {
			@Override
			public final Unit invoke() {
				final List<String> selectedPackages = PackageSizeHelper.INSTANCE.getInstalledPackageNames(context);
				final List<ExternalStorageItem> storageVolumes = StorageVolumes.INSTANCE.listVolumes(context);
				final Blocker blocker = new Blocker();
				// One scan feeds both results: entries become the RESIDUAL items and dirEntries
				// the ADV items.
				final BatteryInfo.ScanResult scanResult = stats.scan(context, storageVolumes, selectedPackages, blocker, internalCallback, scanType);
				Intrinsics.checkNotNullExpressionValue(scanResult, "residualScanner.scanResi\u2026ternalCallback, scanType)");
				final TypedScanResult residualItem = new TypedScanResult(108);

				residualItem.items.addAll(scanResult.entries);
				// Each total is the summed size of that result's items.
				residualItem.total = FileSystemHelper.CacheCleaner.INSTANCE.totalSize(residualItem.items);
				SystemClock.elapsedRealtime();
				// Fresh results carry a null bundle, unlike cached replays.
				internalCallback.onResult(scanType, JunkCategory.RESIDUAL, residualItem, (Bundle)null);

				final TypedScanResult advItem = new TypedScanResult(107);
				advItem.items.addAll(scanResult.dirEntries);
				advItem.total = FileSystemHelper.CacheCleaner.INSTANCE.totalSize(advItem.items);
				SystemClock.elapsedRealtime();
				internalCallback.onResult(scanType, JunkCategory.ADV, advItem, (Bundle)null);

				return Unit.INSTANCE;
			}
		});
	}

}
