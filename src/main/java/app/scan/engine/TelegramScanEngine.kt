/*
 * Scans one app package for junk through a shared RuleScanner and reports to the caller's
 * ScanCallbacks. If a non-empty result is cached under key 130, it is sent back on an IO coroutine
 * and no scan starts. Otherwise, scanner events pass through a forwarding wrapper. checkScanType
 * cancels whatever that scanner is running.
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

object TelegramScanEngine : MediaScanner {

    private val scanner = RuleScanner(false)

    /**
     * The scanType argument is not read, so any call cancels the run.
     */
    override fun checkScanType(scanType: ScanType) {
        scanner.cancel()
    }

    override fun scan(scanType: ScanType, callback: ScanCallbacks) {
        // Forwards both events to the caller unchanged. Only this wrapper is handed to the
        // scanner.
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

        // 130 identifies the Telegram scan in the cache and the scanner
        val cached = ScanResultCache.get(130)
        // An empty cached list counts as a miss, so a fresh scan runs.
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

        // Without a context, the method returns and the callback never fires.
        val ctx = AppContext.context() ?: return
        scanner.scan(ctx, "org.telegram.messenger", scanType, wrapper, 130)
    }
}
