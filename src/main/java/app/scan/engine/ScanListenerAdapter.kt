/*
 * Wraps the router for the junk scanner. Progress passes straight through. Each result is
 * forwarded and then followed by a cache step, whose form depends on
 * DeepScanEngine.deepScanActive.
 */
package app.scan.engine

import app.cache2.ScanResultCache
import app.cache2.TypedScanResult
import app.cleaner.scan.JunkCategory
import app.cleaner.scan.ServiceLocator2
import app.clean.junk.model.CleanBundles

class ScanListenerAdapter(private val router: ScanResultRouter) : app.cleaner.scan.ScanCallbacks() {
    override fun onScanning(
        scanType: app.clean.model.ScanType,
        internalScanType: app.cleaner.scan.JunkCategory,
        count: Int,
        scanPath: String,
        size: Long,
        bundle: android.os.Bundle?
    ) {
        router.onScanning(scanType, internalScanType, count, scanPath, size, bundle)
    }

    override fun onResult(
        scanType: app.clean.model.ScanType,
        internalScanType: app.cleaner.scan.JunkCategory,
        result: app.cache2.TypedScanResult?,
        bundle: android.os.Bundle?
    ) {
        router.onResult(scanType, internalScanType, result, bundle)
        // This runs once per result. A junk scanner that reports several results therefore starts
        // the cache scan engine that many times, and every run reports to the same router.
        if (!DeepScanEngine.deepScanActive) {
            ServiceLocator2.getCacheScanEngine().scan(scanType, router)
        } else {
            val cacheResult = ScanResultCache.get(123)
            if (cacheResult != null && cacheResult.items.isNotEmpty()) {
                router.onResult(scanType, JunkCategory.SYSTEM_GARBAGE, cacheResult, CleanBundles.Companion.buildCacheArgs(true))
            } else {
                // When nothing is cached under 123, an empty 123 result with no bundle is still
                // sent, so the SYSTEM_GARBAGE slot always gets a reply in this branch.
                router.onResult(scanType, JunkCategory.SYSTEM_GARBAGE, TypedScanResult(123), null)
            }
        }
    }
}
