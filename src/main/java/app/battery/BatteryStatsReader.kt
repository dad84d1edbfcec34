/*
 * Turns a battery broadcast Intent into the shared BatteryState, then derives a BatterySnapshot
 * with status, level, current, power and time estimates. readBatteryState must run first.
 * toSnapshot reads the fields it fills, plus ampHours and the energy fields, which it does not
 * set. toSnapshot calls shouldUpdate, and both read stored records through openPrefs; when
 * preferences cannot be opened, defaults are used.
 */
package app.battery

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import app.log.BatteryHealth
import app.log.BatterySnapshot
import app.log.BatteryStatus
import app.log.PlugType
import app.log.PowerMonitor
import core.BatteryState
import kotlin.math.abs

/**
 * Writes into the single BatteryState object and returns it, so each call overwrites the previous
 * reading. Unrecognised codes become UNKNOWN or NONE.
 */
fun readBatteryState(intent: Intent, context: Context): BatteryState {
    return BatteryState.apply {
        status = when (intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)) {
            BatteryManager.BATTERY_STATUS_UNKNOWN -> BatteryStatus.BATTERY_STATUS_UNKNOWN
            BatteryManager.BATTERY_STATUS_CHARGING -> BatteryStatus.BATTERY_STATUS_CHARGING
            BatteryManager.BATTERY_STATUS_DISCHARGING -> BatteryStatus.BATTERY_STATUS_DISCHARGING
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> BatteryStatus.BATTERY_STATUS_NOT_CHARGING
            BatteryManager.BATTERY_STATUS_FULL -> BatteryStatus.BATTERY_STATUS_FULL
            else -> BatteryStatus.BATTERY_STATUS_UNKNOWN
        }
        level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
        temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
        // cycleCount receives the scale extra (default 100), which toSnapshot uses as the divisor
        // that turns level into a percentage.
        cycleCount = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        health = when (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)) {
            BatteryManager.BATTERY_HEALTH_UNKNOWN -> BatteryHealth.BATTERY_HEALTH_UNKNOWN
            BatteryManager.BATTERY_HEALTH_GOOD -> BatteryHealth.BATTERY_HEALTH_GOOD
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> BatteryHealth.BATTERY_HEALTH_OVERHEAT
            BatteryManager.BATTERY_HEALTH_DEAD -> BatteryHealth.BATTERY_HEALTH_DEAD
            BatteryManager.BATTERY_HEALTH_COLD -> BatteryHealth.BATTERY_HEALTH_COLD
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> BatteryHealth.BATTERY_HEALTH_OVER_VOLTAGE
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> BatteryHealth.BATTERY_HEALTH_UNSPECIFIED_FAILURE
            else -> BatteryHealth.BATTERY_HEALTH_UNKNOWN
        }
        val extraInt = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        plugType = when (extraInt) {
            BatteryManager.BATTERY_PLUGGED_AC -> PlugType.AC
            BatteryManager.BATTERY_PLUGGED_USB -> PlugType.USB
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> PlugType.WIRELESS
            else -> PlugType.NONE
        }
        technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
        val service = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // chargeCounter holds the instantaneous current property, which toSnapshot treats as
        // current.
        chargeCounter = service.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
        isCharging = status == BatteryStatus.BATTERY_STATUS_CHARGING || status == BatteryStatus.BATTERY_STATUS_FULL
    }
}

