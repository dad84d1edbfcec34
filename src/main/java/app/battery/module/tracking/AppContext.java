package app.battery.module.tracking;

import android.content.Context;

import navigation.PageNavigator;

import app.sdk.battery.ActivityLauncher;

/**
 * Process-wide ActivityLauncher that forwards every argument unchanged to
 * PageNavigator.INSTANCE.start.
 */
public final class AppContext implements ActivityLauncher {
    public static final AppContext INSTANCE = new AppContext();

    @Override
    public void launch(Context context, String fromSource, String flag) {
        PageNavigator.INSTANCE.start(context, fromSource, flag);
    }
}
