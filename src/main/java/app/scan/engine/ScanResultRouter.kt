/*
 * Sits between every deep-scan engine and the caller's callbacks, passing progress straight on and
 * deciding per category what to do with each result. In a first pass, MEDIA, LOG and DUPLICATE
 * results release DeepScanEngine.latch, while a FULL_SCAN result blocks until that latch opens or
 * until seven seconds after DeepScanEngine.scanStartTime. A second pass forwards the plain
 * categories unchanged and drops MEDIA, LOG, DUPLICATE and unlisted categories. It turns one
 * FULL_SCAN into fifteen results rebuilt from ScanResultCache and CacheRegistry, then clears the
 * registry and starts a duplicate search.
 */
package app.scan.engine

import android.os.Bundle
import android.os.SystemClock
import app.cache2.CacheRegistry
import app.cache2.TypedScanResult
import app.cleaner.scan.JunkCategory
import app.cleaner.scan.ScanCallbacks
import app.clean.junk.AppContext
import app.duplicate.DuplicateScanner
import app.scan5.ScanHelperKt.totalSize
import java.util.concurrent.TimeUnit

/**
 * Forwards scan results to the delegate; on a full scan it first merges the registry's items into each cached result.
 */
class ScanResultRouter(private val delegate: ScanCallbacks) : ScanCallbacks() {
    override fun onScanning(
        scanType: app.clean.model.ScanType,
        internalScanType: JunkCategory,
        count: Int,
        scanPath: String,
        size: Long,
        bundle: Bundle?
    ) {
        delegate.onScanning(scanType, internalScanType, count, scanPath, size, bundle)
    }

