/*
 * Checks and requests the usage-stats app-op for the current app. hasUsagePermission reads the op
 * through AppOpsManager; requestUsagePermissionDialog runs doSuccess when it is granted, and
 * otherwise shows a PermissionDialog or starts BatteryPermissionActivity, depending on a stored
 * state and on how long ago a dialog was last shown. The dialog's confirm action opens the system
 * usage-access screen with startActivityForResult, so the calling Activity receives the outcome in
 * onActivityResult. Both the state and the last-shown time live in RemotePrefs; this object reads
 * the state but writes it only in saveUsageState.
 */
package app.permission.usage

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.format.DateUtils
import android.util.Log
import app.battery.monitor.dialog.PermissionDialog
import app.battery.monitor.dialog.PermissionState
import app.battery.monitor.ui.DebugConfig
import app.cache.ipc.RemotePrefs
import defPackage.BatteryPermissionActivity
import trade.battery.matrices.batterymonitor.R

/**
 * @Description: 应用使用情况权限辅助类
 */

object UsagePermissionUtils {

    const val TAG = "UsageAppPermissionUtils"
    /**
     * 检测是否授予应用使用情况权限
     */
    fun hasUsagePermission(context: Context): Boolean {
        // Below API 23 no check is made and access counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), context.packageName
        )
        // Any other mode, MODE_DEFAULT included, yields false.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     *跳转权限设置
     */
    fun openUsageSettings(context: Activity,type: Int) {
        val settings = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        // Type 0 returns under request code 11 and every other type under 22.
        if(type==0){
            context.startActivityForResult(settings, 11)
        }else{
            context.startActivityForResult(settings, 22)
        }
    }

    fun getUsageState(context: Activity): Int {
       // Gives -1 when nothing has been saved.
       return RemotePrefs.getInt(context, "KEY_FILE_NAMES_CLEAN", "usage_state",-1)
    }

    fun saveUsageState(context: Activity,value:Int) {
        RemotePrefs.putInt(context,"KEY_FILE_NAMES_CLEAN","usage_state",value)
    }

    fun requestUsagePermissionDialog(context: Activity, type: Int, doSuccess:()->Unit) {
        val usageValue = getUsageState(context)
        val permission  = hasUsagePermission(context)

        // 与上一次展示窗口的时间差
        val lastPermissionDialogShowTime = System.currentTimeMillis() - RemotePrefs.getLong(
            context,"usage_state","key_permission_start_time", 0L
        )
        if(DebugConfig.INSTANCE.isDebugEnabled()) {
            Log.e(TAG, "requestUsagePermissionDialog usageValue->$usageValue ,gap->$lastPermissionDialogShowTime")
        }
        if(!permission){
            // 如果超过一天，则展示弹窗，并重置时间
            if (lastPermissionDialogShowTime > DateUtils.DAY_IN_MILLIS) {
                val dialogState = PermissionDialog(
                    context,
                    R.layout.cm_battery_monitor_power_saving_agreement_one,
                    {
                        // The first action opens usage-access settings; the second finishes the
                        // calling Activity.
                        openUsageSettings(context,type)
                    },
                    {
                        context.finish()
                    },
                    PermissionState.STATE_ONE,
                    type
                )
                dialogState.show()
                // Storing the time right after show restarts the one-day window.
                RemotePrefs.putLong(context,"usage_state","key_permission_start_time", System.currentTimeMillis())
            } else {
                // Within a day of the last dialog, -1 shows it again and resets the time, 1 starts
                // BatteryPermissionActivity, and any other value does nothing, so neither a prompt
                // nor doSuccess follows.
                when(usageValue){
                    -1->{
                        val dialogState = PermissionDialog(
                            context,
                            R.layout.cm_battery_monitor_power_saving_agreement_one,
                            {
                                openUsageSettings(context,type)
                            },
                            {
                                context.finish()
                            },
                            PermissionState.STATE_ONE,
                            type
                        )
                        dialogState.show()
                        RemotePrefs.putLong(context,"usage_state","key_permission_start_time", System.currentTimeMillis())
                    }
                    // 未授权
                    1->{
                        BatteryPermissionActivity.companion.start(context, type)
                    }
                }
            }
        }else{
            // doSuccess runs only when access is already granted at call time; granting later in
            // settings does not trigger it from here.
            doSuccess()
        }
    }
}
