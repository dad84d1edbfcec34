/*
 * Finds third-party apps that appear to be running in the background and wraps each package name
 * in an AppInfo whose ApplicationInfo, label and icon are filled in later. findApps picks its
 * source by API level. Below API 26 it reads running services from ActivityManager. From API 26 it
 * reads usage stats for the last two hours, but only when the usage-stats app op is allowed;
 * otherwise it returns null. Both paths drop system entries and duplicate packages. A shared final
 * step then removes a fixed set of packages and the caller's own package, and fills in label and
 * ApplicationInfo. loadIcon works per entry and caches its result in icon.
 */
package app.log

import android.app.ActivityManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

/**
 * 应用信息
 */
class AppInfo(val packageName: String) {
    /**
     * Set by findApps or by loadIcon; while it is null, loadIcon has to resolve the package by
     * name itself.
     */
    var applicationInfo: ApplicationInfo? = null
    /**
     * Stays null when the label lookup in findApps fails for this package.
     */
    var label: String? = null // 名称
    var icon: Drawable? = null
    /**
     * Computed on every read, so it follows later changes to label.
     */
    val name: String? get() = label

    /**
     * Returns the cached icon when there is one. Otherwise it loads the icon from applicationInfo,
     * or, if that is null, first resolves the package and stores both its ApplicationInfo and its
     * icon. An unknown package leaves icon null, so the lookup runs again on the next call.
     */
    fun loadIcon(context: Context): Drawable? {
        icon?.let { return it }
        applicationInfo?.let {
            icon = context.packageManager.getApplicationIcon(it)
        } ?: run {
            context.packageManager.apply {
                try {
                    // Flags 0 ask for no extra package details, because only applicationInfo is
                    // needed.
                    val pkgInfo = getPackageInfo(packageName, 0)
                    applicationInfo = pkgInfo.applicationInfo
                    icon = applicationInfo?.loadIcon(this)
                } catch (ex: PackageManager.NameNotFoundException) {
                }
            }
        }
        return icon
    }

    companion object AppFinder {
        /**
         * 查询后台运行的第三方应用。
         * Android8.0(API 26)之前借助ActivityManager.getRunningServices()查询正在运行的服务；
         * 之后在有使用情况访问权限时借助usageStatsService查询过去两小时内运行的应用，否则返回null。
         */
        fun findApps(context: Context): List<AppInfo>? {
            // Null only on API 26 and above without usage access; an empty list means the query
            // ran but nothing matched.
            var appEntries: ArrayList<AppInfo>? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                var entries = ArrayList<AppInfo>()
                var pkgNames = HashSet<String>()
                (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).apply {
                    // The service list is capped at 256 entries.
                    val list = getRunningServices(256)
                    for (service in list) {
                        // App UIDs start at 10000, so lower UIDs belong to the system.
                        if (service.uid < 10000) continue // 系统应用和服务
                        // Skips foreground services and services in system or persistent
                        // processes, leaving background services of ordinary apps.
                        if (service.flags and ActivityManager.RunningServiceInfo.FLAG_FOREGROUND > 0
                                || service.flags and ActivityManager.RunningServiceInfo.FLAG_SYSTEM_PROCESS > 0
                                || service.flags and ActivityManager.RunningServiceInfo.FLAG_PERSISTENT_PROCESS > 0) continue
                        // pkgNames keeps a package that runs several services to one entry, while
                        // entries keeps first-seen order.
                        if (!pkgNames.contains(service.service.packageName)) {
                            pkgNames.add(service.service.packageName)
                            entries.add(AppInfo(service.service.packageName))
                        }
                    }
                }
                entries
            } else {
                var usageStat = false
                try {
                    // Checks the usage-stats app op for this app's uid; any exception leaves
                    // usageStat false, which leads to a null result.
                    val psi = context.packageManager.getApplicationInfo(context.packageName, 0)
                    val aoManager = context.getSystemService(Context.APP_OPS_SERVICE) as android.app.AppOpsManager
                    val mode = aoManager.checkOp(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, psi.uid, context.packageName)
                    if (mode == android.app.AppOpsManager.MODE_ALLOWED) {
                        usageStat = true
                    }
                } catch (e: Exception) {

                }
                if (usageStat) {
                    var entries = ArrayList<AppInfo>()
                    var pkgNames = HashSet<String>()
                    try {
                        var usageStatsService = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                        val end = System.currentTimeMillis()
                        // The window runs from two hours before now (7,200,000 ms) to three
                        // seconds after (3,000 ms).
                        val result = usageStatsService.queryUsageStats(UsageStatsManager.INTERVAL_BEST, end - 1000 * 60 * 60 * 2, end + 1000 * 3)
                        for (stats in result) {
                            val pkgName = stats.packageName
                            // 过滤系统应用
                            try {
                                // A package that can't be resolved throws, and the catch below
                                // skips it.
                                val pi = context.packageManager.getPackageInfo(pkgName, 0) ?: continue
                                // Leaves out system apps, updated system apps and apps in the
                                // stopped state.
                                if (pi.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM != 0
                                        || pi.applicationInfo!!.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0
                                        || pi.applicationInfo!!.flags and ApplicationInfo.FLAG_STOPPED != 0) {
                                    // 系统应用
                                    continue
                                }
                            } catch (e: Exception) {
                                continue
                            }
                            // One package can appear in several stats buckets, so it is added only
                            // once.
                            if (!pkgNames.contains(pkgName)) {
                                pkgNames.add(pkgName)
                                entries.add(AppInfo(pkgName))
                            }
                        }

                    } catch (e: Exception) {
                    }
                    entries
                } else {
                    null
                }
            }
            // The enrichment step runs only on a non-empty list; null or an empty list is returned
            // unchanged.
            if (appEntries != null && appEntries.size > 0) {
                val pm = context.packageManager
                // 过滤常用的第三方应用
                val sysHomes = HashSet<String>()
                // Fixed set of package names; any entry matching one of them is removed below.
                sysHomes.add("com.tencent.mm")
                sysHomes.add("com.tencent.mobileqq")
                sysHomes.add("com.eg.android.AlipayGphone")
                sysHomes.add("com.alibaba.mobileim")
                sysHomes.add("com.sdu.didi.psnger")
                sysHomes.add("com.sankuai.meituan.takeoutnew")
                sysHomes.add("com.jingdong.app.mall")
                sysHomes.add("com.taobao.taobao")
                sysHomes.add("com.smile.gifmaker")
                sysHomes.add("com.ss.android.ugc.aweme")
                appEntries?.removeAll { sysHomes.contains(it.packageName) }
                // The calling app is never part of the result.
                appEntries?.removeAll { it.packageName == context.packageName }
                appEntries?.forEach {
                    try {
                        // If this lookup fails, the entry stays in the list with label and
                        // applicationInfo null.
                        val appInfo = pm.getPackageInfo(it.packageName, 0)
                        it.applicationInfo = appInfo.applicationInfo
                        it.label = pm.getApplicationLabel(appInfo.applicationInfo!!).toString()
                    } catch (e: Exception) {
                    }
                }
            }
            return appEntries
        }
    }
}
