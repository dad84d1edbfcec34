/*
 * Picks one storage permission based on the API level and sends it through the permission guide.
 * The guide's result is then turned into one of two optional callbacks. The single-entry list is
 * both what gets requested and what gets checked again afterwards.
 */
package app.permission.dialog

import android.Manifest
import android.app.Activity
import app.util.common.DisplayUtil
import app.base.net.SdkFacade
import app.battery.permission.DelegatingHandler
import app.permission.ui.guide.model.PermissionManager

class StoragePermissions {
    companion object {
        fun request(context: Activity, granted: (() -> Unit)?, denied: (() -> Unit)?) {
            // Exactly one permission is added below, so list[0] is always the one requested.
            val list: ArrayList<String> = ArrayList()
            if (DisplayUtil.INSTANCE.isApi30OrHigher()) {
                list.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            } else {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            PermissionManager.showGuide(context, object : DelegatingHandler() {
                override fun apply(allGranted: Boolean, vararg denyPermissions: String?) {
                    // The parent handler's apply runs before either callback is chosen.
                    super.apply(allGranted, *denyPermissions)
                    // The outcome comes from a fresh check on the permission asked for, not from
                    // allGranted.
                    if (PermissionManager.checkPermissions(
                            SdkFacade.getContext(),
                            list[0]
                        )
                    ) {
                        // Both callbacks are nullable; a null one means that outcome has no
                        // effect.
                        granted?.invoke()
                    } else {
                        denied?.invoke()
                    }
                }
            }, *list.toTypedArray())
        }
    }
}
