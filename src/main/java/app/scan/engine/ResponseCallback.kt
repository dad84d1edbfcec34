/*
 * Relays scanner callbacks to a wrapped ScanCallbacks, forwarding progress and seven categories as
 * received and dropping any other category except FULL_SCAN. A FULL_SCAN result is not forwarded.
 * Instead, twelve ids are each read from ScanResultCache (or started empty) and topped up with the
 * entries of one CacheRegistry queue whose file paths they lack. Each is then given a fresh total
 * and reported under FULL_SCAN. CacheRegistry.clearAll is called once the last of them has been
 * reported.
 */
package app.scan.engine

import android.os.Bundle
import app.cache2.ScanResultCache
import app.cache2.CacheRegistry
import app.cache2.TypedScanResult
import app.clean.model.ScanType
import app.cleaner.scan.JunkCategory
import app.cleaner.scan.ScanCallbacks
import app.scan5.ScanHelperKt.totalSize

/**
 * Wraps a ScanCallbacks. Progress and most categories pass through unchanged. For FULL_SCAN, the
 * incoming result is replaced by per-id results merged from ScanResultCache and CacheRegistry.
 */
class ResponseCallback(
    private val delegate: ScanCallbacks
) : ScanCallbacks() {

    /**
     * Progress from every category is forwarded unchanged, including categories that onResult
     * drops.
     */
    override fun onScanning(
        scanType: ScanType,
        internalScanType: JunkCategory,
        count: Int,
        scanPath: String,
        totalSize: Long,
        bundle: Bundle?
    ) {
        delegate.onScanning(scanType, internalScanType, count, scanPath, totalSize, bundle)
    }

    override fun onResult(
        scanType: ScanType,
        internalScanType: JunkCategory,
        result: TypedScanResult?,
        bundle: Bundle?
    ) {
        // MORE, MEMORY, SDCARD_CACHE, SYSTEM_GARBAGE, RESIDUAL, ADV and SYSTEM_CACHE reach the
        // delegate with their own result and bundle. Any other category except FULL_SCAN falls to
        // else and is never reported.
        when (internalScanType) {
            JunkCategory.MORE,
            JunkCategory.MEMORY -> {
                delegate.onResult(scanType, internalScanType, result, bundle)
            }

            // The delegate gets twelve calls here, all tagged FULL_SCAN, and can tell them apart
            // only by each result's id.
            JunkCategory.FULL_SCAN -> {

                // Each cached result gets the registry entries it lacks, a new total, and is reported.

                val s103 = ScanResultCache.get(103) ?: TypedScanResult(103)
                // The snapshot is taken before merging, so queue items are compared only with what
                // the cache already held. With cached paths a and b and a queue of b, c, c, the
                // items become a, b, c, c.
                val now103 = ArrayList(s103.items)

                // One flag serves all twelve merges and is reset for each queue item. Each check
                // scans the whole snapshot without stopping at the first match.
                var found = false
                CacheRegistry.cacheQueue.forEach { item ->
                    found = false
                    now103.forEach { internalItem ->
                        if (item.filePath == internalItem.filePath) {
                            found = true
                        }
                    }
                    if (!found) {
                        // Items are appended to the returned result in place rather than to the
                        // snapshot.
                        s103.items.add(item)
                    }
                }

                // The total is recomputed with totalSize over the merged list, so it counts both
                // cached and registry items. An id with no cache entry and an empty queue is
                // reported with an empty list.
                s103.total = totalSize(s103.items)

                // The bundle is passed through as received: the cache args on a cache hit,
                // otherwise whatever the full-storage walk sent.
                delegate.onResult(scanType, internalScanType, s103, bundle)



                // Each following block repeats the same snapshot, merge, total and report for one
                // more id paired with its own CacheRegistry queue.
                val s125 = ScanResultCache.get(125) ?: TypedScanResult(125)
                val now125 = ArrayList(s125.items)

                CacheRegistry.pendingQueue.forEach { item ->
                    found = false
                    now125.forEach { internalItem ->
                        if (item.filePath == internalItem.filePath) {
                            found = true
                        }
                    }
                    if (!found) {
                        s125.items.add(item)
                    }
                }

                s125.total = totalSize(s125.items)

                delegate.onResult(scanType, internalScanType, s125, bundle)



                val s126 = ScanResultCache.get(126) ?: TypedScanResult(126)
                val now126 = ArrayList(s126.items)

                CacheRegistry.spareQueue.forEach { item ->
                    found = false
                    now126.forEach { internalItem ->
                        if (item.filePath == internalItem.filePath) {
                            found = true
                        }
                    }
                    if (!found) {
                        s126.items.add(item)
                    }
                }

                s126.total = totalSize(s126.items)

                delegate.onResult(scanType, internalScanType, s126, bundle)



                val s124 = ScanResultCache.get(124) ?: TypedScanResult(124)
                val now124 = ArrayList(s124.items)

                CacheRegistry.apkQueue.forEach { item ->
                    found = false
                    now124.forEach { internalItem ->
                        if (item.filePath == internalItem.filePath) {
                            found = true
                        }
                    }
                    if (!found) {
                        s124.items.add(item)
                    }
                }

                s124.total = totalSize(s124.items)

                delegate.onResult(scanType, internalScanType, s124, bundle)



                val s110 = ScanResultCache.get(110) ?: TypedScanResult(110)
                val now110 = ArrayList(s110.items)

                CacheRegistry.cleanQueue.forEach { item ->
                    found = false
                    now110.forEach { internalItem ->
                        if (item.filePath == internalItem.filePath) {
                            found = true
                        }
                    }
                    if (!found) {
                        s110.items.add(item)
                    }
                }

                s110.total = totalSize(s110.items)

                delegate.onResult(scanType, internalScanType, s110, bundle)



                // Ids 111, 112, 113, 115, 118 and 122 are not among the six that FastScanEngine
                // checks. On a cache hit they may therefore come only from the registry, or be
                // reported empty.
                val s111 = ScanResultCache.get(111) ?: TypedScanResult(111)
                val now111 = ArrayList(s111.items)

                CacheRegistry.scanQueue.forEach { item ->
                    found = false
                    now111.forEach { internalItem ->
                        if (item.filePath == internalItem.filePath) {
                            found = true
                        }
                    }
                    if (!found) {
                        s111.items.add(item)
                    }
                }

                s111.total = totalSize(s111.items)

                delegate.onResult(scanType, internalScanType, s111, bundle)



                val s112 = ScanResultCache.get(112) ?: TypedScanResult(112)
                val now112 = ArrayList(s112.items)

                CacheRegistry.deleteQueue.forEach { item ->
                    found = false
                    now112.forEach { internalItem ->
                        if (item.filePath == internalItem.filePath) {
                            found = true
                        }
                    }
                    if (!found) {
                        s112.items.add(item)
                    }
                }

                s112.total = totalSize(s112.items)

                delegate.onResult(scanType, internalScanType, s112, bundle)



                val s113 = ScanResultCache.get(113) ?: TypedScanResult(113)
                val now113 = ArrayList(s113.items)

                CacheRegistry.tempQueue.forEach { item ->
                    found = false
                    now113.forEach { internalItem ->
                        if (item.filePath == internalItem.filePath) {
                            found = true
                        }
                    }
                    if (!found) {
                        s113.items.add(item)
                    }
                }

                s113.total = totalSize(s113.items)

                delegate.onResult(scanType, internalScanType, s113, bundle)



                val s115 = ScanResultCache.get(115) ?: TypedScanResult(115)
                val now115 = ArrayList(s115.items)

                CacheRegistry.residualQueue.forEach { item ->
                    found = false
                    now115.forEach { internalItem ->
                        if (item.filePath == internalItem.filePath) {
                            found = true
                        }
                    }
                    if (!found) {
                        s115.items.add(item)
                    }
                }

                s115.total = totalSize(s115.items)

                delegate.onResult(scanType, internalScanType, s115, bundle)



                val s118 = ScanResultCache.get(118) ?: TypedScanResult(118)
                val now118 = ArrayList(s118.items)

                CacheRegistry.copierQueue.forEach { item ->
                    found = false
                    now118.forEach { internalItem ->
                        if (item.filePath == internalItem.filePath) {
                            found = true
                        }
                    }
                    if (!found) {
                        s118.items.add(item)
                    }
                }

                s118.total = totalSize(s118.items)

                delegate.onResult(scanType, internalScanType, s118, bundle)



                val s119 = ScanResultCache.get(119) ?: TypedScanResult(119)
                val now119 = ArrayList(s119.items)

                CacheRegistry.emptyQueue.forEach { item ->
                    found = false
                    now119.forEach { internalItem ->
                        if (item.filePath == internalItem.filePath) {
                            found = true
                        }
                    }
                    if (!found) {
                        s119.items.add(item)
                    }
                }

                s119.total = totalSize(s119.items)

                delegate.onResult(scanType, internalScanType, s119, bundle)



                // The order of the twelve reports is fixed: 103, 125, 126, 124, 110, 111, 112,
                // 113, 115, 118, 119, then 122.
                val s122 = ScanResultCache.get(122) ?: TypedScanResult(122)
                val now122 = ArrayList(s122.items)

                CacheRegistry.thumbQueue.forEach { item ->
                    found = false
                    now122.forEach { internalItem ->
                        if (item.filePath == internalItem.filePath) {
                            found = true
                        }
                    }
                    if (!found) {
                        s122.items.add(item)
                    }
                }

                s122.total = totalSize(s122.items)

                delegate.onResult(scanType, internalScanType, s122, bundle)

                // Runs only after all twelve merges have read their queues, so no merge sees the
                // registry after this call.
                CacheRegistry.INSTANCE.clearAll()
            }

            // SD-card cache-engine results, which FastScanEngine starts only after the junk pipe
            // reports, are forwarded as received.
            JunkCategory.SDCARD_CACHE -> {
                delegate.onResult(scanType, internalScanType, result, bundle)
            }

            // Also reached by the id 123 report that FastScanEngine builds when isRunning is set;
            // its bundle is null when the entry is empty.
            JunkCategory.SYSTEM_GARBAGE -> {
                delegate.onResult(scanType, internalScanType, result, bundle)
            }

            JunkCategory.RESIDUAL -> {
                delegate.onResult(scanType, internalScanType, result, bundle)
            }

            JunkCategory.ADV -> {
                delegate.onResult(scanType, internalScanType, result, bundle)
            }

            // Junk-pipe results land here. FastScanEngine forwards them before starting its next
            // step, so the delegate sees them first.
            JunkCategory.SYSTEM_CACHE -> {
                delegate.onResult(scanType, internalScanType, result, bundle)
            }

            else -> {
                // Keine andere Aktion
            }
        }
    }
}
