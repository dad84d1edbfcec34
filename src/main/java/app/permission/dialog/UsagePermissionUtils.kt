/*
 * Decides whether the caller may go ahead with a usage-stats feature or should be asked to show a
 * permission prompt. requestUsagePermissionDialog combines the live app-op check with a stored
 * state flag and a stored timestamp. It refreshes that timestamp itself once more than 24 hours
 * have passed. setUsageState and openUsageAccessSettings are left for callers to invoke.
 */
package app.permission.dialog

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import app.cache.ipc.RemotePrefs
import app.base.net.SdkFacade
import app.cache.ipc.RemotePrefs as AppPrefs

object UsagePermissionUtils {
    const val TAG = "UsageAppPermissionUtils"

    fun isUsageAccessGranted(context: Context): Boolean {
        // Before Android 6.0 (M) the app-op is not checked, so access counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true

        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

        // Only MODE_ALLOWED counts; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all give false.
        return appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(),
            context.packageName
        ) == AppOpsManager.MODE_ALLOWED
    }

    /**
     * 获取存取的状态，1：否决
     */
    fun getUsageState(): Int {
        // Returns -1 when nothing has been stored; requestUsagePermissionDialog reacts only to -1
        // and 1.
        return RemotePrefs.getInt(SdkFacade.getContext(), "KEY_FILE_NAMES_CLEAN", "usage_state", -1)
    }

    fun setUsageState(state: Int) {
        RemotePrefs.putInt(SdkFacade.getContext(), "KEY_FILE_NAMES_CLEAN", "usage_state", state)
    }

    fun openUsageAccessSettings(context: Activity) {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        // The calling activity sees request code 11 in onActivityResult when the user comes back
        // from settings.
        context.startActivityForResult(intent, 11)
    }

    /**
     * 保存记录时间
     */
    fun saveStartTime() {
        RemotePrefs.putLong(SdkFacade.getContext(), "usage_state", "key_permission_start_time", System.currentTimeMillis())
    }

    fun requestUsagePermissionDialog(
        context: Activity, doSuccess: () -> Unit, callback: ((showByPass: Boolean) -> Unit)?
    ) {
        val usageValue = getUsageState()
        val granted = isUsageAccessGranted(context)
        // A missing timestamp reads as 0, so the gap equals the current epoch time and the 24-hour
        // branch is taken.
        val startTime = AppPrefs.getPrefs("usage_state").getLong("key_permission_start_time", 0)
        val endTime = System.currentTimeMillis()
        // Equals 86,400,000 ms.
        val gap24hour = 24 * 60 * 60 * 1000L
        val gap = endTime - startTime
        Log.i(TAG, "requestUsagePermissionDialog usageValue->$usageValue ,gap->$gap")
        if (!granted) {
            if (gap > gap24hour) {//大于24小时执行下面的逻辑
                saveStartTime() //刷新记录时间
                // Once the window has passed, the prompt is offered whatever the stored state is,
                // and the window restarts from now.
                callback?.invoke(true)
            } else {
                // Within the window, -1 (never set) calls back with true and 1 calls back with
                // false; any other stored value calls neither callback.
                when (usageValue) {
                    -1 -> {
                        callback?.invoke(true)
                    }

                    1 -> {
                        callback?.invoke(false)
                    }
                }
            }
        } else {
            doSuccess()
        }
    }

}
