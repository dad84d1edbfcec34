/*
 * Sums each package's foreground time over a time range chosen by the caller and expresses it as a
 * share of the total across all packages. findUsage returns null when usage access is denied on
 * API 21 and above. Otherwise it creates one AppUsageStats per package and keeps running totals in
 * a side map. It then writes usageTime and percent onto each object and sorts them by percent,
 * largest first. loadIcon loads each icon later and caches it.
 */
package app.log

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import java.util.Locale

/**
 * 应用使用统计
 */
class AppUsageStats() {
    var applicationInfo: ApplicationInfo? = null
    var label: String? = null // 名称
    var icon: Drawable? = null
    /**
     * Stays 0 until the percentage step in findUsage copies the summed time in.
     */
    var usageTime: Long = 0 // 使用时长
    /**
     * Share of the total foreground time, rounded to two decimals; for example, 25.0 means a
     * quarter.
     */
    var percent: Float? = 0.0f // 占用百分比
    val appName: String? get() = label
    val totalTime: Long get() = usageTime

    /**
     * Returns the cached icon, or loads it from applicationInfo; it stays null if applicationInfo
     * was never set.
     */
    fun loadIcon(context: Context): Drawable? {
        icon?.let { return it }
        applicationInfo?.let {
            icon = context.packageManager.getApplicationIcon(it)
        }
        return icon
    }

    // 包名、uid和是否系统应用不保存
    fun setPackageName(packageName: String) {
    }

    fun setUid(uid: Int) {
    }

    fun setSystemApp(systemApp: Boolean) {
    }

    /**
     * UsageFinder
     * 查询一段时间内每个应用的使用时长及占时间百分比
     */
    companion object UsageFinder {
        fun findUsage(context: Context, start: Long, end: Long): List<AppUsageStats>? {
            // True only when the check ran and the op is not allowed.
            var mode = false
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                val aoManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                // checkOpNoThrow reports the mode instead of throwing.
                mode = (aoManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.packageName) != AppOpsManager.MODE_ALLOWED)
            }
            if (mode) return null
            var usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val packageManager = context.packageManager
            val usageStatses = ArrayList<AppUsageStats>()
            val usageStatsHashMap = HashMap<String, AppUsageStats>()
            // Running foreground-time sum per package; the objects receive it only after the loop.
            val usageStatsTime = HashMap<String, Long>()
            var totalOfTimes: Long = 0
            // INTERVAL_BEST can return several buckets for the same package, which is why times
            // are summed per key.
            val stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, start, end)
            for (usageStats in stats) {
                try {
                    val key = usageStats.packageName
                    val usageStatsSU = usageStats.totalTimeInForeground
                    // Packages with no foreground time are never added.
                    if (usageStatsSU > 0) {
                        // Null means this is the first bucket seen for the package.
                        var totalTimeS100 = usageStatsTime[key]
                        if (totalTimeS100 == null) {
                            // Throws for unknown packages; the empty catch then drops the bucket,
                            // and its time is not added to totalOfTimes either.
                            val pi = packageManager.getPackageInfo(key, 0)
                            var applicationInfo = pi.applicationInfo!!
                            val usageStats1 = AppUsageStats()
                            usageStats1.setPackageName(key)
                            usageStats1.setUid(applicationInfo.uid)
                            usageStats1.applicationInfo = applicationInfo
                            usageStats1.label = packageManager.getApplicationLabel(applicationInfo).toString()
                            usageStats1.setSystemApp(applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0)
                            usageStatsHashMap[key] = usageStats1
                            usageStatsTime[key] = usageStatsSU
                            usageStatses.add(usageStats1)
                            totalOfTimes += usageStatsSU
                        } else {
                            // For example, buckets of 60,000 and 30,000 ms for one package sum to
                            // 90,000.
                            totalTimeS100 += usageStatsSU
                            usageStatsTime[key] = totalTimeS100
                            totalOfTimes += usageStatsSU
                        }
                    }
                } catch (e: Exception) { }
            }
            // 统计百分比
            for (entry in usageStatsHashMap.entries) {
                val state = entry.value
                val usageTime = usageStatsTime[entry.key]
                // The zero check prevents division by zero.
                if (usageTime != null && totalOfTimes != 0L) {
                    // For example, 90,000 of 360,000 ms gives "25.00". Locale.US keeps the decimal
                    // point a dot, so Float.valueOf can parse it back.
                    val dec = java.lang.String.format(Locale.US, "%.2f", usageTime.toDouble() / totalOfTimes * 100.0)
                    val percent = java.lang.Float.valueOf(dec).toFloat()
                    state.percent = percent
                    state.usageTime = usageTime
                }
            }
            // 根据percent降序排列
            if (usageStatses.size > 1) {
                // Sorting happens after all percents are set.
                usageStatses.sortByDescending { it.percent }
            }
            return usageStatses
        }
    }
}
