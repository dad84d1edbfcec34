/*
 * Finds junk for one fixed app package by running one RuleScanner held for the life of the object,
 * with results going to the caller's ScanCallbacks. A call to scan tries ScanResultCache first,
 * keyed by the number it also hands the scanner, and returns early when that entry holds items.
 * Otherwise it takes the application context and starts the scanner with a wrapper that relays
 * callbacks. checkScanType halts the shared scanner.
 */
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

object YoutubeScanEngine : MediaScanner {
    private val scanner = RuleScanner(false)

    override fun checkScanType(scanType: ScanType) {
        // Cancels whatever scan the one shared scanner is running, whatever scanType is passed in.
        scanner.cancel()
    }

    override fun scan(scanType: ScanType, callback: ScanCallbacks) {
        // Relays progress and results to the caller exactly as the scanner reports them.
        val wrappedCallback = object : ScanCallbacks() {
            override fun onScanning(
                scanType: ScanType,
                internalScanType: JunkCategory,
                progress: Int,
                scanPath: String,
                foundCount: Long,
                extra: Bundle?
            ) {
                callback.onScanning(scanType, internalScanType, progress, scanPath, foundCount, extra)
            }

            override fun onResult(
                scanType: ScanType,
                internalScanType: JunkCategory,
                result: TypedScanResult?,
                extras: Bundle?
            ) {
                callback.onResult(scanType, internalScanType, result, extras)
            }

        }
        // A non-empty cached result is delivered directly instead of scanning again
        val cached = ScanResultCache.get(136)
        // A hit fires only onResult, with no onScanning progress, always tagged SDCARD_CACHE, on
        // an IO thread after scan has returned.
        if (cached != null && cached.items.isNotEmpty()) {
            ApplicationScope.scope.launch(Dispatchers.IO) {
                callback.onResult(
                    scanType,
                    JunkCategory.SDCARD_CACHE,
                    cached,
                    CleanBundles.Companion.buildCacheArgs(true)
                )
            }
            return
        }

        // A null context ends scan with no callback, so the caller never hears a result.
        val context = AppContext.context() ?: return
        val packageName = "com.google.android.youtube"
        // Uses 136, the same number as the cache lookup above.
        scanner.scan(context, packageName, scanType, wrappedCallback,136)
    }
}
