/*
 * Configures UsageTracker once at app creation with values read from AppInfoProvider for the given
 * application: a version, an identifier built from package and name, and channel, build and device
 * details.
 */
package app.core.runtime.startup.prefs;

import android.app.Application;

import app.core.runtime.base.init.Initializer;
import app.init.plugin.AppInfoProvider;

import modules.tracker.core.UsageTracker;

/**
 * Configures the tracker with the app's version, name and build details.
 */
public final class PrefsStartup extends Initializer {

    public static final PrefsStartup INSTANCE = new PrefsStartup();

    @Override
    public void onAppCreate(Application application) {
        int version = AppInfoProvider.Companion.getInstance().getSdkVersion(application);
        AppInfoProvider info = AppInfoProvider.Companion.getInstance();
        UsageTracker.configure(
            application,
            version,
            info.getPackage(application) + '.' + info.getName(application),
            false,
            AppInfoProvider.Companion.getInstance().getChannel(application),
            AppInfoProvider.Companion.getInstance().getBuild(application),
            AppInfoProvider.Companion.getInstance().getDevice(application)
        );
    }
}
