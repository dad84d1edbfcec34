/*
 * Decides whether to send the user to the system screen for changing system settings, and
 * remembers when its agreement dialog was last shown. requestUsagePermission saves the caller's
 * flag and reads a saved state and the last-shown time from RemotePrefs. It then runs the success
 * callback if access is already allowed, or shows the agreement dialog, or starts
 * AgreementActivity. The dialog's positive action calls gotoWriteSettings, which reads the shared
 * flag to pick a request code. The Bluetooth and usage-stats methods are separate permission
 * checks that depend on the Android version.
 */
package app.battery.util

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import module.common.core.permission.state.State
import app.battery.monitor.ui.DebugConfig
import app.ui.permission.NotificationPermissionDialog
import app.cache.ipc.RemotePrefs
import defPackage.AgreementActivity
import trade.battery.matrices.valdeza.R

object WriteSettingPermissionHelper {

    /**
     * Shared mutable state. requestUsagePermission sets it and gotoWriteSettings reads it, so the
     * request code depends on the most recent request.
     */
    var flag: String = "Savepower"

    fun gotoWriteSettings(context: Activity) {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        intent.putExtra("flag", flag)
        // "Savepower" uses request code 32 and any other flag uses 33, so the activity's result
        // handler can tell the two apart.
        if (flag == "Savepower") {
            context.startActivityForResult(intent, 32)
        } else {
            context.startActivityForResult(intent, 33)
        }
    }


    fun getWriteState(activity: Activity): Int {
        // Returns -1 when no state has been saved yet.
        return RemotePrefs.getInt(activity, "KEY_FILE_NAMES_CLEAN", "setting_write_state", -1)
    }

    fun showAgreementDialog(activity: Activity, callback: (() -> Unit)?) {
        val tip = NotificationPermissionDialog(activity, R.layout.cm_battery_save_agreement_one,
                {
                    gotoWriteSettings(activity)
                }, {
            callback?.invoke()
        }, State.STATE_ONE)
        tip.show()
        // Saves the time the dialog was shown so that requestUsagePermission can measure the gap
        // before showing it again.
        RemotePrefs.putLong(activity, "setting_write_state", "setting_write_permissiont_time", System.currentTimeMillis())
    }


    fun checkBluetoothPermission(context: Context): Boolean {
        // Before API 31 the legacy BLUETOOTH_ADMIN permission is checked; from API 31 the runtime
        // permission BLUETOOTH_CONNECT is checked instead.
        if (Build.VERSION.SDK_INT < 31) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        } else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }


    fun requestUsagePermission(context: Activity, flagt: String, doSuccess: (() -> Unit), doFail: (() -> Unit)? = null) {

        this.flag = flagt
        val usageValue = getWriteState(context)
        val usage = checkWriteSettings(context)
        // If the dialog was never shown, the stored time defaults to 0, so the gap is larger than
        // a day and the dialog appears.
        val tempTime = System.currentTimeMillis() - RemotePrefs.getLong(context, "setting_write_state", "setting_write_permissiont_time", 0L)
        if (DebugConfig.INSTANCE.isDebugEnabled) {
            Log.e(TAG, "requestUsagePermissionDialog usageValue->$usageValue ,gap->$tempTime")
        }

        // Show the dialog again once a day has passed since it was last shown
        if (!usage) {
            if (tempTime > 86400000L) {
                showAgreementDialog(context, doFail)
            } else if (usageValue != -1) {
                if (usageValue == 1) {

                    AgreementActivity.start(context, flag)
                }

            } else {
                showAgreementDialog(context, doFail)
            }
        } else {
            doSuccess.invoke()
        }


    }


    fun setWriteState(activity: Activity, state: Int) {
        RemotePrefs.putInt(activity, "KEY_FILE_NAMES_CLEAN", "setting_write_state", state)
    }

    fun checkUsageStats(context: Context): Boolean {
        // Below API 23 the method returns true without checking the app-op.
        if (Build.VERSION.SDK_INT < 23) {
            return true
        }
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val check = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        if (check != AppOpsManager.MODE_ALLOWED) {
            return false;
        }
        return true;
    }

    fun requestBluetoothPermission(context: Activity) {
        // Below API 31 nothing is requested. Only CONNECT is checked, but SCAN and ADVERTISE are
        // requested with it under request code 31.
        if (Build.VERSION.SDK_INT >= 31) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT), 31)
            }
        }
    }


    fun checkWriteSettings(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= 21) {
            var result = false
            // If an exception is thrown, result stays false, so access is reported as not granted.
            try {
                val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val check = appOps.checkOpNoThrow("android:write_settings", Process.myUid(), context.packageName)
                if (check != AppOpsManager.MODE_ALLOWED) {
                    result = false
                } else {
                    result = true
                }

            } catch (e: Exception) {
            }
            return result
        } else {
            // Before API 21 write access is treated as granted.
            return true
        }
    }

    const val TAG = "SettingWritePermission"

}
