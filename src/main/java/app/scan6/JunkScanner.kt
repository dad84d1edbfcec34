/*
 * Serves the system-cache junk scan. A stored result under key 109 with a positive timestamp is
 * sent straight to the caller. Otherwise the scan runs SystemCacheScanner on one IO coroutine,
 * tracked in scanState, so a second call while it is running launches nothing. Results from a
 * fresh scan pass through a wrapper callback that clears ignoreCache before forwarding.
 * checkScanType cancels through the same shared flag.
 */
package app.scan6

import android.os.Bundle
import android.os.SystemClock
import app.cache2.ScanResultCache
import app.cache2.TypedScanResult
import app.scan.result2.ScanJobHolder
import app.scan.result2.SystemCacheScanner
import app.cleaner.scan.JunkCategory
import app.cleaner.scan.ScanCallbacks
import app.scan.engine.MediaScanner
import app.util5.ApplicationScope
import app.clean.junk.AppContext
import app.clean.junk.model.CleanBundles
import app.clean.model.ScanType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 应用系统垃圾扫描
 */
object JunkScanner : MediaScanner {

    /**
     * Holds the running job and the cancelled flag shared with SystemCacheScanner. The flag is
     * reset to false only when a new job is launched.
     */
    @JvmField
    val scanState = ScanJobHolder()

    @JvmField
    var ignoreCache: Boolean = false

    /**
     * The scanType argument is ignored; any call marks the current scan as cancelled.
     */
    override fun checkScanType(scanType: ScanType) {
        scanState.cancelled.set(true)
    }

    override fun scan(scanType: ScanType, callback: ScanCallbacks) {
        // Progress is forwarded unchanged; the wrapper exists so each result also resets
        // ignoreCache.
        val tempCallback = object : ScanCallbacks() {
            override fun onScanning(
                type: ScanType,
                internalScanType: JunkCategory,
                progress: Int,
                scanPath: String,
                size: Long,
                data: Bundle?
            ) {
                callback.onScanning(type, internalScanType, progress, scanPath, size, data)
            }

            override fun onResult(
                type: ScanType,
                internalScanType: JunkCategory,
                result: TypedScanResult?,
                data: Bundle?
            ) {
                // The flag is cleared before the caller is notified, so a caller that sets it
                // again inside onResult keeps that value.
                ignoreCache = false
                callback.onResult(type, internalScanType, result, data)
            }
        }
        val cacheResult = ScanResultCache.get(109)
        SystemClock.elapsedRealtime()
        // 已有缓存结果时直接回调缓存
        if (cacheResult != null && (ScanResultCache.timestamps.get(109) ?: 0L) > 0) {
            callback.onResult(
                scanType,
                JunkCategory.SYSTEM_CACHE,
                cacheResult,
                CleanBundles.Companion.buildCacheArgs(true)
            )
            return
        }

        // With no context the call returns without invoking any callback.
        val context = AppContext.context() ?: return

        // A job is launched only when none exists or the previous one has finished. If a job is
        // still active, this caller's callback is never attached, and results go to the wrapper
        // created by the call that started the job.
        if (scanState.job == null || scanState.job?.isActive == false) {
            scanState.cancelled.set(false)
            scanState.job = ApplicationScope.scope.launch(Dispatchers.IO) {
                val systemCacheTask = SystemCacheScanner(context, scanState, tempCallback, scanType)
                systemCacheTask.run()
            }
        }
    }

}
