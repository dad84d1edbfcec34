/*
 * Runs an SD card file-index scan in the background and relays its progress and end to a caller's
 * CleanCallback. startScan resets the shared scanning and completed flags, then launches
 * FileIndexer on the IO dispatcher through the application scope. FileIndexer's completion is
 * routed into an anonymous ScanCallbacks, whose onResult notifies ScanObserver callers and clears
 * scanning, which isScanning reads.
 */
package app.scan3

import android.os.Bundle
import android.os.SystemClock
import app.cache2.TypedScanResult
import app.cleaner.scan.JunkCategory
import app.cleaner.scan.ResultCallback
import app.cleaner.scan.ScanCallbacks
import app.cleaner.scan.ScanObserver
import app.clean.junk.AppContext
import app.clean.junk.model.JunkNode
import app.clean.model.CleanCallback
import app.clean.model.CleanListener
import app.clean.model.ScanType
import app.indexer.FileIndexer
import app.scan5.ScanHelperKt
import app.util5.ApplicationScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SdcardIndexScanApi : ScanCallback {

    @JvmField
    var scanning = false

    @JvmField
    var completed = false

    override fun startScan(scanType: ScanType, callback: CleanCallback?) {

        val scanCallbacks = object : ScanCallbacks() {
            override fun onScanning(
                scanType: ScanType,
                internalScanType: JunkCategory,
                index: Int,
                scanPath: String,
                size: Long,
                bundle: Bundle?
            ) {
                // Each found path and size goes straight to the caller; the index and internal
                // category are dropped.
                callback?.onFileFound(scanType, scanPath, size, bundle)
            }

            override fun onResult(
                scanType: ScanType,
                internalScanType: JunkCategory,
                result: TypedScanResult?,
                bundle: Bundle?
            ) {
                // Only ScanObserver callbacks get the result, with a null payload, while scanning
                // is cleared for every callback type.
                if (callback is ScanObserver) {
                    callback.onResult(scanType, null, completed)
                }
                scanning = false
            }
        }

        // The flags are set before launching, so isScanning reports true as soon as startScan
        // returns rather than once the coroutine starts.
        completed = false
        scanning = true

        SystemClock.elapsedRealtime()

        ApplicationScope.scope.launch(Dispatchers.IO) {

            FileIndexer.setForeground(true)

            // Reports the finished index scan as an SD card index scan, whatever scan type was requested
            FileIndexer.startScan(AppContext.context(), object : ResultCallback {
                // The same result is reported whether success is true or false.
                override fun onResult(success: Boolean) {
                    scanCallbacks.onResult(
                        ScanType.SDCARD_INDEX_SCAN,
                        JunkCategory.FULL_SCAN,
                        null,
                        null
                    )
                }
            })
        }
    }

    override fun mergeResults(list: ArrayList<JunkNode>, callback: CleanListener) {
        ScanHelperKt.checkCallbackArgs(this, callback)
    }

    override fun setCallback(callback: CleanCallback) {
    }

    /**
     * One flag answers for every scan type.
     */
    override fun isScanning(scanType: ScanType): Boolean = scanning


}
