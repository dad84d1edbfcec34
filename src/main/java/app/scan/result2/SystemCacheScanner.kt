/*
 * Collects the cache size of each package into one result tree and reports it to the listener.
 * scan first checks whether usage-stats access is granted, then builds an empty root entry inside
 * a TypedScanResult and queries a size for each package name from PackageSizeHelper. Answers
 * arrive through one of two callbacks, the PackageStats observer or the StorageStats callback.
 * Each adds a child entry for a package with cache above zero, adds to the running total and
 * reports progress. The controller's cancel flag is checked before each query.
 */
package app.scan.result2

import android.annotation.TargetApi
import android.app.usage.StorageStats
import android.content.Context
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageStats
import android.os.Build
import android.os.SystemClock
import app.cache2.ScanEntry
import app.cache2.TypedScanResult
import app.cleaner.scan.JunkCategory
import app.cleaner.scan.ScanCallbacks
import app.clean.model.ScanType
import app.util5.PackageSizeHelper
import app.util5.PackageStatsReader
import kotlinx.coroutines.delay

class SystemCacheScanner(
    private val context: Context,
    val controller: ScanJobHolder,
    var scanListener: ScanCallbacks?,
    private val scanType: ScanType
) {

    /** Runs the scan for the context and scan type given at construction. */
    suspend fun run() = scan(context, scanType)

    suspend fun scan(context: Context, scanType: ScanType) {
        val listener = scanListener
        val pm = context.packageManager

        val scanStart = SystemClock.elapsedRealtime()
        // Below API 26 the check is skipped and access counts as granted. Otherwise the app-ops
        // mode for this app's own uid must be MODE_ALLOWED, and any exception counts as denied.
        val hasUsageStats = Build.VERSION.SDK_INT < 26 || run {
            try {
                val ai = context.packageManager.getApplicationInfo(context.packageName, 0)
                val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as android.app.AppOpsManager
                appOps.checkOp(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, ai.uid, context.packageName) ==
                    android.app.AppOpsManager.MODE_ALLOWED
            } catch (_: Exception) { false }
        }

        // children starts as an empty list because both callbacks lock on it and append to it, and
        // their non-null assertions rely on it being set here.
        val root = ScanEntry().apply {
            selected = false
            expanded = false
            type = 3
            children = ArrayList()
        }
        val result = TypedScanResult(109).apply { this.entry = root }
        // total is the same object as result, so the callbacks' writes land in the result passed
        // to onResult.
        val total = result

        val t1 = SystemClock.elapsedRealtime()
        val systemApps = PackageSizeHelper.getInstalledPackageNames(context)

        val statsObserver = object : IPackageStatsObserver.Stub() {
            override fun onGetStatsCompleted(stats: PackageStats?, succeeded: Boolean) {
                val stat = PackageStatsReader.read(stats)
                if (stat != null) {
                    if (stat.cacheSize > 0) {
                        val entry = ScanEntry().apply {
                            selected = false
                            expanded = false

                            normalizedName = stat.packageName
                            summary = PackageSizeHelper.getLabel(context, stat.packageName)
                            size = stat.cacheSize
                            type = 1
                        }
                        total.total += stat.cacheSize
                        // Locking the list keeps concurrent adds from the callbacks from
                        // interleaving.
                        synchronized(total.entry!!.children!!) {
                            total.entry!!.children!!.add(entry)
                        }
                    }
                    // Progress is reported for every package whose stats were read, including
                    // those with zero cache; a null package name is sent as an empty string.
                    listener?.onScanning(scanType, JunkCategory.SYSTEM_CACHE, 1, stat.packageName ?: "", stat.cacheSize, null)
                }
            }
        }

        val sizeCb = object : PackageSizeHelper.SizeCallback {
            @TargetApi(26)
            override fun onSizeComputed(packageName: String, storageStats: StorageStats) {
                // Null stats count as zero cache, so no entry is added but progress is still
                // reported below.
                val cache = if (storageStats != null) storageStats.getCacheBytes() else 0L
                if (cache > 0) {
                    val entry = ScanEntry().apply {
                            selected = false
                            expanded = false

                        normalizedName = packageName
                        summary = PackageSizeHelper.getLabel(context, packageName)
                        size = cache
                        type = 1
                    }
                    total.total += cache
                    synchronized(total.entry!!.children!!) {
                        total.entry!!.children!!.add(entry)
                    }
                }
                listener?.onScanning(scanType, JunkCategory.SYSTEM_CACHE, 1, packageName, cache, null)
            }
        }

        var idx = 0
        for (pkg in systemApps) {
            // Cancelling stops further queries but still falls through to onResult with what was
            // gathered so far.
            if (controller.cancelled.get()) break
            // With idx starting at 0, the coroutine yields before the 1st, 21st, 41st and later
            // packages.
            if (idx % 20 == 0) delay(0L)
            idx++
            PackageSizeHelper.queryPackageSize(pm, pkg, 0, context, statsObserver, hasUsageStats, sizeCb)
        }

        listener?.onResult(scanType, JunkCategory.SYSTEM_CACHE, total, null)
    }
}
