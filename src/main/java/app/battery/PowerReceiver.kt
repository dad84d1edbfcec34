package app.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Battery broadcast receiver (registered in code by PowerMonitor); hands each broadcast on. */
class PowerReceiver(private val listener: Listener2) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_BATTERY_CHANGED) {
            readBatteryState(intent, context ?: return)
        }
        listener.init()
    }
}
