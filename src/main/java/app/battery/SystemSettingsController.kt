/*
 * Wraps system-wide device toggles behind the ValueChecks overrides. Each call fetches the
 * application context from PowerMonitor and reports the outcome as a Boolean rather than throwing.
 * Every Settings.System write is preceded by the same canWrite check, while ring volume, WiFi and
 * Bluetooth go through their system managers instead. No state is kept between calls, so the
 * methods can be called in any order.
 */
package app.battery

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import app.log.PowerMonitor
import androidx.core.content.ContextCompat

/**
 * 文件用途：系统级设置控制器——对 Settings.System 的 WRITE_SETTINGS 与各种 Manager 的
 *           快捷调用进行封装（亮度、触觉反馈、自动旋转、屏幕超时、蓝牙开关、WiFi、铃声音量），
 *           返回值为成功 / 失败的布尔结果。
 * 核心实现：1) 亮度写入前先把 SCREEN_BRIGHTNESS_MODE 设为手动模式，再写入 SCREEN_BRIGHTNESS；
 *           2) 应用 targetSdk 与系统版本均为 Android Q（API 29）及以上时不切换 WiFi，直接返回 false；
 *           3) 蓝牙开关在具备 BLUETOOTH_CONNECT（API 31+）/ BLUETOOTH_ADMIN 权限时通过
 *           BluetoothAdapter.enable() / disable() 执行。
 */
class SystemSettingsController : ValueChecks {


    /**
     * Reads the current screen brightness, falling back to 0 when the setting is absent.
     */
    override fun count(): Int {
        return Settings.System.getInt(
            PowerMonitor.application.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            0
        )
    }

    /**
     * h is a percentage of the ring stream's maximum, truncated by integer division; for example,
     * h = 50 with a maximum of 7 gives 350 / 100 = 3. Any exception thrown by the audio calls
     * yields false.
     */
    override fun checkRange(h: Int): Boolean {
        try {
            // Passing 0 as the flags shows no volume UI and plays no sound.
            val octs = 0
            with(PowerMonitor.application.getSystemService(Context.AUDIO_SERVICE) as AudioManager) {
                // The audio mode is set back to normal before the volume is written.
                mode = AudioManager.MODE_NORMAL
                // h 为百分比，按铃声音量最大值换算
                setStreamVolume(
                    AudioManager.STREAM_RING,
                    h * getStreamMaxVolume(AudioManager.STREAM_RING) / 100, octs
                )
            }
            return true
        } catch (ex: Exception) {
            // 忽略异常，返回 false
        }
        return false
    }

    override fun setBrightness(blend: Int, bi: Int): Boolean {
        // 写入亮度需要 WRITE_SETTINGS 授权：API 23 起 Settings.System.canWrite(context)
        // 返回 false 时直接返回 false。
        val cct = PowerMonitor.application
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(
                cct
            )) return false
        // bi ≥ 0 时视为百分比换算到 0~255，否则直接使用 blend 的原始值
        val gf = if (bi < 0) blend else bi * 255 / 100
        // 先切到手动亮度模式，再写入亮度值。
        Settings.System.putInt(
            cct.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS_MODE,
            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
        )
        // Example: bi = 40 gives 40 * 255 / 100 = 102, while bi = -1 writes blend unchanged. Only
        // the result of this second write is returned; the result of the mode write is ignored.
        return Settings.System.putInt(
            cct.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS, gf
        )
    }

    override fun setHapticFeedback(iterator: Boolean): Boolean {
        // HAPTIC_FEEDBACK_ENABLED 需要 WRITE_SETTINGS 授权（API 23 起需 canWrite 返回 true）。
        val cct = PowerMonitor.application
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(
                cct
            )) return false
        // iterator = true writes 1, enabling haptic feedback; false writes 0.
        return Settings.System.putInt(
            cct.contentResolver,
            Settings.System.HAPTIC_FEEDBACK_ENABLED,
            if (iterator) 1 else 0
        )
    }

    /**
     * Returns true right after assigning isWifiEnabled, without checking whether the system
     * accepted the change.
     */
    override fun setWifiEnabled(enable: Boolean): Boolean {
        val cct = PowerMonitor.application
        // Both conditions must hold, so an app targeting an older SDK still reaches the
        // WifiManager call on newer Android.
        if (cct.applicationContext.applicationInfo.targetSdkVersion>=Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return false
        val wm = cct.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wm.isWifiEnabled = enable
        return true
    }

    override fun setAutoRotate(reset: Boolean): Boolean {
        // Settings.System.ACCELEROMETER_ROTATION 同样需要 WRITE_SETTINGS 授权。
        val cct = PowerMonitor.application
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(
                cct
            )) return false
        // reset = true writes 1, letting the sensor rotate the screen; false writes 0, locking the
        // rotation.
        return Settings.System.putInt(
            cct.contentResolver, Settings.System.ACCELEROMETER_ROTATION,
            if (reset) 1 else 0
        )
    }

    override fun hasIndex(timeMillis: Int): Boolean {
        // SCREEN_OFF_TIMEOUT 需要 WRITE_SETTINGS 授权，与其他设置一
        // 样需要先判断 canWrite() 返回 true。
        val cct = PowerMonitor.application
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(
                cct
            )) return false
        // timeMillis is written unchanged as the screen-off timeout in milliseconds, e.g. 30000
        // for 30 seconds.
        return Settings.System.putInt(
            cct.contentResolver,
            Settings.System.SCREEN_OFF_TIMEOUT,
            timeMillis
        )
    }

    /**
     * The permission check is done by hand below, so the lint warning is suppressed.
     */
    @SuppressLint("MissingPermission")
    override fun isFlagged(flag: Boolean): Boolean {
        return try {
            val context = PowerMonitor.application
            val canToggle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12（API 31）起检查 BLUETOOTH_CONNECT
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) ==
                        android.content.pm.PackageManager.PERMISSION_GRANTED
            } else {
                // Android 11 及以下检查 BLUETOOTH_ADMIN
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN) ==
                        android.content.pm.PackageManager.PERMISSION_GRANTED
            }
            if (!canToggle) {
                // 无蓝牙控制权限：返回 false
                return false
            }
            val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            // adapter is null on devices without Bluetooth; ok is then null and the method returns
            // false.
            val adapter = manager.adapter
            val ok = if (flag) {
                @Suppress("DEPRECATION")
                adapter?.enable()
            } else {
                @Suppress("DEPRECATION")
                adapter?.disable()
            }
            // Only an explicit true counts as success; enable and disable report whether the
            // change was started, not whether it has completed.
            ok == true
        } catch (e: Exception) {
            // Any exception from the service lookup or the toggle becomes false.
            false
        }
    }
}
