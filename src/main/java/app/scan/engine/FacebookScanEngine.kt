/*
 * Scans junk for the com.facebook.katana package through one shared RuleScanner, unless
 * ScanResultCache already holds a non-empty result under key 117. Scanner progress and results
 * pass through an anonymous ScanCallbacks that forwards each event unchanged to the caller's
 * callback. checkScanType cancels whatever the shared engine is doing.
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

object FacebookScanEngine : MediaScanner {
    private val engine = RuleScanner(false)

    /**
     * The scanType argument is ignored, so any call cancels the shared engine whatever type is
     * passed.
     */
    override fun checkScanType(scanType: ScanType) {
        engine.cancel()
    }

    override fun scan(scanType: ScanType, callback: ScanCallbacks) {
        // A non-empty cached result is reported directly instead of scanning again
        val cached = ScanResultCache.get(117)
        if (cached != null && cached.items.isNotEmpty()) {
            // The cached result is delivered on an IO coroutine, so scan returns before the
            // callback runs. It is always tagged SDCARD_CACHE with buildCacheArgs(true).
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
        // Without a context, scan returns and the callback is never invoked.
        val context = AppContext.context() ?: return
        // The trailing 117 is the same value used for the cache lookup above.
        engine.scan(
            context, "com.facebook.katana", scanType,
            object : ScanCallbacks() {
                override fun onScanning(
                    scanType: ScanType,
                    internalScanType: JunkCategory,
                    totalItems: Int,
                    scanPath: String,
                    totalScannedSize: Long,
                    extras: Bundle?
                ) {
                    callback.onScanning(
                        scanType,
                        internalScanType,
                        totalItems,
                        scanPath,
                        totalScannedSize,
                        extras
                    )
                }

                override fun onResult(
                    scanType: ScanType,
                    internalScanType: JunkCategory,
                    result: TypedScanResult?,
                    extras: Bundle?
                ) {
                    callback.onResult(scanType, internalScanType, result, extras)
                }

            },
            117
        )
    }
}
