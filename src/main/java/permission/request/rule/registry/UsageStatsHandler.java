/*
 * Reports whether usage access has been granted through app ops and opens the usage access
 * settings list.
 */
package permission.request.rule.registry;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import app.battery.permission.AbstractPermissionGuide;
import app.battery.permission.StatsReporter;

public final class UsageStatsHandler extends AbstractPermissionGuide {
    @Override
    public boolean check(Context context, String permission) {
        final PackageManager packageManager = context.getPackageManager();
        int mode;
        try {
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // The op is checked for this app's own uid and package name.
            mode = appOpsManager.checkOp(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, context.getPackageName());
        } catch (Exception e) {
            // Any failure, such as a package lookup error or a missing app ops service, is logged
            // and reported as not granted.
            StatsReporter.logEvent("check_usage_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            return false;
        }
        // Only MODE_ALLOWED counts; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all yield false.
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    @Override
    public boolean jump(Activity activity) {
        try {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            activity.startActivity(intent);
        } catch (Exception e) {
            StatsReporter.logEvent("jump_usage_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
        }
        // Returns true even when the settings screen could not be opened.
        return true;
    }
}
