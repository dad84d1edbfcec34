/*
 * Reports document junk to a ScanCallbacks listener, either from a cached result or by running a
 * DocumentScanner on a new thread. Each scan call first clears the shared cancelled flag and then
 * looks up cache slot 119. A hit is delivered on an IO coroutine and the method returns at once.
 * On a miss, scanner progress is forwarded as onScanning events, and on completion the result is
 * read back from the same cache slot.
 */
package app.scan.engine

import app.cache2.ScanResultCache
import app.cleaner.scan.JunkCategory
import app.cleaner.scan.ScanCallbacks
import app.util5.ApplicationScope
import app.clean.junk.model.CleanBundles
import app.clean.model.ScanType
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DocumentScanEngine : MediaScanner {

    @JvmField
    var cancelled = false

    override fun checkScanType(scanType: ScanType) {
        cancelled = true
    }

    override fun scan(
        scanType: ScanType,
        callback: ScanCallbacks
    ) {
        cancelled = false

        // 119 is the cache slot for document results
        val cache = ScanResultCache.get(119)

        // Any non-null cached entry counts as a hit, even one with no items; the Viber engine also
        // requires a non-empty items list.
        if (cache != null) {
            ApplicationScope.scope.launch(Dispatchers.IO) {
                callback.onResult(
                    scanType,
                    JunkCategory.DOCUMENT,
                    cache,
                    CleanBundles.Companion.buildCacheArgs(true)
                )
            }
            return
        }

        // A plain thread is used, so scan returns before any progress or result reaches the
        // caller.
        thread(name = "scan-document") {
            DocumentScanner().scan(
                callback = object : DocumentScanner.DocumentScanCallback {

                    override fun onScanning(
                        spScanningTxt: String,
                        path: String?,
                        size: Long
                    ) {
                        callback.onScanning(
                            scanType,
                            JunkCategory.DOCUMENT,
                            0x1,
                            spScanningTxt,
                            size,
                            null
                        )
                    }
                    override fun onScanComplete(list: List<Any?>) {
                        // The scanner's list argument is ignored; if slot 119 is still empty after
                        // the scan, onResult is never called.
                        val typedCache = ScanResultCache.get(119)
                            ?: return

                        callback.onResult(
                            scanType,
                            JunkCategory.DOCUMENT,
                            typedCache,
                            CleanBundles.Companion.buildCacheArgs(true)
                        )
                    }
                }
            )
        }
    }
}
