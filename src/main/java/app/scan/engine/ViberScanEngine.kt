/*
 * Reports Viber junk to a ScanCallbacks listener, reusing cache slot 131 when it holds items and
 * otherwise handing the scan to the RuleScanner stored in cancelled, for package com.viber.voip. A
 * cache hit is posted on an IO coroutine under the SDCARD_CACHE category. On a miss, scanner
 * events reach the caller through a wrapper that forwards each call.
 */
package app.scan.engine

import android.os.Bundle
import app.cache2.ScanResultCache
import app.cache2.TypedScanResult
import app.prefetch.RuleScanner
import app.cleaner.scan.JunkCategory
import app.cleaner.scan.ScanCallbacks
import app.util5.ApplicationScope
import app.clean.junk.AppContext
import app.clean.junk.model.CleanBundles
import app.clean.model.ScanType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ViberScanEngine : MediaScanner {

    @JvmField
    val cancelled = RuleScanner(false)

    override fun checkScanType(scanType: ScanType) {
        cancelled.cancel()
    }

    override fun scan(
        scanType: ScanType,
        callback: ScanCallbacks
    ) {

        // The wrapper passes every argument through unchanged, so the scanner's own category,
        // counts and bundle reach the caller as given.
        val wrapperCallback = object : ScanCallbacks() {

            override fun onScanning(
                scanType: ScanType,
                internalScanType: JunkCategory,
                sdFileCount: Int,
                scanPath: String,
                apkSize: Long,
                bundle: Bundle?
            ) {
                callback.onScanning(
                    scanType,
                    internalScanType,
                    sdFileCount,
                    scanPath,
                    apkSize,
                    bundle
                )
            }

            override fun onResult(
                scanType: ScanType,
                internalScanType: JunkCategory,
                typedScanResult: TypedScanResult?,
                bundle: Bundle?
            ) {
                callback.onResult(
                    scanType,
                    internalScanType,
                    typedScanResult,
                    bundle
                )
            }
        }

        // 131 is the cache slot for Viber results
        val cache = ScanResultCache.get(131)

        // A cached entry whose items list is empty counts as a miss and leads to a fresh scan.
        if (cache != null && cache.items.isNotEmpty()) {
            ApplicationScope.scope.launch(Dispatchers.IO) {
                callback.onResult(
                    scanType,
                    JunkCategory.SDCARD_CACHE,
                    cache,
                    CleanBundles.Companion.buildCacheArgs(true)
                )
            }
            return
        }

        // Without an application context the method returns early, and the caller gets neither
        // progress nor a result.
        val context = AppContext.context() ?: return

        // The 131 passed here matches the cache slot checked above.
        cancelled.scan(
            context,
            "com.viber.voip",
            scanType,
            wrapperCallback,
            131
        )
    }
}
