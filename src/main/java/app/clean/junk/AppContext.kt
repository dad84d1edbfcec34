/*
 * Process-wide state and entry points for junk scanning and cleaning, kept in one companion object
 * that hands the work to a lazily created ScanManager2. isInitialized turns true only inside
 * initialize, and both the scan path and the clean path stop early until then. A scan goes from
 * startScanSafe to startScanInternal on the main thread, which wires a ProgressTicker to an
 * observer that sends each event to the global callback list and to the caller's callback. A clean
 * goes through cleanNodes, whose listener buffers deleted paths and posts them in throttled
 * batches to the main thread. The scanning and cleaning flags are shared, so a running clean
 * blocks every new scan.
 */
package app.clean.junk

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.util.ArrayMap
import app.cache.config.CacheConfig
import app.cache.config.UnitLabels
import app.clean.junk.model.JunkGroup
import app.clean.junk.model.JunkNode
import app.clean.model.CleanCallback
import app.clean.model.CleanError
import app.clean.model.CleanListener
import app.clean.model.CleanStatus
import app.clean.model.ScanType
import app.cache.config.AppItem
import app.cache.CacheSource
import app.cache2.StorageVolumes
import app.cache2.SizeDescComparator
import app.cache2.ScanSorter
import app.media.cleaner.ScanListener as DeleteListener
import app.scan.result.ScanProvider
import app.scan3.ScanCallback
import app.scan3.ScanManager2
import app.cleaner.scan.ScanObserver
import app.clean.report.EventSink
import app.query.ScanRequest
import app.util5.ApplicationScope
import app.util5.MainHandler
import app.cleaner.scan.ServiceLocator
import app.clean.scan.ProgressTicker
import app.scan3.ScanRegistry
import app.cloud.RuleUpdater
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * 扫描/清理核心管理器。
 *
 * ━━━ 公开 API 清单（按调用场景分组）━━━
 *
 * ── 初始化（App 启动时调用一次）──
 * [init]：初始化核心组件
 * [requestRules]：请求规则（初始化时调用）
 *
 * ── 扫描 ──
 * [startScanSafe]：启动扫描
 * [removeCallback]：移除回调
 *
 * ── 清理 ──
 * [cleanNodes]：执行清理
 *
 * ── 状态 ──
 * [isInitialized]：是否已初始化
 * [context]：进程级 Context
 * [appId]：业务侧 AppId
 *
 * ── 内部 ──
 * [setLogApi]
 */
