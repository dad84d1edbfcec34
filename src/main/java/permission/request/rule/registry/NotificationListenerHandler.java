/*
 * Decides whether one of the app's notification listeners is enabled by scanning the secure
 * setting that lists enabled listener components, and opens the notification access settings
 * screen. The check reuses one splitter held on the instance, so each call resets it with the
 * current setting string before iterating.
 */
package permission.request.rule.registry;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.battery.permission.AbstractPermissionGuide;
import app.battery.permission.StatsReporter;

public final class NotificationListenerHandler extends AbstractPermissionGuide {
    public final TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
    public final String listenerAction = Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS;

    @Override
    public boolean check(Context context, String permission) {
        String pkgName = context.getPackageName();
        // The setting is a colon-separated list of flattened component names of the form
        // package/class; a null value is logged and treated as not granted.
        final String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (flat != null) {
            splitter.setString(flat);
            while (splitter.hasNext()) {
                String componentNameString = "";
                try {
                    componentNameString = splitter.next();
                } catch (Exception e) {
                    // A failure while reading the next entry ends the scan as not granted.
                    return false;
                }
                if (componentNameString != null) {
                    componentNameString = componentNameString.trim();
                    // Example: with package c.d and setting a.b/a.b.L:c.d/.Svc, the second entry
                    // starts with c.d/ and the check returns true; the trailing slash keeps a
                    // package such as c.de from matching c.d.
                    if (componentNameString.startsWith(pkgName + "/")) {
                        return true;
                    }
                }
            }
        } else {
            StatsReporter.logEvent("check_notification_listen_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
        }
        return false;
    }

    @Override
    public boolean jump(Activity activity) {
        Intent intent = new Intent(listenerAction);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // If the generic action cannot be started, the intent is retargeted at the settings
            // app's notification access activity with a fragment hint.
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity"));
            intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
            try {
                activity.startActivity(intent);
            } catch (Exception e1) {
                StatsReporter.logEvent("jump_notification_listen_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            }
        }
        // Returns true whether or not either launch succeeded.
        return true;
    }
}
