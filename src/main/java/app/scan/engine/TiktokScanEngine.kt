/*
 * Scans two app packages for junk in one RuleScanner run and reports to the caller's
 * ScanCallbacks. If a non-empty result is cached under key 132, it is sent back on an IO
 * coroutine, tagged as SDCARD_CACHE, and no scan starts. Otherwise, scanner events pass through a
 * forwarding wrapper. checkScanType cancels the run of that same scanner.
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

object TiktokScanEngine : MediaScanner {

    /**
     * The scanner lives as long as the object, so the cancel in checkScanType reaches the run that
     * scan started.
     */
    private val scanner = RuleScanner(false)

    override fun checkScanType(scanType: ScanType) {
        scanner.cancel()
    }

    override fun scan(scanType: ScanType, callback: ScanCallbacks) {
        val wrapper = object : ScanCallbacks() {
            override fun onScanning(
                scanType: ScanType,
                internalScanType: JunkCategory,
                progress: Int,
                scanPath: String,
                size: Long,
                bundle: Bundle?
            ) {
                callback.onScanning(scanType, internalScanType, progress, scanPath, size, bundle)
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

        // 132 identifies the TikTok scan in the cache and the scanner
        val cached = ScanResultCache.get(132)
        if (cached != null && cached.items.isNotEmpty()) {
            // The cached result arrives asynchronously, possibly after scan has returned, and no
            // onScanning progress comes before it.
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

        val ctx = AppContext.context() ?: return
        // Both package names go into one call under key 132, the same key the cache is read with.
        scanner.scanPackages(
            ctx,
            arrayOf("com.ss.android.ugc.trill", "com.zhiliaoapp.musically"),
            scanType,
            wrapper,
            132
        )
    }
}
