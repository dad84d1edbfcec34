package app.clean.group;

import android.content.Context;

/**
 * The on/off switch that the settings navigator turns (SettingsNavigator.setEnabled). It keeps the
 * state in the app's preferences, so it survives a restart.
 */
public final class FeatureSwitch {
    public static final FeatureSwitch proxy = new FeatureSwitch();
    private static final String PREFS = "feature_switch";
    private static final String KEY_ENABLED = "enabled";

    private FeatureSwitch() {
    }

    public void toggle(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ENABLED, enabled).apply();
    }
}
