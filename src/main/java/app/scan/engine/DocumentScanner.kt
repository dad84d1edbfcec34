package app.scan.engine

import android.os.Bundle
import app.cache2.TypedScanResult
import app.clean.model.ScanType
import app.cleaner.scan.JunkCategory
import app.cleaner.scan.ScanCallbacks
import app.engine.FileTypeScanEngine

/**
 * Walks storage for documents on the calling thread. Each file found is reported through
 * onScanning; the result is stored in cache slot 119 before onScanComplete gets the entries.
 */
class DocumentScanner {

    interface DocumentScanCallback {
        fun onScanning(spScanningTxt: String, path: String?, size: Long)
        fun onScanComplete(list: List<Any?>)
    }

    fun scan(callback: DocumentScanCallback) {
        val result = FileTypeScanEngine.DOCUMENT.scanNow(ScanType.DOCUMENT, object : ScanCallbacks() {
            override fun onScanning(type: ScanType, category: JunkCategory, progress: Int, context: String, size: Long, bundle: Bundle?) {
                callback.onScanning(context, context, size)
            }

            override fun onResult(type: ScanType, category: JunkCategory, result: TypedScanResult?, bundle: Bundle?) {}
        })
        callback.onScanComplete(result.items)
    }
}
