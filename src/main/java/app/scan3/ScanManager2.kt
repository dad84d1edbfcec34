/*
 * Routes scan requests by ScanType to scanners from ScanRegistry and relays their progress, file,
 * group and result events to the caller's CleanCallback, while DUPLICATE_FILE, APK, DEEP_CLEAN and
 * BIG_FILE are kept from running at the same time. startScan goes through putCallback, which
 * either parks the callback in pendingCallbacks or stores it in callbacks and starts the scanner
 * with the shared observer. Each result event promotes at most one parked callback back through
 * putCallback. mergeResults passes nodes to a delete engine on the IO dispatcher.
 */
package app.scan3

import android.os.Bundle
import android.util.ArrayMap
import app.cache.DeleteEngineImpl
import app.clean.junk.model.JunkGroup
import app.clean.junk.model.JunkNode
import app.clean.model.CleanCallback
import app.clean.model.CleanError
import app.clean.model.CleanListener
import app.clean.model.ScanType
import app.clean.model.ScanType.*
import app.media.cleaner.ScanListener as DeleteListener
import app.request.RequestTicket
import app.cleaner.scan.ScanObserver
import app.scan.result.ScanProvider
import app.util5.ApplicationScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

internal class ScanManager2: ScanCallback {

    /**
     * Holds the active callback for each type. A second start for the same type replaces the
     * first, and entries stay here after a result arrives.
     */
    private val callbacks: ConcurrentHashMap<ScanType, CleanCallback> = ConcurrentHashMap()

    /**
     * Holds requests waiting on a conflicting scan, keyed by type, so a second queued request for
     * the same type replaces the earlier one.
     */
    private val pendingCallbacks: ConcurrentHashMap<ScanType, CleanCallback> = ConcurrentHashMap()

    /**
     * Every scanner started here gets this one observer. Events are routed by their scanType, so
     * an event for a type with no stored callback is dropped.
     */
    private val observer: ScanObserver = object : ScanObserver {
        override fun onError(error: CleanError) {
            // Errors are not forwarded to any callback; only the interface's default runs.
            super.onError(error)
        }

        override fun onProgress(scanType: ScanType, pancent: Int) {
            callbacks[scanType]?.onProgress(scanType, pancent)
        }

        override fun onFileFound(
            scanType: ScanType,
            scanPath: String,
            size: Long,
            bundle: Bundle?,
        ) {
            callbacks[scanType]?.onFileFound(scanType, scanPath, size, bundle)
        }

        override fun onGroupFound(
            scanType: ScanType,
            count: Int,
            group: JunkGroup?,
        ) {
            callbacks[scanType]?.onGroupFound(scanType, count, group)
        }

        override fun onResult(
            scanType: ScanType,
            result: ArrayList<JunkGroup>?,
            forceUpdate: Boolean,
        ) {
            val scanner = callbacks[scanType]
            // The result reaches the caller only if its CleanCallback also implements
            // ScanObserver.
            if (scanner is ScanObserver) {
                scanner.onResult(scanType, result, forceUpdate)
            }
            // The break promotes a single entry per result, picked in the map's iteration order
            // rather than arrival order. For example, with DEEP_CLEAN running and both APK and
            // BIG_FILE queued, one starts now and the other waits for the next result.
            val iterator = pendingCallbacks.iterator()
            while (iterator.hasNext()) {
                val nextCallback = iterator.next()
                iterator.remove()
                // The finished scan still reports isScanning until this returns, so it is left
                // out of the conflict check; another conflicting scan still running queues the
                // promoted one again.
                this@ScanManager2.putCallback(nextCallback.key, nextCallback.value, false, scanType)
                break
            }
        }

        override fun onStatusChanged(
            scanType: ScanType,
            provider: ScanProvider,
            categoriesOnly: Boolean,
        ) {
        }
    }

    private val deleteEngine = DeleteEngineImpl()

    private var ticket: RequestTicket? = null

