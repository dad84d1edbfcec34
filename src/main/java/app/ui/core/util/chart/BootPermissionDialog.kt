package app.ui.core.util.chart

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Asks to let the app start on boot; "allow" runs onAllow (the caller opens the settings and the guide). */
object BootPermissionDialog {
    fun show(activity: Activity, onAllow: () -> Unit, onCancel: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle("开启自启动权限")
            .setMessage("允许应用自启动，电量记录才能持续完整")
            .setPositiveButton("去开启") { _, _ -> onAllow() }
            .setNegativeButton("取消") { _, _ -> onCancel() }
            .show()
    }
}
