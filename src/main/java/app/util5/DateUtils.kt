/*
 * Turns a millisecond timestamp into whole elapsed days or a yyyy-MM-dd string, formatting through
 * one shared mutable formatter whose pattern it overwrites.
 */
package app.util5

import java.text.SimpleDateFormat

object DateUtils {

    @JvmField
    var dateFormat: SimpleDateFormat = SimpleDateFormat.getDateInstance() as SimpleDateFormat

    @JvmStatic
    fun daysSince(lastModified: Long): Long {
        val today = System.currentTimeMillis()
        // Integer division by milliseconds per day truncates, so 36 hours elapsed gives 1.
        return (today - lastModified) / 86_400_000L
    }

    object DateFormatter {

        fun format(timestamp: Long): String {
            try {
                dateFormat.applyPattern("yyyy-MM-dd")
                return dateFormat.format(timestamp) ?: ""
            } catch (e: Throwable) {
            }
            return ""
        }
    }
}
