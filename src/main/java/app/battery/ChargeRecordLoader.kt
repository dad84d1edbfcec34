/*
 * Reads battery logs for a time range on the IO dispatcher and splits them into runs of
 * consecutive logs whose isCharging equals mergeEnds and whose level moves in small steps. Each
 * run becomes a ChargeTimer through BatteryLogMerger.toTimer. Runs that are short or show no level
 * change are dropped, and the list goes to the callback.
 */
package app.battery

import app.log.ChargeTimer
import app.log.PowerMonitor
import app.log.callback.Callback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * 从数据库加载充电记录并按模式清洗后通过回调返回。
 * 整个数据库操作在 IO 线程执行。
 */
suspend fun loadChargeRecords(
    startMillis: Long,
    endMillis: Long,
    mergeEnds: Boolean,
    callback: Callback<List<ChargeTimer>>,
) {
    val clean = withContext(Dispatchers.IO) {
        val logs = AppDatabase.provider.getInstance(PowerMonitor.context).batteryLogDao
            .queryRange(startMillis, endMillis)

        val chargeRecords = mutableListOf<ChargeTimer>()

        if (logs.isNotEmpty() && logs.size > 1) {
            // With mergeEnds true, each step may raise the level by 0 to 2; with false, each step
            // may lower it by 0 to 2.
            val levels = if (mergeEnds) intArrayOf(0, 1, 2) else intArrayOf(0, -1, -2)
            var startLog = -1
            for (i in logs.indices) {
                if (startLog == -1) {
                    if (logs[i].isCharging == mergeEnds) {
                        startLog = i
                    }
                    continue
                }
                if (logs[i].isCharging != mergeEnds) {
                    // 处理中断：若跨越多条记录则合并
                    if (i - 1 > startLog) {
                        chargeRecords.add(BatteryLogMerger.toTimer(logs[startLog], logs[i - 1]))
                    }
                    startLog = -1
                } else if ((logs[i].level - logs[i - 1].level) in levels) {
                    // 相邻记录的电量变化在允许范围内
                    if (i == logs.size - 1 && i > startLog) {
                        // 已到最后一条记录，汇总当前区间
                        chargeRecords.add(BatteryLogMerger.toTimer(logs[startLog], logs[i]))
                    }
                } else {
                    // 电量跳变：结束当前区间并从本条记录重新开始
                    if (i - 1 > startLog) {
                        chargeRecords.add(BatteryLogMerger.toTimer(logs[startLog], logs[i - 1]))
                    }
                    // For example, charging levels 50, 51, 55 close the run at the 51 log and open
                    // a new one at the 55 log, since a step of 4 is outside the allowed range.
                    startLog = i
                }
            }
        }

        // 过滤掉低于 60 秒或没有电量变化的记录
        chargeRecords.filter {
            it.elapsedMillis >= 60000 && abs(it.startLevel - it.endLevel) >= 1
        }
    }

    // This runs after withContext returns, so the callback fires on the caller's context.
    callback.onResult(clean)
}
