package app.battery.monitor.ui;

import android.app.Activity;
import android.content.Context;

import defPackage.BatteryDetailsActivity;
import defPackage.BatteryMonitorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.battery.monitor.ui.config.BatteryConstants;
import app.cache.ipc.RemotePrefs;
import app.base.net.SdkFacade;
import app.permission.usage.UsagePermissionUtils;
import app.sdk.battery.BatteryMonitor;

/**
 * Singleton BatteryMonitor that forwards each call to the battery activities or
 * UsagePermissionUtils; BatteryInitializer registers it in the service map.
 */
public final class BatteryLauncher implements BatteryMonitor {

    public static final BatteryLauncher INSTANCE = new BatteryLauncher();

    @Override
    public int getDays() {
        // Reads the day count from the "battery_file_name" preferences, with 0 passed as the
        // fallback value.
        return RemotePrefs.getInt(SdkFacade.getContext(),
                "battery_file_name", BatteryConstants.getDaysKey(), 0);
    }

    @Override
    public boolean hasUsagePermission() {
        final Context context = SdkFacade.getContext();
        // Throws at once if the SDK context is still null, before the permission check.
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return UsagePermissionUtils.INSTANCE.hasUsagePermission(context);
    }

    @Override
    public void launch(Context context, String fromSource, String flag, int launcherCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        Intrinsics.checkNotNullParameter(flag, "flag");
        BatteryMonitorActivity.Companion.launch(context, fromSource, flag, launcherCode);
    }

    @Override
    public void recordEvent(Context context, String fromSource, String flag) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        Intrinsics.checkNotNullParameter(flag, "flag");
        BatteryDetailsActivity.Companion.recordEvent(context, fromSource, flag);
    }

    @Override
    public void requestUsagePermission(Activity context, int launcherCode, Function0<Unit> doSuccess) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only context and doSuccess are null-checked; launcherCode is passed through as given.
        Intrinsics.checkNotNullParameter(doSuccess, "doSuccess");
        UsagePermissionUtils.INSTANCE.requestUsagePermission(context, launcherCode, doSuccess);
    }
}
