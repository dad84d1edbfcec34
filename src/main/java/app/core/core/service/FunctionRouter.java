package app.core.core.service;

import android.content.Context;
import android.content.Intent;

import app.clean.model.ScanType;
import defPackage.BottomTabConfig;
import defPackage.ScanActivity;

/** Turns a route name from the battery notification into the intent of the page it names. */
public final class FunctionRouter {
    public static final FunctionRouter instance = new FunctionRouter();

    private FunctionRouter() {
    }

    /** "DEEP_CLEAN" opens the deep clean scan, "POWER_SAVE_MODE" the power-saving modes, anything else the main screen. */
    public Intent getIntent(Context context, String route) {
        Intent intent = new Intent();
        if ("DEEP_CLEAN".equals(route)) {
            intent.setClass(context, ScanActivity.class);
            intent.putExtra("SCAN_TYPE", ScanType.DEEP_CLEAN);
        } else if ("POWER_SAVE_MODE".equals(route)) {
            intent.setClassName(context, "defPackage.PowerSavingModeActivity");
        } else {
            intent.setClass(context, BottomTabConfig.class);
        }
        return intent;
    }
}
