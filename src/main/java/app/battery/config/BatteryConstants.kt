/*
 * Shared constants for the battery code: time spans in milliseconds, storage keys and names, and
 * small count limits.
 */
package app.battery.config;

object BatteryConstants {

    /**
     * Equals 86,400,000 milliseconds.
     */
    val ONE_DAY_MILLIS = 1000 * 60 * 60 * 24L
    val SEVEN_DAYS_MILLIS = ONE_DAY_MILLIS * 7L

    val TASK_ID = 14
    val KEY_SAVE_TASK = "key_save_task"
    val FILE_NAME = "battery_file_name"

    val POWER_SAVE_COUNT_KEY = "power_save_count"
    val POPUP_DAYS = 15

    val WHERE_FROM_KEY = "where_from"
    val MODE_TWO = 2

    val MAX_RETRY = 3
}
