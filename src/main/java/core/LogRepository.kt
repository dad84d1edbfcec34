package core

import app.battery.AppDatabase
import app.battery.BatteryLogInsertTask
import app.battery.ScreenRecorder
import app.battery.dischargeHistory
import app.battery.loadChargeRecords
import app.log.BatterySnapshot
import app.log.ChargeTimer
import app.log.PowerMonitor
import app.log.entries.BatteryLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** The engine's history: tables br and sr of app.battery.AppDatabase and the loaders over them. */
object LogRepository {
    private fun db() = AppDatabase.provider.getInstance(PowerMonitor.context)

    /** Writes a br row for the snapshot unless level and charging equal the newest row. */
    fun insert(snapshot: BatterySnapshot) {
        BatteryLogInsertTask(snapshot, null).invokeSuspend(kotlin.Unit)
    }

    /** br rows in [start, end], oldest first (newest first when ascending is false). */
    suspend fun records(start: Long, end: Long, ascending: Boolean): List<BatteryLog> =
        withContext(Dispatchers.IO) {
            val rows = db().batteryLogDao.queryRange(start, end)
            if (ascending) rows else rows.reversed()
        }

    /** Charging sessions (at least 60 s and 1 %). */
    suspend fun sessions(start: Long, end: Long): List<ChargeTimer> = chargeRecords(start, end, true)

    suspend fun chargeRecords(start: Long, end: Long, charging: Boolean): List<ChargeTimer> {
        var out: List<ChargeTimer> = emptyList()
        loadChargeRecords(start, end, charging) { out = it }
        return out
    }

    /** Discharge segments, split at midnight when splitDays is set. */
    suspend fun dischargeSegments(start: Long, end: Long, splitDays: Boolean): List<ChargeTimer> {
        var out: List<ChargeTimer> = emptyList()
        dischargeHistory(start, end, splitDays) { out = it }
        return out
    }

    /** Total screen-on time in [start, end], in ms. */
    suspend fun screenOnTime(start: Long, end: Long): Long =
        suspendCoroutine { c -> ScreenRecorder.getScreenOnTimeDuration(start, end) { c.resume(it) } }

    /** Screen-on time per day (key: local midnight), from on→off pairs keyed by the on time. */
    suspend fun screenOnTimeByDay(start: Long, end: Long): Map<Long, Long> = withContext(Dispatchers.IO) {
        val result = LinkedHashMap<Long, Long>()
        var onAt = -1L
        for (log in db().recordDao.findBetween(start, end)) {
            if (log.isScreenOn) {
                onAt = log.timestamp
            } else if (onAt >= 0) {
                val day = Calendar.getInstance().apply {
                    timeInMillis = onAt
                    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                result[day] = (result[day] ?: 0L) + (log.timestamp - onAt)
                onAt = -1L
            }
        }
        result
    }
}
