/*
 * A PermissionRule that opens the system screen for drawing over other apps on API 23 and up, or a
 * vendor security action on older versions. Either way it marks the target as TO_PERMISSION_INFO.
 * If the launch throws, it logs the brand, model and OS release, then calls fallback with the same
 * intent.
 */
package permission.request.rule.registry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.battery.permission.JumpTarget;
import app.battery.permission.PermissionRule;
import app.battery.permission.StatsReporter;

public final class OemJumpPermission extends PermissionRule {

    @Override
    public final boolean jump(final Activity activity) {
        final Intent intent = new Intent();
        // The package name is sent as an extra on every version; on 23 and up it is also set as
        // the data URI.
        intent.putExtra("packagename", activity.getPackageName());
        target = JumpTarget.TO_PERMISSION_INFO;
        if (Build.VERSION.SDK_INT >= 23) {
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        } else {
            intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
        }
        try {
            activity.startActivity(intent);
        } catch (final Exception e) {
            StatsReporter.logEvent("oem_jump_window_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            fallback(activity, intent);
        }
        // Returns true even when the launch failed and fallback was used.
        return true;
    }


    @Override
    public final boolean isAvailable(final Context context) {
        // Below API 21 the rule counts as available without any check.
        if (Build.VERSION.SDK_INT >= 21) {
            return PermissionRule.isSupported(context);
        }
        return true;
    }
}