class AppContext {
    companion object Cipher2 {
        /**
         * Set true in cleanNodes and cleared only inside the main-thread post of the listener's
         * onCleanFinished; startScanInternal refuses to scan while it is true.
         */
        @Volatile var cleaning = false

        /**
         * One flag for all scan types: it is set before startScan and cleared in onStatusChanged
         * for whichever type finishes first.
         */
        @Volatile var scanning = false

        /** 清理开始时重置，随清理结果一起上报 */
        @Volatile
        private var cleanStopped = false

        /**
         * initState starts at -1 and only initialize sets it to 1; nothing resets it.
         */
        val isInitialized: Boolean
            get() = initState.get() == 1

        /** 当前扫描策略配置 */
        lateinit var scanConfig: CacheConfig

        /** 扫描管理器，首次使用时创建 */
        private val scanManager by lazy { ScanManager2() }

        /** 进程级 Context */
        var application: Application? = null

        private val initState = AtomicInteger(-1)

        /**
         * Assigned only in init; reading it before init throws
         * UninitializedPropertyAccessException.
         */
        lateinit var apiConfig: UnitLabels

        @JvmField
        var appId: String? = null

        /**
         * Holds the elapsedRealtime of each type's latest scan start; a type with no entry is
         * timed from 0 in onStatusChanged.
         */
        private val scanTimes = ArrayMap<ScanType, Long>()

        /** 全局回调列表，扫描事件同时分发给它们 */
        private var callbacks = ArrayList<CleanCallback?>()

        /**
         * Reads the shared flag, so it cannot tell which type is running; scanCallback.isScanning
         * takes a type.
         */
        fun isScanning(): Boolean = scanning

        @JvmStatic
        fun context(): Context? = application

        /** The facade under the names Java callers use: AppContext.INSTANCE / AppContext.Companion. */
        @JvmField
        val INSTANCE: Cipher2 = this

        @JvmField
        val Companion: Cipher2 = this

        fun getContext(): Context? = application

        fun get(): Context? = application

        @JvmStatic
        fun getAppContext(): Context? = application

        /** The scan strategy config. */
        fun getConfig(): CacheConfig = scanConfig

        /** Product id reported with device info: the business-side app id. */
        val pid: String?
            get() = appId

        /**
         * Copies under the list's lock so dispatch iterates the copy and is not affected by adds
         * or removes during it; returns null when empty so callers skip dispatch with ?.
         */
        private fun callbacksSnapshot(): Array<Any?>? {
            synchronized(callbacks) {
                return if (callbacks.isNotEmpty()) callbacks.toTypedArray<Any?>() else null
            }
        }

        /**
         * Every access returns the same lazy scanManager, so the first call here creates it.
         */
        val scanCallback: ScanCallback get() = scanManager

        /**
         * The checks run in a fixed order: not initialized, then this type already scanning, then
         * a clean running. Each reports its own CleanStatus to the caller's callback only, and the
         * scan does not start.
         */
        private fun startScanInternal(scanType: ScanType, callback: CleanCallback?) {
            if (!isInitialized) {
                callback?.onError(
                    CleanError(
                        scanType,
                        CleanStatus.SDK_NOT_INIT.code,
                        CleanStatus.SDK_NOT_INIT.message
                    )
                )
                return
            }
            if (scanCallback.isScanning(scanType)) {
                callback?.onError(
                    CleanError(
                        scanType,
                        CleanStatus.SDK_SCANNING.code,
                        CleanStatus.SDK_SCANNING.message
                    )
                )
                return
            }
            if (cleaning){
                callback?.onError(
                    CleanError(
                        scanType,
                        CleanStatus.SDK_CLEANING.code,
                        CleanStatus.SDK_CLEANING.message
                    )
                )
                return
            }
            val ticker = ProgressTicker(scanType)
            // 扫描观察者：事件同时分发给全局回调和 [callback]
            val obs = object : ScanObserver {
                // Time of the last forwarded onFileFound, in wall-clock milliseconds; per scan,
                // since a new observer is built each call.
                var lastReport = 0L
                val interval = 100L
                override fun onProgress(
                    scanType: ScanType,
                    progress: Int
                ) {
                    // Progress goes out through ApplicationScope, while onGroupFound below is
                    // dispatched straight on the calling thread.
                    ApplicationScope.scope.launch {
                        callbacksSnapshot()?.forEach { (it as CleanCallback?)?.onProgress(scanType, progress) }
                        callback?.onProgress(scanType, progress)
                    }
                }

                // 单节点变更事件 同样分发全局与局部
                override fun onGroupFound(scanType: ScanType, action: Int, node: JunkGroup?) {
                    callbacksSnapshot()?.forEach { (it as CleanCallback?)?.onGroupFound(scanType, action, node) }
                    callback?.onGroupFound(scanType, action, node)
                }

                override fun onFileFound(
                    scanType: ScanType,
                    scanPath: String,
                    size: Long,
                    icon: Bundle?
                ) {
                    val cur = System.currentTimeMillis()
                    // Throttle: with lastReport 0, a file at t=1000 is sent and lastReport becomes
                    // 1000; one at 1050 is dropped, and one at 1101 is sent. Once the ticker
                    // reaches 100, file events stop entirely.
                    if (ticker.progress < 100 && cur - lastReport > interval) {
                        lastReport = cur
                        ApplicationScope.scope.launch {
                            callbacksSnapshot()?.forEach { (it as CleanCallback?)?.onFileFound(scanType, scanPath, size, icon) }
                            callback?.onFileFound(scanType, scanPath, size, icon)
                        }
                    }
                }

                override fun onResult(
                    scanType: ScanType,
                    result: ArrayList<JunkGroup>?,
                    success: Boolean
                ) {
                    // Any Throwable from copying yields null; sorting is then skipped and a null
                    // result goes into the ScanRequest.
                    val safeResult = try {
                        app.cache2.VolumeCopies.INSTANCE.copyVolumes(result)
                    }catch (e: Throwable){
                        null
                    }
                    // 扫描结果按大小降序排序
                    safeResult?.forEach { group ->
                        group?.let { ScanSorter.RECURSIVE_SORTER.sort(it.items,SizeDescComparator() as Comparator<JunkNode>) }
                    }
                    // onResult ends by sending the wrapped result through onStatusChanged, so both
                    // end paths report the scan end and clear the flag.
                    onStatusChanged(scanType, ScanRequest(scanType ,safeResult), success)
                }


                override fun onStatusChanged(
                    scanType: ScanType,
                    scanResult: ScanProvider,
                    success: Boolean
                ) {
                    // A missing total or a missing primary volume is reported as 0.
                    val total = scanResult.scanResult?.totalSize ?: 0L
                    val free = StorageVolumes.INSTANCE.findPrimaryVolume()?.deviceStorageItem?.freeSize ?: 0L
                    // Duration is now minus the start stored in scanTimes, both from
                    // elapsedRealtime.
                    ScanRegistry.logApi?.reportScanEnd(scanType, success, SystemClock.elapsedRealtime() - (scanTimes[scanType] ?: 0L), total, free)
                    // Cleared before the callbacks run, so a callback may start the next scan
                    // without hitting the scanning check.
                    scanning = false
                    ApplicationScope.scope.launch {
                        // 停止进度计时
                        ticker.progress = 100
                        // Dropping pending ticks and sending one final tick makes the ticker emit
                        // its 100 state once.
                        ticker.handler.removeMessages(ticker.scanType.flag)
                        ticker.handler.sendEmptyMessage(ticker.scanType.flag)
                        callbacksSnapshot()?.forEach { (it as CleanCallback?)?.onStatusChanged(scanType, scanResult, success) }
                        callback?.onStatusChanged(scanType, scanResult, success)
                    }

                }
            }
            // The ticker reports progress through the observer, so progress reaches the same
            // callbacks as the other events.
            ticker.onProgress = { progress -> obs.onProgress(scanType, progress) }
            ticker.progress = 0
            ticker.startTime = SystemClock.elapsedRealtime()
            // 重新开始进度计时
            ticker.handler.removeMessages(ticker.scanType.flag)
            ticker.handler.sendEmptyMessage(ticker.scanType.flag)
            ScanRegistry.logApi?.reportScanStart(scanType)
            // The start time is stored right before startScan, so the duration covers the scan
            // itself.
            scanTimes[scanType] = SystemClock.elapsedRealtime()
            scanning = true
            scanCallback.startScan(scanType, obs)
        }

        /** 请求规则更新，初始化完成时调用 */
        fun requestRules() {
            RuleUpdater.Holder.INSTANCE.requestCloudRules(true, false)
            RuleUpdater.Holder.INSTANCE.requestRule(true, false)
        }

        // ══════════════════════════════════
        //  删除回调
        // ══════════════════════════════════

        fun removeCallback(callback: CleanCallback?) {
            // Before init it returns silently, so the callback stays in the list.
            if (!isInitialized) return
            synchronized(callbacks) { callbacks.remove(callback) }
            scanCallback.setCallback(callback)
        }

        // ══════════════════════════════════
        //  LogAPI
        // ══════════════════════════════════

        fun setLogApi(logApiImpl: EventSink) {
            ScanRegistry.logApi = logApiImpl
        }

        // ══════════════════════════════════
        //  清理
        // ══════════════════════════════════

        /**
         * 按节点执行清理。
         *
         * 结果通过 callback.onCleanFinished 回调。
         */
        fun cleanNodes(
            nodes: ArrayList<JunkNode?>?,
            callback: CleanListener
        ) {
            // Unlike scanning, an uninitialized call returns without calling callback at all.
            if (!isInitialized) return
            // 包装 callback：节流上报已删除文件，结果在主线程回调
            val listener = object : DeleteListener {
                // All buffer state lives in this listener object; a new one is built for every
                // cleanNodes call.
                var lastReport = 0L
                var startTime = 0L
                val interval = 100L
                val paths = CopyOnWriteArrayList<String>()
                var pendingSize = AtomicLong(0L)

                // Resets the buffer and start time, so elapsed in onSourceResult is measured from
                // here.
                override fun onStart() {
                    lastReport = 0L
                    paths.clear()
                    pendingSize.set(0L)
                    startTime = SystemClock.elapsedRealtime()
                }

                override fun onCleanFinished(cleanedSize: Long, success: Boolean) {
                    // On the main thread, leftover buffered paths are flushed before cleaning is
                    // cleared and the final result is reported, so onFilesDeleted always comes
                    // before onCleanFinished.
                    MainHandler.get().post {
                        if (paths.isNotEmpty()) {
                            onFilesDeleted(paths, pendingSize.get())
                        }
                        cleaning = false
                        callback.onCleanFinished(cleanedSize, success)
                    }
                }

                // Each source's result is reported with its elapsed time and free space; a CACHE
                // source also ends the whole clean with success false.
                override fun onSourceResult(deleteType: CacheSource, cleanedSize: Long, success: Boolean) {
                    val free = StorageVolumes.INSTANCE.findPrimaryVolume()?.deviceStorageItem?.freeSize ?: 0L
                    val elapsed = SystemClock.elapsedRealtime() - startTime
                    ScanRegistry.logApi?.reportDelete(ScanType.UNKNOW, cleanStopped, deleteType, elapsed, cleanedSize, free)
                    if (deleteType == CacheSource.CACHE) {
                        onCleanFinished(cleanedSize, false)
                    }
                }

                // The listener gets a copy of the batch; only the reported paths and size are
                // then taken out of the buffer.
                override fun onFilesDeleted(filePaths: List<String>, size: Long) {
                    // The copy keeps the caller's list fixed while new paths keep arriving in the
                    // CopyOnWriteArrayList.
                    val batch = ArrayList(filePaths)
                    callback.onFilesDeleted(batch, size)
                    // Only the reported paths and their size leave the buffer; e.g. pending 300
                    // bytes with 100 reported leaves 200 for the next batch or the final flush.
                    paths.removeAll(batch)
                    pendingSize.addAndGet(-size)
                }

                override fun onProgress(filePath: String, size: Long) {
                    val cur = System.currentTimeMillis()
                    // The first path after the 100 ms window is buffered and a flush is posted;
                    // paths in between are only buffered.
                    if (cur - lastReport > interval) {
                        lastReport = cur
                        paths.add(filePath)
                        pendingSize.addAndGet(size)
                        // The posted lambda reads paths and pendingSize when it runs, so it also
                        // carries paths added after posting.
                        MainHandler.get().post { onFilesDeleted(paths, pendingSize.get()) }
                    } else {
                        paths.add(filePath)
                        pendingSize.addAndGet(size)
                    }
                }
            }
            // Reset before any check, so the value sent with reportDelete belongs to this clean.
            cleanStopped = false
            // Null or empty input finishes at once on the caller's thread with 0 and false, and
            // cleaning is never set.
            if (nodes.isNullOrEmpty()) {
                callback.onCleanFinished(0L, false)
                return
            }
            cleaning = true
            ScanRegistry.logApi?.reportScanBegin(ScanType.UNKNOW)
            // Progress and results from the manager come back through the listener above.
            scanCallback.mergeResults(nodes, listener)
        }


        /**
         * 启动扫描（入口方法）。
         *
         * 已在主线程直接执行；非主线程通过主线程 Handler post 切到主线程。
         */
        fun startScanSafe(scanType: ScanType, callback: CleanCallback?) {
            // Scans are always started from the main thread, so startScanInternal's flags and
            // scanTimes are only written there.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                startScanInternal(scanType, callback)
            } else {
                MainHandler.get().post { startScanInternal(scanType, callback) }
            }
        }

