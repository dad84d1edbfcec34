package app.ui.core.util.chart

import app.util.common.TimeFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date helpers of the battery charts: day/hour slots and the labels under them. */
object ChartDateUtil {
    fun getTodayStart(): Long = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    fun isSameDay(time: Long): Boolean = time >= getTodayStart() && time < getTodayStart() + 86_400_000L

    fun getHourOfDay(time: Long): Int = Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.HOUR_OF_DAY)

    fun getDayOfMonth(time: Long): Int = Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.DAY_OF_MONTH)

    /** Days of month of the last seven days, oldest first, today last. */
    fun getDays(): List<Int> = (6 downTo 0).map { getDayOfMonth(System.currentTimeMillis() - it * 86_400_000L) }

    fun formatDuration(millis: Long): String = TimeFormat.formatDuration(millis)

    fun formatTime(millis: Long): String = TimeFormat.formatDuration(millis)

    fun formatDate(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
