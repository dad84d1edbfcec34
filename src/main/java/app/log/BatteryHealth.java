/*
 * Health conditions a battery can report, such as good, overheated, dead or cold.
 */
package app.log;

public enum BatteryHealth {

    BATTERY_HEALTH_UNKNOWN,

    BATTERY_HEALTH_GOOD,

    BATTERY_HEALTH_OVERHEAT,

    BATTERY_HEALTH_DEAD,

    BATTERY_HEALTH_OVER_VOLTAGE,

    BATTERY_HEALTH_UNSPECIFIED_FAILURE,

    BATTERY_HEALTH_COLD,
}
