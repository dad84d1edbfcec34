/*
 * Starts one junk scan across several scanners that all report into a single ResponseCallback.
 * checkScanType sets isRunning and passes the scan type to the four listeners and three more
 * scanners. scan then clears the flag and either serves FULL_SCAN from ScanResultCache, when six
 * ids are all present, or runs the full-storage walk. It starts the four listeners and the junk
 * pipe, whose result decides whether the SD-card cache engine runs or cached id 123 is reported.
 */
package app.scan.engine

import android.os.Bundle
import android.os.SystemClock
import app.cache2.ScanResultCache
import app.cache2.TypedScanResult
import app.clean.junk.model.CleanBundles
import app.clean.model.ScanType
import app.cleaner.scan.JunkCategory
import app.cleaner.scan.ScanCallbacks
import app.cleaner.scan.ServiceLocator2
import app.util5.ApplicationScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FastScanEngine : MediaScanner {

    @JvmField
    val listeners = arrayListOf<MediaScanner>()

    /**
     * Set by checkScanType and cleared at the start of scan, before the junk pipe starts. The
     * pipe's onResult reads it, so cached id 123 is reported instead of running the SD-card engine
     * only when checkScanType has run again in between.
     */
    @JvmField
    var isRunning = false

    /**
     * Runs once, on first use of the object; each cast throws ClassCastException if the locator's
     * value is not a MediaScanner.
     */
    init {
        // Memory (MEMORY), residual and ad (RESIDUAL, ADV), more (MORE) and temp (SYSTEM_GARBAGE).
        listeners.add(ServiceLocator2.memoryScanner.value as MediaScanner)
        listeners.add(ServiceLocator2.residualScanner.value as MediaScanner)
        listeners.add(ServiceLocator2.moreScanner.value as MediaScanner)
        listeners.add(ServiceLocator2.tempScanner.value as MediaScanner)
    }

    /** The full-storage walk (FULL_SCAN). */
    private val mediaScanner: MediaScanner
        get() = ServiceLocator2.mediaScanner.value as MediaScanner

    /** The SD-card cache-rule engine (SDCARD_CACHE). */
    private val cacheConfig: MediaScanner
        get() = ServiceLocator2.getCacheScanEngine()

    /** The junk pipe (SYSTEM_CACHE). */
    private val scanPipe: MediaScanner
        get() = ServiceLocator2.junkScanner.value as MediaScanner

    /**
     * The four listeners are told first, then the three scanners resolved through getters, which
     * read ServiceLocator2 afresh on each access.
     */
    override fun checkScanType(scanType: ScanType) {
        isRunning = true

        listeners.forEach {
            it.checkScanType(scanType)
        }

        mediaScanner.checkScanType(scanType)
        cacheConfig.checkScanType(scanType)
        scanPipe.checkScanType(scanType)
    }

    override fun scan(scanType: ScanType, callback: ScanCallbacks) {
        // One wrapper is shared by every scanner started below, so all categories reach the caller
        // through the same FULL_SCAN merge and pass-through rules.
        val responseCallback = ResponseCallback(callback)

        isRunning = false

        val s103 = ScanResultCache.get(103)
        val s125 = ScanResultCache.get(125)
        val s126 = ScanResultCache.get(126)
        val s124 = ScanResultCache.get(124)
        val s110 = ScanResultCache.get(110)
        val s119 = ScanResultCache.get(119)

        // For example, if id 119 is missing while the other five are present, allPresent is false
        // and the full-storage walk runs.
        val allPresent = !(s103 == null || s125 == null ||
                s126 == null || s124 == null ||
                s110 == null || s119 == null)

        // Cached results are used only while none of them has expired: ScanResultCache.get
        // returns null for (and evicts) a result older than the configured cache duration.
        val allFresh = allPresent

        // On a cache hit, FULL_SCAN is posted on IO with a null result. ResponseCallback ignores
        // that argument and rebuilds every category from ScanResultCache.
        if (allPresent && allFresh) {
            // Launched on IO so scan returns at once; the merge in ResponseCallback then runs on
            // an IO thread.
            ApplicationScope.scope.launch(Dispatchers.IO) {
                responseCallback.onResult(
                    scanType,
                    JunkCategory.FULL_SCAN,
                    null,
                    CleanBundles.Companion.buildCacheArgs(true)
                )
            }
        } else {
            mediaScanner.scan(scanType, responseCallback)
        }

        // The listeners start whether or not the cache was hit.
        listeners.forEach {
            it.scan(scanType, responseCallback)
        }

        scanPipe.scan(scanType, object : ScanCallbacks() {

            override fun onScanning(
                scanType: ScanType,
                internalScanType: JunkCategory,
                count: Int,
                scanPath: String,
                totalSize: Long,
                bundle: Bundle?
            ) {
                responseCallback.onScanning(
                    scanType,
                    internalScanType,
                    count,
                    scanPath,
                    totalSize,
                    bundle
                )
            }

            override fun onResult(
                scanType: ScanType,
                internalScanType: JunkCategory,
                result: TypedScanResult?,
                bundle: Bundle?
            ) {
                responseCallback.onResult(scanType, internalScanType, result, bundle)

                // A missing or empty entry is reported as an empty TypedScanResult carrying the id
                // and a null bundle. Otherwise the cached result goes out with the cache args. For
                // example, id 123 holding zero items yields TypedScanResult(123).
                fun emitCache(
                    id: Int,
                    type: JunkCategory
                ) {
                    val cached = ScanResultCache.get(id)
                    if (cached == null || cached.items.isEmpty()) {
                        responseCallback.onResult(
                            scanType,
                            type,
                            TypedScanResult(id),
                            null
                        )
                    } else {
                        responseCallback.onResult(
                            scanType,
                            type,
                            cached,
                            CleanBundles.Companion.buildCacheArgs(true)
                        )
                    }
                }

                if (!isRunning) {
                    cacheConfig.scan(scanType, responseCallback)
                } else {
                    emitCache(123, JunkCategory.SYSTEM_GARBAGE)
                }
            }
        })

        SystemClock.elapsedRealtime()
    }
}
