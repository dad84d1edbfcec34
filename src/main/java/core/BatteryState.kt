package core

import app.log.BatteryHealth
import app.log.BatteryStatus
import app.log.PlugType

/**
 * The engine's shared battery state: the last ACTION_BATTERY_CHANGED reading (filled by
 * app.battery.readBatteryState) and the power-profile averages in mA read once by
 * PowerMonitor.initialize (-1.0 when unknown).
 */
object BatteryState {
    var status: BatteryStatus = BatteryStatus.BATTERY_STATUS_UNKNOWN
    var level: Int = -1
    var voltage: Int = -1
    var temperature: Int = -1
    /** Holds the level scale (EXTRA_SCALE). */
    var cycleCount: Int = -1
    var health: BatteryHealth = BatteryHealth.BATTERY_HEALTH_UNKNOWN
    var plugType: PlugType = PlugType.NONE
    var technology: String? = null
    /** BATTERY_PROPERTY_CURRENT_NOW. */
    var chargeCounter: Int = 0
    var isCharging: Boolean = false

    /** battery.capacity (mAh). */
    var ampHours: Double = -1.0
    /** screen.on. */
    var energyFull: Double = -1.0
    /** cpu.active. */
    var energyFullDesign: Double = -1.0
    /** screen.full. */
    var energyNow: Double = -1.0
    /** cpu.suspend. */
    var power: Double = -1.0
    /** cpu.idle. */
    var currentNow: Double = -1.0
    /** wifi.active. */
    var capacity: Double = -1.0
    /** wifi.controller.idle. */
    var timeToFull: Double = -1.0
    /** bluetooth.controller.idle. */
    var timeToEmpty: Double = -1.0
}
