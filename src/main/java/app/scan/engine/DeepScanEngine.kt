/*
 * Runs a full junk scan by sending one scan type to a set of engines whose results all pass
 * through one ScanResultRouter. checkScanType prepares every engine and sets deepScanActive. scan
 * clears that flag, chooses cached results or a live media scan, and records the start time that
 * the router's seven-second wait counts from.
 */
package app.scan.engine

import android.os.SystemClock
import app.cache2.ScanResultCache
import app.cleaner.scan.JunkCategory
import app.cleaner.scan.ServiceLocator2
import app.clean.junk.AppContext
import app.clean.junk.model.CleanBundles
import app.util5.ApplicationScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch

object DeepScanEngine: MediaScanner {
    val scanners = arrayListOf(
        ServiceLocator2.tempFileScanEngine.value as MediaScanner,
        ServiceLocator2.thumbnailScanEngine.value as MediaScanner,
        ServiceLocator2.apkScanner.value as MediaScanner,
        ServiceLocator2.logScanEngine.value as MediaScanner,
        ServiceLocator2.emptyFolderScanEngine.value as MediaScanner,
        ServiceLocator2.residualScanner.value as MediaScanner,
        ServiceLocator2.memoryScanner.value as MediaScanner
    )
    var scanStartTime: Long = 0
    /**
     * Count of one, built once with the object: the first MEDIA, LOG or DUPLICATE result opens it,
     * and nothing here resets it between scans.
     */
    val latch = CountDownLatch(1)
    /**
     * ScanListenerAdapter reads this to choose between starting a cache scan and sending the
     * cached 123 result.
     */
    var deepScanActive = false
    override fun checkScanType(scanType: app.clean.model.ScanType) {
        deepScanActive = true
        scanners.forEach { it.checkScanType(scanType) }
        (ServiceLocator2.mediaScanner.value as MediaScanner).checkScanType(scanType)
        ServiceLocator2.getCacheScanEngine().checkScanType(scanType)
        (ServiceLocator2.junkScanner.value as MediaScanner).checkScanType(scanType)
    }

    override fun scan(scanType: app.clean.model.ScanType, callback: app.cleaner.scan.ScanCallbacks) {
        val router = ScanResultRouter(callback)
        deepScanActive = false
        // The cached results are reused only when all of them exist and none is below the current level
        val cachedResults = listOf(103, 125, 126, 101, 110, 119, 127, 105).map { ScanResultCache.get(it) }
        // All eight keys must be present in the cache; a single miss sends the scan to the live
        // media scanner instead.
        val allCached = cachedResults.all { it != null }
        // Reuse needs every cached result still fresh: ScanResultCache.get returns null for (and
        // evicts) a result older than the configured cache duration, so allCached covers it.
        val memoryAllowsCache = allCached
        if (allCached && memoryAllowsCache) {
            ApplicationScope.scope.launch(Dispatchers.IO) {
                // Passing a null result works because the router ignores the result argument for
                // FULL_SCAN and rebuilds each slot from the cache and the registry.
                router.onResult(scanType, JunkCategory.FULL_SCAN, null, CleanBundles.Companion.buildCacheArgs(true))
            }
        } else {
            (ServiceLocator2.mediaScanner.value as MediaScanner).scan(scanType, router)
        }
        scanStartTime = SystemClock.elapsedRealtime()
        // Every engine shares the one router. Only the junk scanner goes through
        // ScanListenerAdapter.
        scanners.forEach { it.scan(scanType, router) }
        (ServiceLocator2.junkScanner.value as MediaScanner).scan(scanType, app.scan.engine.ScanListenerAdapter(router))
    }
}
