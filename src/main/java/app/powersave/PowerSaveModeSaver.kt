/*
 * Saves six power-saving settings (brightness, screen-off time and volume as ints; vibration,
 * bluetooth and wifi as booleans) into the "power_save_mode_name" group through RemotePrefs. A
 * call returns at once: it launches a coroutine that moves to the IO dispatcher and writes each
 * value under its own key. Logging happens only when the debug switch is on.
 */
package app.powersave

import android.util.Log
import app.base.net.SdkFacade
import app.cache.ipc.RemotePrefs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PowerSaveModeSaver {
    /**
     * Exceptions from the launched coroutine end here and are only logged when debugging, so a
     * failed save is otherwise silent to the caller.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        if (DebugSwitch.INSTANCE.isEnabled()) {
            Log.e("PowerSavingModeFragment","exceptionHandler:$exception")
        }
    }

    fun recodeMineModeData(light: Int, screenOff: Int, volume: Int, vibration: Boolean, bluetooth: Boolean, wifi: Boolean){
        // Each call makes a new MainScope that is never cancelled, so two quick calls can run
        // their writes at the same time.
        MainScope().launch(exceptionHandler){
            // The writes run on the IO dispatcher so the main thread is not held while they
            // execute.
            withContext(Dispatchers.IO) {
                if (DebugSwitch.INSTANCE.isEnabled()) {
                    Log.i("PowerSavingModeFragment", "本地保存我的模式 " +
                            "屏幕亮度light->$light, " +
                            "熄屏时长screenOff->$screenOff, " +
                            "音量volume ->$volume , " +
                            "震动vibration->$vibration," +
                            "蓝牙bluetooth->$bluetooth  " +
                            "wifi ->" + wifi + " ")
                }
                // Each key is written by a separate call, so a failure partway leaves the earlier
                // keys updated and the later ones unchanged.
                RemotePrefs.putInt(SdkFacade.getContext(),
                    "power_save_mode_name",
                    "key_first_light", light)
                RemotePrefs.putInt(SdkFacade.getContext(),
                    "power_save_mode_name",
                    "key_first_screen_off", screenOff)
                RemotePrefs.putInt(SdkFacade.getContext(),
                    "power_save_mode_name",
                    "key_first_volume", volume)
                RemotePrefs.putBoolean(SdkFacade.getContext(),
                    "power_save_mode_name",
                    "key_first_vibration", vibration)
                RemotePrefs.putBoolean(SdkFacade.getContext(),
                    "power_save_mode_name",
                    "key_first_bluetooth", bluetooth)
                RemotePrefs.putBoolean(SdkFacade.getContext(),
                    "power_save_mode_name",
                    "key_first_wifi", wifi
                )
                if (DebugSwitch.INSTANCE.isEnabled()) {
                    Log.i("PowerSavingModeFragment", " save end ----")
                }
            }
        }
    }

}
