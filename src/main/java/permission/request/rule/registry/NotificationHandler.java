/*
 * Checks whether the app may post notifications and opens a notification settings screen for it.
 * On vivo devices a system UI notification manager screen is tried first; if that launch throws,
 * the same intent object is reused for the per-app notification settings action.
 */
package permission.request.rule.registry;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import app.battery.permission.AbstractPermissionGuide;
import app.battery.permission.PhoneUtils;
import app.battery.permission.StatsReporter;

public final class NotificationHandler extends AbstractPermissionGuide {
    @Override
    public boolean check(Context context, String permission) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public boolean jump(Activity activity) {
        Intent intent = new Intent();
        // The explicit component and fragment extra target a vivo system UI screen; a successful
        // launch returns at once.
        if (PhoneUtils.isVivo()){
            intent.setComponent(new ComponentName("com.android.systemui", "com.vivo.systemui.statusbar.notification.settings.StatusbarSettingActivity"));
            intent.putExtra("fragment", "com.vivo.systemui.statusbar.notification.settings.NotificationManageFragment");
            try {
                activity.startActivity(intent);
                return true;
            } catch (Exception e1) {
                StatsReporter.logEvent("vivo_jump_notification_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            }
        }

        // The component and fragment extra set above stay on this intent when the vivo launch
        // failed, because the same object is reused.
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        try {
            activity.startActivity(intent);
        } catch (Exception e1) {
            StatsReporter.logEvent("jump_notification_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
        }
        // Returns true even when the launch failed and was only logged.
        return true;
    }
}
