/*
 * Runs a rule-based scan of the com.kakao.talk package and reports progress and results to the
 * caller's ScanCallbacks. A non-empty cached result stored under key 129 skips the scan and is
 * delivered on the IO dispatcher. Otherwise the shared RuleScanner does the work through a
 * forwarding callback.
 */
package app.scan.engine

import android.content.Context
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

object KaKaoTalkScanEngine : MediaScanner {

    /**
     * As the engine is an object, this one scanner is shared by every scan and cancel call.
     */
    val scanner = RuleScanner(false)

    override fun scan(scanType: ScanType, callback: ScanCallbacks) {
        // Forwards the scanner's progress and results to the caller's callback
        val forwarding = object : ScanCallbacks() {
            override fun onScanning(
                scanType: ScanType,
                internalScanType: JunkCategory,
                count: Int,
                scanPath: String,
                size: Long,
                bundle: Bundle?
            ) {
                callback.onScanning(scanType, internalScanType, count, scanPath, size, bundle)
            }

            override fun onResult(
                scanType: ScanType,
                internalScanType: JunkCategory,
                result: TypedScanResult?,
                bundle: Bundle?
            ) {
                callback.onResult(scanType, internalScanType, result, bundle)
            }
        }

        // Serve cached results when present instead of scanning again
        val cached = ScanResultCache.get(129)
        // An empty cached result falls through to a fresh scan.
        if (cached != null && cached.items.isNotEmpty()) {
            ApplicationScope.scope.launch(Dispatchers.IO) {
                // On this path onScanning is never called, and the cached result is reported under
                // SDCARD_CACHE.
                callback.onResult(scanType, JunkCategory.SDCARD_CACHE, cached, CleanBundles.Companion.buildCacheArgs(true))
            }
            return
        }

    // Without an application context the method returns, and the callback is never invoked.
    val ctx: Context = AppContext.context() ?: return
    scanner.scan(ctx, "com.kakao.talk", scanType, forwarding, 129)
    }

    override fun checkScanType(scanType: ScanType) {
        // The scan type argument is ignored, and any call cancels the scanner's current work.
        scanner.cancel()
    }
}
