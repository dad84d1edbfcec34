/*
 * Handles ordinary runtime permissions: reads the grant state, sends the user to the app's details
 * page, and marks itself as runtime-type.
 */
package permission.request.rule.registry;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.PermissionChecker;

import app.battery.permission.AppSettingsJumper;
import app.battery.permission.PermissionRule;

public final class RuntimePermissionHandler extends PermissionRule {

    /**
     * Shared instance; the class declares no instance fields, so one object can serve every
     * caller.
     */
    public static final RuntimePermissionHandler INSTANCE = new RuntimePermissionHandler();

    @Override
    public boolean check(Context context, String permission) {
        // Before M, dangerous permissions are granted at install, so the check always passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean jump(Activity activity) {
        AppSettingsJumper.openAppDetails(activity);
        return true;
    }

    @Override
    public boolean isRuntime() {
        return true;
    }
}
