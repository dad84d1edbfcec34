/*
 * Checks and requests the grants that the Bluetooth features rely on: the usage-stats app-op, a
 * Bluetooth permission chosen by API level, and the system write-settings screen. The object holds
 * no state, so calls can come in any order. The has-checks answer at once. The request calls only
 * start system UI, and its outcome arrives later in the calling Activity's result callbacks.
 */
package app.bluetooth

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker

object PermissionHelper {
    /**
     * 检测使用情况访问权限
     * @param context 上下文
     * @return 是否权限被允许
     */
    fun hasUsageStatsAccess(context: Context): Boolean {
        // Below API 23 this op is not checked, so access is reported as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        val appOps = context.getSystemService(
            Context.APP_OPS_SERVICE
        ) as AppOpsManager
        // checkOpNoThrow returns a mode instead of throwing, and only MODE_ALLOWED counts;
        // MODE_DEFAULT, MODE_IGNORED or MODE_ERRORED all give false.
        val mode = appOps.checkOpNoThrow(
            "android:get_usage_stats", android.os.Process.myUid(),
            context.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * 检查蓝牙广播和链接权限
     * @param context 传入的上下文
     * @return 返回是否拥有权限
     */
    fun hasBluetoothPermission(context: Context): Boolean {
        // Below API 31 only BLUETOOTH_ADMIN is checked; from 31 on only BLUETOOTH_CONNECT is
        // checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (PermissionChecker.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_ADMIN
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        } else {
            if (PermissionChecker.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * 请求蓝牙广播和连接权限
     * @param context 传入的上下文
     */
    fun requestBluetoothPermissions(context: Activity) {
        // Below API 31 this does nothing, and it also does nothing when CONNECT is already
        // granted, even if SCAN or ADVERTISE are missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { //获取蓝牙的权限
            if (PermissionChecker.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The answer for all three permissions comes back to the Activity's
                // onRequestPermissionsResult with request code 31.
                ActivityCompat.requestPermissions(
                    context, arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ), 31
                )
            }
        }
    }

    fun requestWriteSettings(context: Activity) {
        // The intent carries no package data, and the result reaches the Activity's
        // onActivityResult with request code 12.
        context.startActivityForResult(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS), 12)
    }
}
