/*
 * Sends the two battery screens' start requests to their activities through one shared
 * implementation of the Dispatcher interface. Each method first rejects null object arguments with
 * Kotlin's parameter checks. It then passes every argument unchanged to a static start helper, so
 * code that holds only a Dispatcher can open either screen without naming the activity classes.
 */
package app.bluetooth;

import android.content.Context;

import defPackage.BatteryMonitorActivity2;
import defPackage.SaveBatteryActivity2;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.battery.Dispatcher;
import battery.config.BatteryMonitorConfiguration;
import battery.config.SaveBatteryConfiguration;

public final class BatteryMonitorDispatcher implements Dispatcher {
    /**
     * This single shared instance is the object that PrivacyCallbackHandler$1 stores in the
     * service map under Dispatcher.class.
     */
    public static final BatteryMonitorDispatcher INSTANCE = new BatteryMonitorDispatcher();

    @Override
    public void dispatch(Context context, String fromSource, String flag, int protectDays, BatteryMonitorConfiguration configuration) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        Intrinsics.checkNotNullParameter(flag, "flag");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // protectDays is a primitive, so it has no null check, and this method applies no range
        // check before passing it on.
        BatteryMonitorActivity2.Launcher.start(context, fromSource, flag, protectDays, configuration);
    }

    @Override
    public void save(Context context, String fromSource, String flag, SaveBatteryConfiguration configuration) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        Intrinsics.checkNotNullParameter(flag, "flag");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // Unlike dispatch, this path carries no protectDays value and goes through a Companion
        // helper rather than a Launcher.
        SaveBatteryActivity2.Companion.start(context, fromSource, flag, configuration);
    }
}
