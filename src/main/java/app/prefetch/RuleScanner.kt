/*
 * Scans storage volumes for cache entries that belong to the given packages, and reports one typed
 * result through ScanCallbacks. scanPackages checks that at least one input is installed or is the
 * system-junk marker, builds a CacheScanEngine and hands off to scanWithEngine. scanWithEngine
 * launches a coroutine on the IO dispatcher. If useCache is set, that coroutine first primes the
 * shared CacheScanEngine instance and starts a CacheScanThread rule query. It then has the
 * RuleCacheScanner scan each eligible volume, merges the results, and reports the list that
 * requestCode selects.
 */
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
import app.clean.junk.AppContext
import app.cleaner.scan.JunkCategory
import app.cleaner.scan.ScanCallbacks
import app.clean.model.ScanType
import app.util5.ApplicationScope
import app.util5.PackageSizeHelper
import app.scan5.ScanHelperKt
import app.prefetch.CacheScanEngine as RuleCacheScanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class RuleScanner(val useCache: Boolean) {
    /**
     * Holds the running scan. While it is active, scanWithEngine returns at once, so a request
     * made during a scan gets no callback.
     */
    var scanJob: Job? = null
    /**
     * Engine from the latest scanPackages call. cancel reads it to set dataReady.
     */
    var cacheEngine: CacheScanEngine? = null
    val cancelled = AtomicBoolean(false)
    val cache: RuleCacheScanner = RuleCacheScanner(useCache)
    /**
     * Single-package wrapper around scanPackages.
     */
    fun scan(context: Context, pkg: String, scanType: ScanType, callback: ScanCallbacks, requestCode: Int) {
        scanPackages(context, arrayOf<String>(pkg), scanType, callback, requestCode)
    }
    fun cancel() {
        cancelled.set(true)
        val engine = cacheEngine
        if (engine != null) {
            engine.dataReady = true
        }
        cache.cancel()
    }

    fun scanPackages(context: Context, packages: Array<String>, scanType: ScanType, callback: ScanCallbacks, requestCode: Int) {
        val pkgList = listOf(*packages)
        var hasPackage = false
        for (pkg in packages) {
            // The scan goes ahead if any entry is the SYSTEM_JUNK marker or an installed package.
            // For example, one uninstalled name plus SYSTEM_JUNK still scans, and the full list,
            // including the uninstalled name, is passed on.
            if (pkg == PackageSizeHelper.SYSTEM_JUNK || isInstalled(context, pkg)) {
                hasPackage = true
            }
        }
        // When nothing qualifies, the callback still fires, with an empty result whose total is 0
        // and which carries requestCode.
        if (!hasPackage) {
            val emptyResult = TypedScanResult(requestCode)
            emptyResult.total = 0
            callback.onResult(scanType, JunkCategory.SDCARD_CACHE, emptyResult, null)
            return
        }
        val engine = CacheScanEngine(context)
        cacheEngine = engine
        scanWithEngine(pkgList, engine, scanType, callback, requestCode)
    }

    /** Whether pkg is installed on this device. */
    private fun isInstalled(context: Context, pkg: String): Boolean = try {
        // An unknown package makes getPackageInfo throw. Any exception here counts as not
        // installed.
        context.packageManager.getPackageInfo(pkg, 0)
        true
    } catch (_: Exception) {
        false
    }

    fun scanWithEngine(pkgs: List<String>, engine: CacheScanEngine, scanType: ScanType, callback: ScanCallbacks, requestCode: Int) {
        if (scanJob != null && scanJob!!.isActive) {
            return
        }
        // Reset before each launch so that an earlier cancel does not carry over.
        cancelled.set(false)
        if (pkgs.isEmpty()) {
            val emptyResult = TypedScanResult(requestCode)
            emptyResult.total = 0
            callback.onResult(scanType, JunkCategory.SDCARD_CACHE, emptyResult, null)
            return
        }
        scanJob = ApplicationScope.scope.launch(Dispatchers.IO) {
            val context = AppContext.context() ?: return@launch
            val volumes = StorageVolumes.INSTANCE.listVolumes(context)
            if (useCache) {
                // Start the rule query for the packages on its own thread
                val query = CacheScanEngine.getInstance(context)
                // These flags are set on the shared instance before the query thread starts. The
                // query therefore begins in the waiting, local-scanning state with dataReady
                // false.
                query.lastQueryTime = SystemClock.elapsedRealtime()
                query.blocker.waiting = true
                query.cloudScanning = false
                query.scanRequested = true
                query.localScanning = true
                query.dataReady = false
                if (CacheScanEngine.DEBUG) {
                    Log.i("CacheScanEngine", "startQuery:pkgs:" + pkgs.size)
                }
                CacheScanThread(query, "query-rule", pkgs).start()
            }
            delay(0)
            var result: ScanPathGroup? = null
            if (volumes != null) {
                // Cleared at the start of each run. Once it becomes true, the loop stops before
                // the next volume.
                cache.cancelled = false
                result = ScanPathGroup()
                val list = mutableListOf<ScanEntry>()
                result.items = list;
                for (scanPath in volumes) {
                    if (cache.cancelled) {
                        break
                    }
                    // Only volumes of type 1 are scanned, unless there is a single volume
                    if (scanPath.storageType == 1 || volumes.size == 1) {
                        val res = cache.scanCache(scanPath, context, engine, if (pkgs == null) emptyList() else pkgs, callback, scanType)
                        // Items from every scanned volume are appended, but each per-category
                        // field is overwritten. With several matching volumes, the last non-null
                        // result's lists win.
                        if (res != null) {
                            list.addAll(res.items)
                            result.facebook = res.facebook
                            result.pathTypes = res.pathTypes
                            result.wechat = res.wechat
                            result.qq = res.qq
                            result.systemGarbage = res.systemGarbage
                            result.line = res.line
                            result.kakao = res.kakao
                            result.createTimes = res.createTimes
                            result.viber = res.viber
                            result.tiktok = res.tiktok
                            result.youtube = res.youtube
                        }
                    }
                }
            }
            delay(0)
            val finalResult = result
            val singleResult = TypedScanResult(requestCode)
            // Maps requestCode to one list. For example, 102 selects the merged items and 116
            // selects pathTypes. An unlisted code, or a null volume list, leaves singleResult
            // empty with total 0.
            val tempItems = when (requestCode) {
                128 -> finalResult?.line
                129 -> finalResult?.kakao
                130 -> finalResult?.createTimes
                131 -> finalResult?.viber
                132 -> finalResult?.tiktok
                102 -> finalResult?.items
                116 -> finalResult?.pathTypes
                117 -> finalResult?.facebook
                120 -> finalResult?.wechat
                121 -> finalResult?.qq
                123 -> finalResult?.systemGarbage
                136 -> finalResult?.youtube
                else -> null
            }
            if (tempItems != null) {
                singleResult.items.addAll(tempItems)
            }
            SystemClock.elapsedRealtime()
            // Adds the summed size of the chosen items to the result's total.
            singleResult.total += ScanHelperKt.totalSize(singleResult.items)
            delay(0)
            // Invoked from the IO-dispatcher coroutine, not from the caller's thread.
            callback.onResult(scanType, JunkCategory.SDCARD_CACHE, singleResult, null)
        }
    }
}
