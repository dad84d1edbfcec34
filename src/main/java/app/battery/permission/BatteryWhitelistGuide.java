/*
 * Checks and requests this app's exemption from battery optimization through PowerManager and the
 * settings screens, recording in jumpTarget which screen was actually opened. Callers use check to
 * see whether the exemption holds and jump to send the user to grant it. Reading getJumpTarget
 * after jump shows whether the fallback list was used.
 */
package app.battery.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import app.base.net.SdkFacade;

public final class BatteryWhitelistGuide extends PermissionRule {
    /**
     * Resolved once at construction from the SdkFacade context, so that context must be available
     * before this guide is created.
     */
    public PowerManager powerManager =
            (PowerManager) SdkFacade.getContext().getSystemService(Context.POWER_SERVICE);
    /**
     * Starts as TO_PERMISSION_INFO and is switched only by the fallback path in jump; nothing here
     * resets it.
     */
    public JumpTarget jumpTarget = JumpTarget.TO_PERMISSION_INFO;

    @Override
    public final boolean check(Context context, String permission) {
        // Before API 23 there is no battery optimization to be exempt from, so the check reports
        // success.
        if (Build.VERSION.SDK_INT >= 23) {
            return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        } else {
            return true;
        }
    }

    @Override
    public final boolean isRuntime() {
        return false;
    }

    public final JumpTarget getJumpTarget() {
        return jumpTarget;
    }

    @Override
    public final boolean jump(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                    .setData(Uri.parse("package:" + activity.getPackageName()));
            try {
                activity.startActivity(intent);
                return true;
            } catch (Exception e) {
                // Fall back to the general battery optimization list
                intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                intent.setData(null);
                // The package data set above is cleared, since the general list takes none.
                try {
                    activity.startActivity(intent);
                    jumpTarget = JumpTarget.TO_WINDOW_MANAGER;
                    return true;
                } catch (Exception e1) {
                    StatsReporter.logEvent("jump_power_strategy_error",
                            Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
                    return false;
                }
            }
        } else {
            return false;
        }
    }
}
