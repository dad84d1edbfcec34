/*
 * DeleteEngineImpl runs a clean request. exec reports start, then ends early with
 * onCleanFinished(0, false) if there is no context or no nodes. Otherwise it starts a
 * CacheLoadTask thread and, on the calling thread, passes each node's DeleteInfo entries to
 * FileDeleter while adding up their sizes. After onSourceResult it launches a coroutine that waits
 * for AppContext scanning to stop and then clears both scan caches. deleteNodes walks the same
 * entries under the MediaStoreScanner lock, dropping scan-cache types and reporting paths through
 * deleteInfo. Both walks read the shared cancelled flag and callbackRef.
 */
package app.cache

import android.content.Context
import app.scan6.MediaStoreScanner
import app.cache2.ScanResultCache
import app.clean.junk.AppContext
import app.clean.junk.model.JunkNode
import app.duplicate.DuplicateScanner
import app.media.cleaner.DeleteInfo
import app.media.cleaner.FileDeleter
import app.media.cleaner.RubbishParser
import app.media.cleaner.ScanCache
import app.media.cleaner.ScanListener
import app.media.cleaner.ScanUtils
import app.request.RequestTicket
import app.util5.ApplicationScope
import app.util5.ExternalStoragePaths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.SoftReference
import kotlin.concurrent.thread

class DeleteEngineImpl {

    private val scanUtils = ScanUtils()

    /**
     * Volatile because the exec loop, the clean-cache thread and any caller that cancels may run
     * on different threads, and each must see the latest value.
     */
    @Volatile
    @JvmField
    var cancelled = false

    /**
     * Every callback goes through get(), so once the listener has been collected, every
     * notification is silently skipped.
     */
    @JvmField
    var callbackRef: SoftReference<ScanListener>? = null

    /**
     * 在调用线程中删除所选节点；同时另起后台线程同步缓存类型并回调路径。
     */
    fun exec(request: RequestTicket): Any? {
        // Reset on each run, so a cancel left over from an earlier request does not stop this one.
        cancelled = false

        callbackRef = SoftReference(request.callback)

        callbackRef?.get()?.onStart()

        val context = AppContext.context() ?: run {
            callbackRef?.get()?.onCleanFinished(0L, false)
            return Unit
        }

        val nodes = request.nodes ?: run {
            callbackRef?.get()?.onCleanFinished(0L, false)
            return Unit
        }

        if (nodes.isEmpty()) {
            callbackRef?.get()?.onCleanFinished(0L, false)
            return Unit
        }

        // 后台线程：同步缓存类型并回调路径
        thread(name = "clean-cache") {
            CacheLoadTask(this, context, nodes).invoke()
        }

        var totalDeletedSize: Long = 0L

        try {
            val fileDeleter = FileDeleter()

            for (node in nodes) {
                if (cancelled) break
                val mediaInfos: ArrayList<DeleteInfo>? = RubbishParser.INSTANCE.convert(node)
                if (mediaInfos.isNullOrEmpty()) continue

                for (deleteInfo in mediaInfos) {
                    try {
                        if (cancelled) break

                        // The size is added before the delete is attempted, so an entry whose
                        // deletion throws is still counted in the total.
                        totalDeletedSize += deleteInfo.mediaSize

                        fileDeleter.onResult(context, deleteInfo)
                    } catch (t: Throwable) {
                        // ignore 单条失败
                    }
                }
            }
        } catch (t: Throwable) {
            // ignore
        }

        // Sent even after a cancel; the flag marks the total as partial.
        callbackRef?.get()?.onSourceResult(CacheSource.FILE, totalDeletedSize, cancelled)

        // 等待 SDK 扫描结束后清空扫描缓存
        try {
            // Fire-and-forget: exec returns without waiting for the caches to be cleared.
            ApplicationScope.scope.launch(Dispatchers.Default) {
                waitSDKScanComplete()
                ScanResultCache.clearAll()
                ScanCache.INSTANCE.clear()
            }
        } catch (e: Exception) {
            // ignore
        }

        return Unit
    }

    /** 遍历所选节点：按条目类型同步扫描缓存并回调路径，返回累计大小。 */
    fun deleteNodes(context: Context, nodes: ArrayList<JunkNode>): Long {
        var total: Long = 0L
        try {
            // Holds the MediaStoreScanner lock for the whole walk, so other holders of
            // that lock wait until it ends.
            synchronized(MediaStoreScanner.INSTANCE) {
                for (node in nodes) {
                    // A cancel stops the walk, and total keeps only the sizes of the entries
                    // reached so far.
                    if (cancelled) break
                    val list = RubbishParser.INSTANCE.convert(node) ?: continue
                    for (info in list) {
                        if (cancelled) break

                        // 按条目类型同步更新扫描缓存
                        ScanResultCache.remove(info.type)
                        // Types 101 and 124 invalidate each other. Type 127 also drops the
                        // duplicate scan result. Type 105 clears every cached type.
                        if (info.type == 101) {
                            ScanResultCache.remove(124)
                        } else if (info.type == 124) {
                            ScanResultCache.remove(101)
                        } else if (info.type == 127) {
                            ScanResultCache.clearAll()
                            DuplicateScanner.cachedResult = null
                        } else if (info.type == 105) {
                            ScanResultCache.clearAll()
                        }

                        total += info.mediaSize

                        // 回调该条目的待删除路径
                        deleteInfo(context, info)
                    }
                }
            }
        } catch (e: Exception) {
        }

        return total
    }

    /** 等待 SDK 扫描结束 */
    suspend fun waitSDKScanComplete() {
        // Polls once per second and returns only when scanning has stopped.
        while (AppContext.isScanning()) {
            delay(1000)
        }
    }

    /** 收集条目的待删除路径并逐一回调 */
    fun deleteInfo(context: Context, deleteInfo: DeleteInfo) {
        val cacheList = ArrayList<String>()
        val arrayList = deleteInfo.uris
        // Only one source is used, in this order: uris, then filePaths, then dirPaths.
        if (arrayList!=null) {
            for (uri in arrayList) {
                cacheList.add(ExternalStoragePaths.PathResolver.resolvePath(context, uri))
            }
        } else {
            val arrayList2 = deleteInfo.filePaths
            if (arrayList2 != null) {
                for (path in arrayList2) {
                    cacheList.add(path)
                }
            } else {
                deleteInfo.dirPaths?.let { list ->
                    for (dir in list) cacheList.add(dir)
                }
            }
        }
        for (path in cacheList) {
            // Every path carries the whole entry's size, so an entry with three paths and
            // mediaSize 300 gives three onProgress(path, 300) calls.
            val size = deleteInfo.mediaSize
            callbackRef?.get()?.let {
                val listener = it
                listener.onProgress(path, size)
            }
        }

    }
}
