package app.battery.module.tracking;

import android.content.Context;

import defPackage.BatteryProtectionActivity;

import app.sdk.battery.ActivityLauncher;

/**
 * Process-wide ActivityLauncher that forwards every argument unchanged to
 * BatteryProtectionActivity.Companion.start (the battery protection page).
 */
public final class BatteryProtectionLauncher implements ActivityLauncher {
    public static final BatteryProtectionLauncher INSTANCE = new BatteryProtectionLauncher();

    @Override
    public void launch(Context context, String fromSource, String flag) {
        BatteryProtectionActivity.Companion.start(context, fromSource, flag);
    }
}
