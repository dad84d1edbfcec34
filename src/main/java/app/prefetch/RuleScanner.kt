package app.prefetch

import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.cache.scan.CacheScanEngine
import app.cache.scan.CacheScanThread
import app.cache2.ScanEntry
import app.cache2.StorageVolumes
import app.cache2.TypedScanResult
import app.cache.scan2.ScanPathGroup
import app.clean.AppProvider
import app.cleaner.scan.JunkCategory
import app.cleaner.scan.ScanCallbacks
import app.clean.model.ScanType
import app.util5.ApplicationScope
import app.util5.RecordDao
import app.util5.ScanSizes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Scans cache files for packages and reports one TypedScanResult per call, picked by requestCode.
 * Each report runs through callback.onScanning under JunkCategory.SDCARD_CACHE.
 */
class RuleScanner(val useCache: Boolean) {
    var scanJob: Job? = null
    var cacheEngine: CacheScanEngine? = null
    val cancelled = AtomicBoolean(false)
    val cache: RuleCacheScanner = RuleCacheScanner(useCache)
    fun scan(context: Context, pkg: String, scanType: ScanType, callback: ScanCallbacks, requestCode: Int) {
        scanPackages(context, arrayOf<String>(pkg), scanType, callback, requestCode)
    }
    fun cancel() {
        cancelled.set(true)
        val engine = cacheEngine
        if (engine != null) {
            // Cancelling also sets dataReady on the engine that scanPackages created last, then
            // clears the rule cache.
            engine.dataReady = true
        }
        cache.clear()
    }

    fun scanPackages(context: Context, packages: Array<String>, scanType: ScanType, callback: ScanCallbacks, requestCode: Int) {
        val pkgList = listOf(*packages)
        var hasPackage = false
        for (pkg in packages) {
            // The engine is built only if at least one package is a system package or has a cached
            // record.
            if (RecordDao.isSystem(pkg) || RecordDao.isCached(context, pkg)) {
                hasPackage = true
            }
        }
        if (!hasPackage) {
            val emptyResult = TypedScanResult(requestCode)
            emptyResult.totalSize = 0
            // With no such package, an empty result is reported at once on the calling thread.
            callback.onScanning(scanType, JunkCategory.SDCARD_CACHE, emptyResult, null)
            return
        }
        val engine = CacheScanEngine(context)
        cacheEngine = engine
        scanWithEngine(pkgList, engine, scanType, callback, requestCode)
    }

    fun scanWithEngine(pkgs: List<String>, engine: CacheScanEngine, scanType: ScanType, callback: ScanCallbacks, requestCode: Int) {
        // Only one scan runs at a time. A call made while the job is active returns with no
        // callback at all.
        if (scanJob != null && scanJob!!.isActive) {
            return
        }
        cancelled.set(false)
        if (pkgs.isEmpty()) {
            val emptyResult = TypedScanResult(requestCode)
            emptyResult.totalSize = 0
            callback.onScanning(scanType, JunkCategory.SDCARD_CACHE, emptyResult, null)
            return
        }
        scanJob = ApplicationScope.scope().launch(Dispatchers.IO) {
            // Without an application context the job ends and the callback is never called.
            val context = AppProvider.context() ?: return@launch
            val volumes = StorageVolumes.volumes(context)
            if (useCache) {
                // Start the rule query for the packages on its own thread
                val query = CacheScanEngine.getInstance(context)
                query.startTime = SystemClock.elapsedRealtime()
                query.status.running = true
                query.finished = false
                query.active = true
                query.loading = true
                query.dataReady = false
                if (CacheScanEngine.DEBUG) {
                    Log.i("CacheScanEngine", "startQuery:pkgs:" + pkgs.size)
                }
                CacheScanThread(query, "query-rule", pkgs).start()
            }
            delay(0)
            var result: ScanPathGroup? = null
            if (volumes != null) {
                cache.cancelled = false
                result = ScanPathGroup()
                val list = mutableListOf<ScanEntry>()
                result.items = list;
                for (scanPath in volumes) {
                    if (cache.cancelled) {
                        break
                    }
                    // Only volumes of type 1 are scanned, unless there is a single volume
                    if (scanPath.type == 1 || volumes.size == 1) {
                        val res = cache.scanCache(scanPath, context, engine, if (pkgs == null) emptyList() else pkgs, callback, scanType)
                        if (res != null) {
                            // Items from every scanned volume add up. Each other category list is
                            // replaced, so it keeps the last non-null volume's files.
                            list.addAll(res.items)
                            result.apkFiles = res.apkFiles
                            result.tempFiles = res.tempFiles
                            result.logFiles = res.logFiles
                            result.residualFiles = res.residualFiles
                            result.obbFiles = res.obbFiles
                            result.thumbnails = res.thumbnails
                            result.avFiles = res.avFiles
                            result.genericFiles = res.genericFiles
                            result.sdcardFiles = res.sdcardFiles
                            result.otherFiles = res.otherFiles
                            result.emptyDirs = res.emptyDirs
                        }
                    }
                }
            }
            delay(0)
            val finalResult = result
            val singleResult = TypedScanResult(requestCode)
            // The request code picks the one list to report. Any code not listed here reports an
            // empty item list.
            val tempItems = when (requestCode) {
                128 -> finalResult!!.thumbnails
                129 -> finalResult!!.avFiles
                130 -> finalResult!!.genericFiles
                131 -> finalResult!!.sdcardFiles
                132 -> finalResult!!.otherFiles
                102 -> finalResult!!.items
                116 -> finalResult!!.tempFiles
                117 -> finalResult!!.apkFiles
                120 -> finalResult!!.logFiles
                121 -> finalResult!!.residualFiles
                123 -> finalResult!!.obbFiles
                136 -> finalResult!!.emptyDirs
                else -> null
            }
            if (tempItems != null) {
                singleResult.items.addAll(tempItems)
            }
            SystemClock.elapsedRealtime()
            // The total counts only the selected items, not every category found.
            singleResult.totalSize += ScanSizes.sizeOf(singleResult.items)
            delay(0)
            // This callback runs on a Dispatchers.IO thread, not the caller's thread.
            callback.onScanning(scanType, JunkCategory.SDCARD_CACHE, singleResult, null)
        }
    }
}
