/*
 * Opens the system app-details settings screen for a package, retrying with a differently built
 * URI and logging a device-tagged event if both launches fail. It also decides whether a
 * permission flow should jump to settings, using grant state from PermissionHelper and the applied
 * flag stored by PrefsHelper.
 */
package app.battery.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public class AppSettingsJumper {

    public static void openAppDetails(Context context, String name) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + name));

        // a non-Activity context needs a new task to start an activity
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // The second attempt builds the package URI with Uri.fromParts instead of parsing a
            // string; if that also throws, only the stats event is emitted and nothing propagates.
            intent.setData(Uri.fromParts("package", name, null));
            try {
                context.startActivity(intent);
            } catch (Exception e1) {
                StatsReporter.logEvent("jump_setting_open_error",
                        Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            }
        }
    }

    public static void openAppDetails(Context context) {
        openAppDetails(context, context.getPackageName());
    }

    /**
     * True when the permission was never marked applied or is already granted; false only when it
     * was applied before and is still denied. A null activity or empty permission gives false.
     */
    public static boolean needsJump(Activity activity, String permission) {
        if (activity == null || TextUtils.isEmpty(permission)) {
            return false;
        }
        boolean hasPermission = PermissionHelper.isGranted(activity, permission);
        boolean hasApplied = PrefsHelper.hasApplied(activity, permission);
        return !hasApplied || hasPermission;
    }

}
