/*
 * Implements the BatteryMonitor service as a singleton, which BatteryInitializer's registrant
 * stores in the shared service map. Each method forwards to another component. The level is read
 * from cross-process preferences, the charging check and the permission request go through
 * UsagePermissionUtils, and the two start methods open the monitor and details activities with the
 * caller's source and flag strings.
 */
package app.battery.monitor.ui;

import android.app.Activity;
import android.content.Context;

import defPackage.BatteryDetailsActivity;
import defPackage.BatteryMonitorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.battery.config.BatteryConstants;
import app.cache.ipc.RemotePrefs;
import app.base.net.SdkFacade;
import app.permission.usage.UsagePermissionUtils;
import app.sdk.battery.BatteryMonitor;

public final class BatteryLauncher implements BatteryMonitor {

    public static final BatteryLauncher INSTANCE = new BatteryLauncher();

    @Override
    public int getLevel() {
        // Reads the optimisation count from the "battery_file_name" preferences, with 0 passed as the
        // fallback value.
        return RemotePrefs.getInt(SdkFacade.getContext(),
                "battery_file_name", BatteryConstants.INSTANCE.getPOWER_SAVE_COUNT_KEY(), 0);
    }

    @Override
    public boolean isCharging() {
        // The result reflects whether usage access is granted, not charger state. The null check
        // throws before the permission lookup if SdkFacade returns no context.
        final Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return UsagePermissionUtils.INSTANCE.hasUsagePermission(context);
    }

    @Override
    public void startBatteryMonitorActivity(Context context, String fromSource, String flag, int launcherCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        Intrinsics.checkNotNullParameter(flag, "flag");
        BatteryMonitorActivity.Launcher.launch(context, fromSource, flag, launcherCode);
    }

    @Override
    public void recordEvent(Context context, String fromSource, String flag) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        Intrinsics.checkNotNullParameter(flag, "flag");
        // Despite the method's name, this opens the details screen rather than recording anything.
        BatteryDetailsActivity.Companion.start(context, fromSource, flag);
    }

    @Override
    public void requestPermission(Activity context, int launcherCode, Function0<Unit> doSuccess) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(doSuccess, "doSuccess");
        // doSuccess is handed to the permission dialog helper, which decides when to run it.
        UsagePermissionUtils.INSTANCE.requestUsagePermissionDialog(context, launcherCode, doSuccess);
    }
}