fun toSnapshot(state: BatteryState): BatterySnapshot {
    val context = PowerMonitor.application
    val service = (context.getSystemService("batterymanager") as BatteryManager)

    // On API 26 and later, an UNKNOWN status is re-queried from BatteryManager.
    val status = if (state.status == BatteryStatus.BATTERY_STATUS_UNKNOWN && Build.VERSION.SDK_INT >= 26) {
        when (service.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)) {
            BatteryManager.BATTERY_STATUS_UNKNOWN -> BatteryStatus.BATTERY_STATUS_UNKNOWN
            BatteryManager.BATTERY_STATUS_CHARGING -> BatteryStatus.BATTERY_STATUS_CHARGING
            BatteryManager.BATTERY_STATUS_DISCHARGING -> BatteryStatus.BATTERY_STATUS_DISCHARGING
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> BatteryStatus.BATTERY_STATUS_NOT_CHARGING
            BatteryManager.BATTERY_STATUS_FULL -> BatteryStatus.BATTERY_STATUS_FULL
            else -> BatteryStatus.BATTERY_STATUS_UNKNOWN
        }
    } else state.status

    // Values below 10 are scaled to millivolts, e.g. 4 becomes 4000.
    val voltage = if (state.voltage < 10) state.voltage * 1000 else state.voltage
    // Readings strictly between -1000 and 1000 are multiplied by 1000, e.g. 350 becomes 350000.
    val current = if (state.chargeCounter > -1000 && state.chargeCounter < 1000) state.chargeCounter * 1000 else state.chargeCounter
    // e.g. 4000 and 350000 give 4.0 × 0.35 = 1.4; abs makes charging and discharging both
    // positive.
    val power = abs((voltage / 1000.0) * ((current / 1000.0) / 1000.0))

    // A level of 0 falls back to the capacity property; otherwise, e.g., 45 of scale 90 gives 50.
    val currentLevel = if (state.level == 0) {
        service.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    } else {
        (state.level * 100.0 / state.cycleCount).toInt()
    }

    val level = currentLevel
    val temp = state.temperature
    val remainingCapacity = (state.ampHours * level.toDouble()) / 100
    val shouldUpdate = shouldUpdate(level, temp)

    // An unreadable brightness gives -1, making fractionBrightness slightly negative rather than
    // zero.
    val brightness = try {
        Settings.System.getInt(context.contentResolver, "screen_brightness")
    } catch (e: Exception) {
        e.printStackTrace()
        -1
    }
    val fractionBrightness = Math.min(brightness.toFloat(), 255.0f) / 255.0f

    // millisToFull keeps 95% of fElapsed hours as milliseconds, while millisOnBattery uses all of
    // it.
    val fElapsed = (state.ampHours * (level.toDouble() / 100.0)) / (state.energyFull + ((state.energyNow / 2.0) * fractionBrightness))
    val millisToFull = (fElapsed * 0.95 * 60 * 60 * 1000.0).toLong()

    // fMaxLoad adds energyFullDesign and unweighted half energyNow to the divisor; millisToEmpty
    // and the msLeft values derive from it.
    val fMaxLoad = (state.ampHours * (level.toDouble() / 100.0)) / (state.energyFull + state.energyFullDesign + (state.energyNow / 2.0))
    val millisToEmpty = (fMaxLoad * 60 * 60 * 1000.0).toLong()
    val millisOnBattery = (fElapsed * 60 * 60 * 1000.0).toLong()

    val msLeft80 = ((fMaxLoad * 0.8) * 60 * 60 * 1000.0).toLong()
    val msLeft885 = ((fMaxLoad * 0.885) * 60 * 60 * 1000.0).toLong()
    val msLeft602 = ((fMaxLoad * 0.602) * 60 * 60 * 1000.0).toLong()
    val msLeft422 = ((fMaxLoad * 0.422) * 60 * 60 * 1000.0).toLong()

    val leftPercentage = 100 - level
    // With no plug this is 0, so the division below gives Infinity, and then Long.MAX_VALUE, for
    // positive ampHours.
    val currentMax = when (state.plugType) {
        PlugType.AC -> 1500.0
        PlugType.USB -> 500.0
        PlugType.WIRELESS -> 400.0
        else -> 0.0
    }
    // Reduces to ampHours / currentMax × leftPercentage / 100 hours, e.g. 3000 on AC at level 40
    // gives 2 × 0.6 = 1.2 h = 4,320,000 ms.
    val millisLeftToCharge = (state.ampHours / currentMax * 60.0 / 100.0 * leftPercentage / 60.0 * 60 * 60 * 1000.0).toLong()

    val isCharging = state.isCharging
    val temperature = state.temperature
    val health = state.health
    val technology = state.technology

    // Both cycle counts are 0 when preferences are unavailable or the key is absent.
    val activeChargingCycles = openPrefs()?.getInt("k_p_c_c", 0) ?: 0

    val activeDischargingCycles = openPrefs()?.getInt("k_p_d_c", 0) ?: 0

    return BatterySnapshot(
        status,
        isCharging,
        shouldUpdate,
        level,
        current,
        voltage,
        temperature,
        state.plugType,
        state.ampHours,
        remainingCapacity,
        health,
        technology,
        power,
        millisLeftToCharge,
        millisOnBattery,
        millisToFull,
        millisToEmpty,
        msLeft80,
        msLeft885,
        msLeft602,
        msLeft422,
        activeChargingCycles,
        activeDischargingCycles,
    )
}

/**
 * Temperature arrives in tenths of a degree, e.g. 412 is 41.2. At or above the configured maximum,
 * the result is always true; otherwise the level is compared with two stored "timestamp_percent"
 * records.
 */
fun shouldUpdate(percentage: Int, temperatureDeciC: Int): Boolean {
    val tempC = temperatureDeciC / 10.0f
    if (tempC >= PowerMonitor.getConfig().maxTemperature()) {
        return true
    }

    val lastInfoStr = openPrefs()?.getString("k_l_i", "0_0") ?: "0_0"
    val split = lastInfoStr.split("_")
    val lastTs = split[0].toLong()
    val lastPct = split[1].toInt()

    // e.g. last 80, now 78, minLevelDrop 5: the drop of 2 returns false, and a rise also lands
    // here; saveIndex runs only once the timeout has passed since the stored timestamp.
    if (lastPct - percentage < PowerMonitor.getConfig().minLevelDrop()) {
        val s = System.currentTimeMillis()
        if (s - lastTs > PowerMonitor.getConfig().timeoutMs()) {
            PrefsHolder.writer.saveIndex(percentage)
        }
        return false
    }

    val pInfo = openPrefs()?.getString("k_h_c_i", "0_0") ?: "0_0"
    val info = pInfo.split("_")
    val pTs = info[0].toLong()
    val pPct = info[1].toInt()

    val currentTime = System.currentTimeMillis()

    // With no second record, the current time and level are stored and the reading is reported.
    if (pTs == 0L) {
        openPrefs()?.edit()?.putString("k_h_c_i", "${System.currentTimeMillis()}_$percentage")?.apply()
        return true
    } else if (currentTime - pTs > 10 * 60 * 1000L && pPct - percentage > -1) {
        openPrefs()?.edit()?.remove("k_h_c_i")?.apply()
        PrefsHolder.writer.saveIndex(percentage)
        return false
    }
    return true
}

// Opens the shared preferences on first use; on failure they stay null and the next call retries.
private fun openPrefs(): SharedPreferences? {
    if (PrefsHolder.prefs == null) {
        try {
            PrefsHolder.prefs = PowerMonitor.application
                .getSharedPreferences(CacheRegistry.settings.prefsName(), Context.MODE_PRIVATE)
        } catch (e: Exception) {
        }
    }
    return PrefsHolder.prefs
}