    override fun onResult(
        scanType: app.clean.model.ScanType,
        internalScanType: JunkCategory,
        result: TypedScanResult?,
        bundle: Bundle?
    ) {
        // The full scan waits up to 7 seconds from the scan start for a media, log or duplicate result
        when (internalScanType) {
            // Any one of these three opens the wait, because the latch starts at one. Later calls
            // find it already at zero and change nothing.
            JunkCategory.MEDIA -> DeepScanEngine.latch.countDown()
            JunkCategory.LOG -> DeepScanEngine.latch.countDown()
            JunkCategory.DUPLICATE -> DeepScanEngine.latch.countDown()
            JunkCategory.FULL_SCAN -> {
                // Uses elapsedRealtime, the same clock DeepScanEngine.scan uses for scanStartTime,
                // so the difference is unaffected by wall-clock changes.
                val elapsed = SystemClock.elapsedRealtime() - DeepScanEngine.scanStartTime
                if (elapsed < 7000) {
                    try {
                        // Waits only for the rest of the seven seconds. A FULL_SCAN arriving 2000
                        // ms after the start waits at most 5000 ms, one at 7000 ms or later skips
                        // the wait, and an already open latch returns at once. The calling thread
                        // blocks here; in DeepScanEngine's cached path that thread runs an
                        // IO-dispatcher coroutine.
                        DeepScanEngine.latch.await(7000 - elapsed, TimeUnit.MILLISECONDS)
                    } catch (_: InterruptedException) {
                        // An interruption ends the wait early, but results are still delivered
                        // below. The interrupt flag is restored so that code further up the thread
                        // can still see it.
                        Thread.currentThread().interrupt()
                    }
                }
            }
            else->{
            }
        }

        // MORE, SDCARD_CACHE, SYSTEM_GARBAGE, RESIDUAL, ADV, MEMORY and SYSTEM_CACHE go to the
        // delegate untouched, with their own result and bundle.
        when (internalScanType) {
            JunkCategory.MORE -> {
                delegate.onResult(scanType, internalScanType, result, bundle)
            }
            JunkCategory.SDCARD_CACHE, JunkCategory.SYSTEM_GARBAGE, JunkCategory.RESIDUAL, JunkCategory.ADV -> {
                delegate.onResult(scanType, internalScanType, result, bundle)
            }
              JunkCategory.MEMORY -> {
                delegate.onResult(scanType, internalScanType, result, bundle)
            }

            JunkCategory.FULL_SCAN -> {
                // Each cached result gets the registry's items whose paths it lacks, then goes to the delegate
                val systemCacheResult = app.cache2.ScanResultCache.get(103) ?: app.cache2.TypedScanResult(103)
                // The snapshot is taken before anything is added, so the path check compares only
                // against what was cached. As a result, two registry items with the same new path
                // are both added. Example: the cache holds a and b, and the queue holds b, c, c;
                // the merged list becomes a, b, c, c.
                val systemCacheItems = ArrayList(systemCacheResult.items)
                for (item in CacheRegistry.cacheQueue) {
                    if (!systemCacheItems.any { it.filePath == item.filePath }) {
                        systemCacheResult.items.add(item)
                    }
                }
                // The total is recomputed from the merged list through totalSize, replacing
                // whatever value the cached entry held.
                systemCacheResult.total = totalSize(systemCacheResult.items)
                // All fifteen slots are sent with the same scanType, FULL_SCAN category and
                // incoming bundle, so the key inside each TypedScanResult is what tells them
                // apart.
                delegate.onResult(scanType, internalScanType, systemCacheResult, bundle)

                // Each block has its own fixed pairing of key and queue, for instance 125 with
                // pendingQueue and 126 with spareQueue. Changing one pairing means editing only
                // that block.
                val spareQueueResult = app.cache2.ScanResultCache.get(125) ?: app.cache2.TypedScanResult(125)
                val spareQueueItems = ArrayList(spareQueueResult.items)
                for (item in CacheRegistry.pendingQueue) {
                    if (!spareQueueItems.any { it.filePath == item.filePath }) {
                        spareQueueResult.items.add(item)
                    }
                }
                spareQueueResult.total = totalSize(spareQueueResult.items)
                delegate.onResult(scanType, internalScanType, spareQueueResult, bundle)

                val staleQueueResult = app.cache2.ScanResultCache.get(126) ?: app.cache2.TypedScanResult(126)
                val staleQueueItems = ArrayList(staleQueueResult.items)
                for (item in CacheRegistry.spareQueue) {
                    if (!staleQueueItems.any { it.filePath == item.filePath }) {
                        staleQueueResult.items.add(item)
                    }
                }
                staleQueueResult.total = totalSize(staleQueueResult.items)
                delegate.onResult(scanType, internalScanType, staleQueueResult, bundle)

                val listenerQueueResult = app.cache2.ScanResultCache.get(101) ?: app.cache2.TypedScanResult(101)
                val listenerQueueItems = ArrayList(listenerQueueResult.items)
                for (item in CacheRegistry.listenerQueue) {
                    if (!listenerQueueItems.any { it.filePath == item.filePath }) {
                        listenerQueueResult.items.add(item)
                    }
                }
                listenerQueueResult.total = totalSize(listenerQueueResult.items)
                delegate.onResult(scanType, internalScanType, listenerQueueResult, bundle)

                // Keys 124, 111, 112, 113, 115, 118 and 122 are merged and sent even though
                // DeepScanEngine.scan does not check them before taking the cached path. When they
                // are not cached, these slots start empty and carry only registry items.
                val queue124Result = app.cache2.ScanResultCache.get(124) ?: app.cache2.TypedScanResult(124)
                val queue124Items = ArrayList(queue124Result.items)
                for (item in CacheRegistry.apkQueue) {
                    if (!queue124Items.any { it.filePath == item.filePath }) {
                        queue124Result.items.add(item)
                    }
                }
                queue124Result.total = totalSize(queue124Result.items)
                delegate.onResult(scanType, internalScanType, queue124Result, bundle)

                val queue110Result = app.cache2.ScanResultCache.get(110) ?: app.cache2.TypedScanResult(110)
                val queue110Items = ArrayList(queue110Result.items)
                for (item in CacheRegistry.cleanQueue) {
                    if (!queue110Items.any { it.filePath == item.filePath }) {
                        queue110Result.items.add(item)
                    }
                }
                queue110Result.total = totalSize(queue110Result.items)
                delegate.onResult(scanType, internalScanType, queue110Result, bundle)

                val queue105Result = app.cache2.ScanResultCache.get(105) ?: app.cache2.TypedScanResult(105)
                val queue105Items = ArrayList(queue105Result.items)
                for (item in CacheRegistry.largeQueue) {
                    if (!queue105Items.any { it.filePath == item.filePath }) {
                        queue105Result.items.add(item)
                    }
                }
                queue105Result.total = totalSize(queue105Result.items)
                delegate.onResult(scanType, internalScanType, queue105Result, bundle)

                val queue111Result = app.cache2.ScanResultCache.get(111) ?: app.cache2.TypedScanResult(111)
                val queue111Items = ArrayList(queue111Result.items)
                for (item in CacheRegistry.scanQueue) {
                    if (!queue111Items.any { it.filePath == item.filePath }) {
                        queue111Result.items.add(item)
                    }
                }
                queue111Result.total = totalSize(queue111Result.items)
                delegate.onResult(scanType, internalScanType, queue111Result, bundle)

                val queue112Result = app.cache2.ScanResultCache.get(112) ?: app.cache2.TypedScanResult(112)
                val queue112Items = ArrayList(queue112Result.items)
                for (item in CacheRegistry.deleteQueue) {
                    if (!queue112Items.any { it.filePath == item.filePath }) {
                        queue112Result.items.add(item)
                    }
                }
                queue112Result.total = totalSize(queue112Result.items)
                delegate.onResult(scanType, internalScanType, queue112Result, bundle)

                val queue113Result = app.cache2.ScanResultCache.get(113) ?: app.cache2.TypedScanResult(113)
                val queue113Items = ArrayList(queue113Result.items)
                for (item in CacheRegistry.tempQueue) {
                    if (!queue113Items.any { it.filePath == item.filePath }) {
                        queue113Result.items.add(item)
                    }
                }
                queue113Result.total = totalSize(queue113Result.items)
                delegate.onResult(scanType, internalScanType, queue113Result, bundle)

                val queue115Result = app.cache2.ScanResultCache.get(115) ?: app.cache2.TypedScanResult(115)
                val queue115Items = ArrayList(queue115Result.items)
                for (item in CacheRegistry.residualQueue) {
                    if (!queue115Items.any { it.filePath == item.filePath }) {
                        queue115Result.items.add(item)
                    }
                }
                queue115Result.total = totalSize(queue115Result.items)
                delegate.onResult(scanType, internalScanType, queue115Result, bundle)

                val queue118Result = app.cache2.ScanResultCache.get(118) ?: app.cache2.TypedScanResult(118)
                val queue118Items = ArrayList(queue118Result.items)
                for (item in CacheRegistry.copierQueue) {
                    if (!queue118Items.any { it.filePath == item.filePath }) {
                        queue118Result.items.add(item)
                    }
                }
                queue118Result.total = totalSize(queue118Result.items)
                delegate.onResult(scanType, internalScanType, queue118Result, bundle)

                val queue119Result = app.cache2.ScanResultCache.get(119) ?: app.cache2.TypedScanResult(119)
                val queue119Items = ArrayList(queue119Result.items)
                for (item in CacheRegistry.emptyQueue) {
                    if (!queue119Items.any { it.filePath == item.filePath }) {
                        queue119Result.items.add(item)
                    }
                }
                queue119Result.total = totalSize(queue119Result.items)
                delegate.onResult(scanType, internalScanType, queue119Result, bundle)

                val queue122Result = app.cache2.ScanResultCache.get(122) ?: app.cache2.TypedScanResult(122)
                val queue122Items = ArrayList(queue122Result.items)
                for (item in CacheRegistry.thumbQueue) {
                    if (!queue122Items.any { it.filePath == item.filePath }) {
                        queue122Result.items.add(item)
                    }
                }
                queue122Result.total = totalSize(queue122Result.items)
                delegate.onResult(scanType, internalScanType, queue122Result, bundle)

                val queue127Result = app.cache2.ScanResultCache.get(127) ?: app.cache2.TypedScanResult(127)
                // The 127 slot works differently. Its items stay as cached, and
                // CacheRegistry.countByFolder is copied into its groups, overwriting any group
                // under the same key. Its total therefore comes from the cached items alone.
                queue127Result.groups.putAll(CacheRegistry.countByFolder)
                queue127Result.total = totalSize(queue127Result.items)

                delegate.onResult(scanType, internalScanType, queue127Result, bundle)
                // Called only after all fifteen slots are sent, because every merge above reads
                // the registry's queues.
                CacheRegistry.INSTANCE.clearAll()

                // A DUPLICATE_FILE scan skips this step. Otherwise the duplicate search receives
                // the 127 result exactly as it was just sent to the delegate.
                if (scanType != app.clean.model.ScanType.DUPLICATE_FILE) {
                    // The !! throws NullPointerException when no application context is available,
                    // and by then all results have already been delivered.
                    DuplicateScanner.INSTANCE.findDuplicates(AppContext.context()!!, queue127Result)
                }
            }
            JunkCategory.SYSTEM_CACHE -> {
                 delegate.onResult(scanType, internalScanType, result, bundle)
            }
            // MEDIA, LOG and DUPLICATE results are consumed here; their only effect is releasing
            // the latch in the first pass.
            JunkCategory.MEDIA -> {

            }
            JunkCategory.LOG -> {

            }
            JunkCategory.DUPLICATE -> {

            }
            else -> {
            }
        }
    }
}
