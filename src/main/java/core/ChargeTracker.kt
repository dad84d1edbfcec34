package core

import android.content.Context
import app.battery.CacheRegistry
import app.log.BatteryStatus
import app.log.PowerMonitor

/**
 * Counts charge and discharge phases: each change from not charging to charging adds one to
 * "k_p_c_c", each change back adds one to "k_p_d_c" (read by the snapshot as cycle counts).
 */
object ChargeTracker {
    private var lastCharging: Boolean? = null

    @Synchronized
    fun update(status: BatteryStatus) {
        val charging = status == BatteryStatus.BATTERY_STATUS_CHARGING || status == BatteryStatus.BATTERY_STATUS_FULL
        val last = lastCharging
        lastCharging = charging
        if (last == null || last == charging) return
        val prefs = PowerMonitor.context.getSharedPreferences(CacheRegistry.settings.prefsName(), Context.MODE_PRIVATE)
        val key = if (charging) "k_p_c_c" else "k_p_d_c"
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
    }
}
