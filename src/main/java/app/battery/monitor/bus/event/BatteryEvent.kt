package app.battery.monitor.bus.event

/** Posted on the event bus when a battery page closes; type 1 asks the details page to refresh its state. */
data class BatteryEvent(val type: Int)