        fun init(application: Application, dependencies: AppItem) {
            this.application = application
            appId = dependencies.appId
            // Without a given config, a default built CacheConfig is used.
            scanConfig = dependencies.cacheConfig ?: CacheConfig.Builder().build()
            apiConfig = dependencies.unitLabels
            // Fields are reassigned on every call, but the one-time setup runs only on the first
            // call.
            initialize()
        }

        /** The one-time setup: app initializer and rule request. Later calls do nothing. */
        fun initialize() {
            if (isInitialized) return
            // Set before the initializer runs, so code it calls already sees isInitialized as
            // true.
            initState.set(1)
            app.bootstrap.AppInitializer().execute()
            requestRules()
        }

        /** The scan settings (the CacheConfig given to init). */
        fun getSettings(): CacheConfig = scanConfig

        /** Memory now in use, read from ActivityManager; totalBytes is 0 before init. */
        fun getMemoryInfo(): MemoryInfo {
            val am = application?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                ?: return MemoryInfo(0L)
            val info = ActivityManager.MemoryInfo()
            am.getMemoryInfo(info)
            // Used memory is total minus available, e.g. 8 GiB total with 3 GiB available gives 5
            // GiB.
            return MemoryInfo(info.totalMem - info.availMem)
        }


    }

    /** Bytes of memory in use (what a memory clean can free at most). */
    class MemoryInfo(val totalBytes: Long)
}
