/*
 * Decides whether a storage permission counts as granted and sends the user to the app's system
 * details page to grant it by hand.
 */
package permission.request.rule.registry;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.PermissionChecker;

import app.battery.permission.AbstractPermissionGuide;
import app.battery.permission.AppSettingsJumper;

public final class ExternalStorageHandler extends AbstractPermissionGuide {
    @Override
    public boolean check(Context context, String permission) {
        // Below Q the check is skipped and the permission always counts as granted; from Q on, the
        // real grant state is read, including its app-op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    @Override
    public boolean jump(Activity activity) {
        AppSettingsJumper.openAppDetails(activity);
        return true;
    }
}
