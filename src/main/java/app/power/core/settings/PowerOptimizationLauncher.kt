/*
 * Provides a no-argument callback that records a PowerPage event through the shared BatteryMonitor
 * instance.
 */
package app.power.core.settings

import app.power.settings.BatteryHomeFragment
import app.sdk.battery.BatteryMonitor
import kotlin.jvm.internal.Lambda

class PowerOptimizationLauncher(
    private val fragment: BatteryHomeFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val ctx = BatteryMonitor.INSTANCE.get()
        // Throws if the fragment is not attached to an activity when the callback runs.
        val act = fragment.requireActivity()
        ctx.recordEvent(act, "PowerPage", "PowerOptimization")
    }
}
