/*
 * Checks and requests the ability to modify system settings, and reports itself as not
 * runtime-type.
 */
package permission.request.rule.registry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.battery.permission.AppSettingsJumper;
import app.battery.permission.PermissionRule;
import app.battery.permission.StatsReporter;

public final class WriteSettingsHandler extends PermissionRule {

    @Override
    public boolean check(Context context, String permission) {
        // Before M this ability comes from the manifest alone, so the check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)  return true;
        return Settings.System.canWrite(context);
    }

    @Override
    public boolean jump(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package URI, package: followed by this app's package name, opens the toggle for this
        // app directly.
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            StatsReporter.logEvent("jump_write_settings_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            // If the dedicated screen fails, the app details page opens instead; true is returned
            // either way.
            AppSettingsJumper.openAppDetails(activity);
        }
        return true;
    }

    @Override
    public boolean isRuntime() {
        return false;
    }
}
