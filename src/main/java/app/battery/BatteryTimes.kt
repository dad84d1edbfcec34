/*
 * Estimates battery drain durations in milliseconds from the latest PowerMonitor snapshot, the
 * BatteryState values and the system screen brightness. measureDrain checks the write-settings
 * permission and takes screen and idle estimates. It then has PowerMonitor turn off power saving,
 * wake lock and auto sync and change the brightness level, estimates again and passes the
 * differences to the callback. Every estimator returns 0 when no snapshot exists, and each scales
 * brightness into 0..1 by capping it at 255. The Wi-Fi state decides whether
 * BatteryState.timeToFull enters the screen and active estimates.
 */
package app.battery

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import app.log.BatteryCallback
import app.log.PowerMonitor
import core.BatteryState

class BatteryTimes {

    companion object Estimator{

        /**Estimates the drain times before and after switching power saving, wake lock and auto sync off
         * and reports the differences to the callback
         */
        fun measureDrain(context: Context, callback: BatteryCallback?) {
            // Changing these settings needs the write-settings grant from API 23 on, so the method
            // reports code -1 and returns before it changes anything.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
                callback?.onError(-1, "WriteSettingsPermission has not been granted")
                return
            }

            //Step 1, current state
            val screenOn = estimateScreen(context)
            val idleOn = estimateIdle(context)

            //Step 2, power features off
            PowerMonitor.setPowerSaving(false)
            PowerMonitor.applyLevel(PowerMonitor.settings.maxBrightness())
            PowerMonitor.checkLevel(PowerMonitor.settings.defaultLevel())
            PowerMonitor.setWakeLock(false)
            PowerMonitor.setAutoSync(false)

            // Both estimates are taken again after the changes, so each difference reflects only
            // the switched-off features.
            val idleOff = estimateIdle(context)
            val screenOff = estimateScreen(context)

            // Negative differences are clamped to 0, so onProgress never gets a drain time below
            // zero.
            val currentIdle = (idleOff - idleOn).coerceAtLeast(0L)
            val currentScreen = (screenOff - screenOn).coerceAtLeast(0L)
            // With currentScreen 5000 and currentIdle 2000, idle is 3000. With currentScreen 1000
            // and currentIdle 2000, idle stays 1000.
            val idle = if (currentScreen > currentIdle)
                currentScreen - currentIdle
            else
                currentScreen
            callback?.onProgress(idle, currentScreen)
        }

        fun estimateIdle(context: Context): Long{
            val snapshot = PowerMonitor.latestSnapshot ?: return 0
            // A brightness of 128 becomes about 0.502, and anything above 255 becomes 1.0.
            val brightness = (brightness(context).toFloat().coerceAtMost(255.0f) / 255.0f).toDouble()

            val maxNow = BatteryState.ampHours * (snapshot.level / 100.0)

            // The ratio is in hours and is converted to milliseconds. A ratio of 2.0 gives
            // 7,200,000.
            return ((
                    maxNow / (BatteryState.level
                            + (BatteryState.energyNow / 2.0) * brightness
                    )
                    ) * 60 * 60 * 1000
                    ).toLong()
        }


        fun isWifiEnabled(context: Context): Boolean {
            return try {
                // Any exception, such as a failed cast of the service, yields false.
                val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                wifi.isWifiEnabled
            } catch (e: Exception) {
                false
            }
        }


        fun estimateActive(context: Context): Long{
            val snapshot = PowerMonitor.latestSnapshot ?: return 0

            val brightness = brightness(context)
            val safeStandard = PowerMonitor.settings.maxBrightness()

            val brightnessEx = brightness.toFloat().coerceAtMost(255.0f) / 255.0f

            val baseNow = (BatteryState.power
                    + BatteryState.currentNow
                    + BatteryState.capacity)
            var screenNow = BatteryState.level + (BatteryState.energyNow / 2.0) * brightnessEx
            // This baseline uses the uncapped screen share and both BatteryState time terms. The
            // result below is the gain over it after capping, clamped at 0.
            val now = snapshot.current * (snapshot.level / 100.0) /
                    (baseNow + screenNow + BatteryState.timeToFull + BatteryState.timeToEmpty)

            //cap the screen share at the configured maximum brightness
            if (brightness > safeStandard) {
                screenNow = (BatteryState.energyNow / 2.0) * (safeStandard.toFloat().coerceAtMost(255.0f) / 255.0f) + BatteryState.level
            }

            // Here Wi-Fi being on drops the timeToFull term, the reverse of estimateScreen.
            val timeToFull = if (isWifiEnabled(context)) 0.0 else BatteryState.timeToFull
            val timeToEmpty = 0.0

            return (((snapshot.current * (snapshot.level / 100.0) / (baseNow + screenNow + timeToFull + timeToEmpty))
                    - now)
                    .coerceAtLeast(0.0) * 60 * 60 * 1000).toLong()
        }


        fun brightness(context: Context): Int{
            // The default 0 is returned when the setting is absent, which makes the screen share
            // equal BatteryState.level alone.
            return Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS, 0
            )
        }

        //only works for constant brightness!
        fun estimateScreen(context: Context): Long{
            val snapshot = PowerMonitor.latestSnapshot ?: return 0
            val brightness = brightness(context).toFloat()
            val brightnessEx = brightness.coerceAtMost(255.0f) / 255.0f

            val now = snapshot.current * (snapshot.level / 100.0)
            val maxNow = (BatteryState.power
                    + BatteryState.currentNow
                    + BatteryState.capacity) + (BatteryState.level +
                    (BatteryState.energyNow / 2.0) * brightnessEx)

            // timeToFull is added to the divisor only while Wi-Fi is on, which lengthens the
            // denominator and shortens the estimate.
            val timeToFull = if (isWifiEnabled(context)) BatteryState.timeToFull else 0.0
            val timeToEmpty = 0.0
            return ((now / (maxNow + timeToFull + timeToEmpty)) * 60 * 60 * 1000).toLong()
        }
    }
}
