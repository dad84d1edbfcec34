package app.battery.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * One rule per permission type of the permission library: how to tell whether it is granted and
 * which settings screen to open for it. Rules are registered by name through
 * PermissionManager.registerRule and looked up by PermissionHelper.
 */
public abstract class PermissionRule {

    /**
     * The kind of screen the last jump opened; null until a rule sets it.
     */
    public JumpTarget target;

    /**
     * Whether the permission is granted. The default covers the overlay permission (through
     * Settings.canDrawOverlays) and plain runtime permissions.
     */
    public boolean check(Context context, String permission) {
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the screen where the user grants the permission. False when nothing could be opened.
     */
    public abstract boolean jump(Activity activity);

    /**
     * True when the permission is asked for with the system's runtime dialog rather than on a
     * settings screen.
     */
    public boolean isRuntime() {
        return false;
    }

    /**
     * Whether the guide page may be started for this rule's permission on this device.
     */
    public boolean isAvailable(Context context) {
        return true;
    }

    /**
     * Called when the rule's own screen could not be opened: opens the app's details page
     * instead, where the user goes on through its permissions.
     */
    public void fallback(Activity activity, Intent intent) {
        target = JumpTarget.TO_SETTING;
        AppSettingsJumper.openAppDetails(activity);
    }

    /**
     * Whether the device has a settings screen for the overlay permission, which the floating
     * guide and the system-manager rule need.
     */
    public static boolean isSupported(Context context) {
        Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                : new Intent("com.meizu.safe.security.SHOW_APPSEC");
        try {
            return intent.resolveActivity(context.getPackageManager()) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
