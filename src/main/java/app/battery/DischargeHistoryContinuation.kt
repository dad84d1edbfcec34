/*
 * Walks the battery log rows returned for the range in their returned order and turns them into
 * discharge segments. Each pair of neighbouring rows decides whether a segment opens, grows,
 * closes or, when day splitting is on, is cut at midnight. The single mutable timer carries the
 * open segment across iterations, while items collects the finished ones. All of this runs on the
 * IO dispatcher before the list reaches the callback on the caller's context.
 */
package app.battery

import app.log.ChargeTimer
import app.log.PowerMonitor
import app.log.callback.Callback
import app.log.entries.BatteryLog
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds discharge segments from the battery log entries between [startTime] and [endTime]
 * on the IO dispatcher and passes them to [callback].
 */
suspend fun dischargeHistory(
    startTime: Long,
    endTime: Long,
    mergeCommonDay: Boolean,
    callback: Callback<List<ChargeTimer>>
) {
    // The callback is invoked only after this block returns, so it always receives a complete
    // list; an empty range yields an empty list.
    val result = withContext(Dispatchers.IO) {
        val entries = AppDatabase.provider.getInstance(PowerMonitor.application).batteryLogDao
            .queryRange(startTime, endTime)
        val items = arrayListOf<ChargeTimer>()
        if (entries.isNotEmpty()) {
            var lastEntry: BatteryLog? = null
            var timer: ChargeTimer? = null
            // Rows are compared in pairs, so the first row only seeds lastEntry, and a
            // charging-to-charging pair changes nothing.
            for (index in entries.indices) {
                val entry = entries[index]
                if (lastEntry != null) {
                    if (lastEntry.isCharging && !entry.isCharging) {
                        // Leaving the charger opens a segment at the first unplugged row,
                        // replacing any earlier timer.
                        timer =
                            ChargeTimer().apply { startMillis = entry.timestamp;startLevel =
                                entry.level
                            }
                    } else if (!lastEntry.isCharging && !entry.isCharging) {
                        // Two unplugged rows in a row extend the open segment; if none exists,
                        // because the range began while discharging, one is opened at the earlier
                        // row.
                        val chargeTimer = timer ?: ChargeTimer().apply {
                            startMillis = lastEntry.timestamp
                            startLevel = lastEntry.level
                        }.also { timer = it }

                        chargeTimer.endLevel = entry.level
                        chargeTimer.endMillis = entry.timestamp

                        // Merge common day: split the segment when it crosses midnight
                        if (mergeCommonDay) {
                            val dayChargeStart = Calendar.getInstance().apply {
                                timeInMillis = lastEntry.timestamp
                                this.set(Calendar.HOUR_OF_DAY, 0)
                                this.set(Calendar.MINUTE, 0)
                                this.set(Calendar.SECOND, 0)
                                this.set(Calendar.MILLISECOND, 0)
                            }.timeInMillis
                            val dayChargeEnd = Calendar.getInstance().apply {
                                timeInMillis = entry.timestamp
                                this.set(Calendar.HOUR_OF_DAY, 0)
                                this.set(Calendar.MINUTE, 0)
                                this.set(Calendar.SECOND, 0)
                                this.set(Calendar.MILLISECOND, 0)
                            }.timeInMillis
                            // Example: lastEntry at 23:50 on day 1 and entry at 00:10 on day 2
                            // give different midnights, so the segment ends at 23:59:59.999 of day
                            // 1, keeping entry's level as its end level, and a new one starts at
                            // 00:00:00.000 of day 2.
                            if (dayChargeStart != dayChargeEnd) {
                                // Cross day: close at the end of the previous day, start a new segment at the start of this day
                                chargeTimer.endMillis = Calendar.getInstance().apply {
                                    timeInMillis = lastEntry.timestamp
                                    this.set(Calendar.HOUR_OF_DAY, 23)
                                    this.set(Calendar.MINUTE, 59)
                                    this.set(Calendar.SECOND, 59)
                                    this.set(Calendar.MILLISECOND, 999)
                                }.timeInMillis
                                items.add(chargeTimer)
                                // The new segment both starts and ends at entry's level, since no
                                // reading exists at midnight.
                                timer = ChargeTimer().apply {
                                    startMillis = Calendar.getInstance().apply {
                                        timeInMillis = entry.timestamp
                                        this.set(Calendar.HOUR_OF_DAY, 0)
                                        this.set(Calendar.MINUTE, 0)
                                        this.set(Calendar.SECOND, 0)
                                        this.set(Calendar.MILLISECOND, 0)
                                    }.timeInMillis
                                    endMillis =
                                        entry.timestamp
                                    startLevel = entry.level
                                    endLevel = entry.level
                                }
                            }
                        }
                        // A segment still open at the last row is added here, because no plug-in
                        // row follows to close it.
                        if (index == entries.size - 1) {
                            timer?.let { items.add(it) }
                        }
                    } else if (lastEntry.isCharging == false && entry.isCharging) {
                        // Plugging in closes the open segment at the charging row's time and
                        // level, opening one at the earlier row first if none exists.
                        val dischargeTimer = timer ?: ChargeTimer().apply {
                            startMillis = lastEntry.timestamp
                            startLevel = lastEntry.level
                        }.also { timer = it }
                        dischargeTimer.endLevel = entry.level
                        dischargeTimer.endMillis = entry.timestamp
                        items.add(dischargeTimer)
                    }
                }
                lastEntry = entry
            }
        }
        items
    }
    callback.onResult(result)
}
