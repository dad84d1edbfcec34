package app.scan.engine

import android.os.Bundle
import app.cache2.ScanResultCache
import app.cache2.TypedScanResult
import app.cleaner.scan.JunkCategory
import app.cleaner.scan.ScanCallbacks
import app.clean.junk.AppContext
import app.clean.junk.model.CleanBundles
import app.clean.model.ScanType
import app.prefetch.RuleScanner
import app.util5.ApplicationScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Line scan engine:
 *
 * Responsibilities:
 * - Reset per-scan state when a new ScanType starts.
 * - Try cache reuse first.
 * - Otherwise call the rule scanner for Line paths.
 *
 * Cache reuse strategy:
 * - If local cache contains scan result(s), return it immediately and skip scanning.
 */
object LineScanEngine : MediaScanner {

    /**
     * One scanner per engine object, so its state carries across scans until checkScanType resets
     * it.
     */
    private val scanHelper = RuleScanner(false)

    /**
     * Reset internal scan state for the given scan type.
     */
    override fun checkScanType(scanType: ScanType) {
        // The scanType argument is not consulted; every call clears the state.
        scanHelper.cancel()
    }

    /**
     * Execute Line scanning pipeline via callbacks.
     */
    override fun scan(
        scanType: ScanType,
        callback: ScanCallbacks
    ) {
        // Wrap callback and forward every event to the outer callback.
        val proxy = object : ScanCallbacks() {
            override fun onScanning(
                scanType: ScanType,
                internalScanType: JunkCategory,
                progress: Int,
                scanPath: String,
                size: Long,
                bundle: Bundle?
            ) {
                // Directly forward progress updates to the outer callback.
                callback.onScanning(scanType, internalScanType, progress, scanPath, size, bundle)
            }

            override fun onResult(
                scanType: ScanType,
                internalScanType: JunkCategory,
                typedScanResult: TypedScanResult?,
                bundle: Bundle?
            ) {

                // Forwards completion unchanged, including a null result.
                callback.onResult(scanType, internalScanType, typedScanResult, bundle)
            }
        }

        // Try cache reuse first.
        ScanResultCache.get(128)?.takeIf { it.items.isNotEmpty() }?.let {
            // On a cache hit the result arrives later on an IO thread, after scan has returned,
            // and no onScanning progress is sent first.
            ApplicationScope.scope.launch(Dispatchers.IO) {
                // Cache key 128 matches the last argument passed to scanHelper.scan below; change
                // both together.
                callback.onResult(
                    scanType, JunkCategory.SDCARD_CACHE, it, CleanBundles.Companion.buildCacheArgs(true)
                )
            }
            // Skips the rule scan entirely; an empty cached list falls through and scans instead.
            return
        }

        // Run rule-based scanning for Line-specific directories.
        AppContext.context()?.let { ctx ->
            scanHelper.scan(
                ctx,
                "jp.naver.line.android",
                scanType,
                proxy,
                128
            )
        }
    }
}