    /**
     * Built on first use. A type missing from this map makes isScanning false, and startScan only
     * stores its callback.
     */
    internal val scanTypeMap: ArrayMap<ScanType, ScanCallback> by lazy {
        ArrayMap<ScanType,ScanCallback>().apply {
            put(ALL, ScanRegistry.ALL_SCANNER)
            put(FAST_SCAN,ScanRegistry.FAST_SCAN_SCANNER)
            put(DEEP_CLEAN, ScanRegistry.DEEP_CLEAN_SCANNER)
            put(WECHAT, ScanRegistry.WECHAT_SCANNER)
            put(QQ, ScanRegistry.QQ_SCANNER)
            put(WHATSAPP, ScanRegistry.WHATSAPP_SCANNER)
            put(DUPLICATE_FILE,ScanRegistry.DUPLICATE_FILE_SCANNER)
            put(IMAGE,ScanRegistry.IMAGE_SCANNER)
            put(BIG_FILE,ScanRegistry.BIG_FILE_SCANNER)
            put(RESIDUAL,ScanRegistry.RESIDUAL_SCANNER)
            put(APK,ScanRegistry.APK_SCANNER)
            put(VIDEO,ScanRegistry.VIDEO_SCANNER)
            put(AUDIO,ScanRegistry.AUDIO_SCANNER)
            put(DOWNLOAD,ScanRegistry.DOWNLOAD_SCANNER)
            put(DOCUMENT,ScanRegistry.DOCUMENT_SCANNER)
            put(FACEBOOK,ScanRegistry.FACEBOOK_SCANNER)
            put(SDCARD_INDEX_SCAN,ScanRegistry.SDCARD_INDEX_SCAN_SCANNER)
            put(LINE,ScanRegistry.LINE_SCANNER)
            put(KAKAO_TALK,ScanRegistry.KAKAO_TALK_SCANNER)
            put(TELEGRAM,ScanRegistry.TELEGRAM_SCANNER)
            put(VIBER, ScanRegistry.VIBER_SCANNER)
            put(TIKTOK,ScanRegistry.TIKTOK_SCANNER)
            put(YOUTUBE,ScanRegistry.YOUTUBE_SCANNER)
        }
    }

    override fun isScanning(type: ScanType): Boolean {
        return scanTypeMap[type]?.isScanning(type) == true
    }

    override fun startScan(type: ScanType, callback: CleanCallback) {
        putCallback(type, callback, false)
    }

    /**
     * Removes only the first entry whose value equals the given callback, which stops further
     * events reaching it.
     */
    override fun setCallback(callback: CleanCallback) {
        val iterator = callbacks.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.value == callback) {
                iterator.remove()
                return
            }
        }
    }

    /**
     * immediate set to true skips the conflict check, and finished names a type to treat as idle.
     */
    private fun putCallback(callback: ScanType, scanListener: CleanCallback, immediate: Boolean, finished: ScanType? = null) {
        if (!immediate) {
            // Queue the callback while a conflicting scan type other than the finished one is
            // still running
            val running = { type: ScanType -> type != finished && isScanning(type) }
            // A true value means the request must wait. For example, starting APK while DEEP_CLEAN
            // runs gives running(DEEP_CLEAN) true, so APK is queued. Any other type never waits.
            val isReadyExecute =
                when (callback) {
                    DUPLICATE_FILE -> running(DEEP_CLEAN) || running(BIG_FILE) || running(APK)
                    APK -> running(DEEP_CLEAN) || running(DUPLICATE_FILE) || running(BIG_FILE)
                    DEEP_CLEAN -> running(APK) || running(DUPLICATE_FILE) || running(BIG_FILE)
                    BIG_FILE -> running(DEEP_CLEAN) || running(DUPLICATE_FILE) || running(APK)
                    else -> false
                }

            if (isReadyExecute) {
                pendingCallbacks[callback] = scanListener
                return
            }
        }
        // The callback is stored before the scan starts, so events sent during startScan can
        // already find it.
        callbacks[callback] = scanListener
        scanTypeMap[callback]?.startScan(callback, observer)
    }

    override fun mergeResults(
        list: ArrayList<JunkNode>,
        callback: CleanListener
    ) {
        // Returns before deleting begins. The listener must also be a media cleaner ScanListener,
        // or the cast throws inside the coroutine.
        ApplicationScope.scope.launch(Dispatchers.IO) {
            deleteEngine.apply {
                ticket?.let {
                    it.id
                }
                val request = RequestTicket(list, callback as DeleteListener)
                // Only the latest request is kept, so a later call overwrites the ticket of an
                // earlier one.
                ticket = request
                exec(request)
            }
        }
    }
}
