package permission.request.rule.registry;

import android.Manifest;

import app.battery.permission.BatteryWhitelistGuide;
import app.battery.permission.PermissionHelper;
import app.permission.ui.guide.model.PermissionConfig;
import app.permission.ui.guide.model.PermissionManager;

/**
 * Start-up of the permission library: gives PermissionManager its configuration and registers
 * the rule for each permission name the guide knows. The Application calls install() once in
 * onCreate, after the SDK context (SdkFacade) is set.
 */
public final class PermissionRules {

    private static boolean installed;

    private PermissionRules() {
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        PermissionManager.init(new PermissionConfig.Builder().setAutoClose(true).build());

        // Runtime permissions: the system dialog, then the app's details page once refused for good.
        String[] runtime = {
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                PermissionHelper.BACKGROUND_KEY,
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
        };
        for (String name : runtime) {
            PermissionManager.registerRule(name, RuntimePermissionHandler.INSTANCE);
        }
        // All-files access (Android 11+), granted from the app's details page.
        PermissionManager.registerRule(Manifest.permission.MANAGE_EXTERNAL_STORAGE, new ExternalStorageHandler());
        // The Android/data folder through the document picker (request 10003).
        PermissionManager.registerRule("permission_private_file", new ScopedStorageHandler());
        PermissionManager.registerRule("notification_display", new NotificationHandler());
        PermissionManager.registerRule("enabled_notification_listeners", new NotificationListenerHandler());
        PermissionManager.registerRule(Manifest.permission.WRITE_SETTINGS, new WriteSettingsHandler());
        PermissionManager.registerRule("android:get_usage_stats", new UsageStatsHandler());
        PermissionManager.registerRule(PermissionHelper.SYSTEM_MANAGER_KEY, new OemJumpPermission());
        PermissionManager.registerRule(PermissionHelper.POWER_MANAGER_KEY, new BatteryWhitelistGuide());
    }
}
