/*
 * Charge states a battery reports, from unknown through charging to full.
 */
package app.log;

public enum BatteryStatus {

    BATTERY_STATUS_UNKNOWN,

    BATTERY_STATUS_CHARGING,

    BATTERY_STATUS_DISCHARGING,

    BATTERY_STATUS_NOT_CHARGING,

    BATTERY_STATUS_FULL,
}
