/*
 * At app creation, turns FeatureSwitch off and then registers an anonymous Provider with
 * ServiceProxy. Each of the provider's two getters prefixes the app id with its own decoded
 * string. The separate init method only calls ServiceProxy.flush, and only when isDebug is true.
 */
package app.core.runtime.startup.services;

import android.app.Application;

import app.core.security.util.StringDecoder;
import app.core.runtime.base.init.Initializer;
import app.init.plugin.AppInfoProvider;

import modules.config.flags.FeatureSwitch;
import modules.services.registry.Provider;
import app.diagnostics.ServiceProxy;

/**
 * Registers a provider with the service proxy when the application is created.
 */
public final class ApplicationInit extends Initializer {

    public static final ApplicationInit INSTANCE = new ApplicationInit();

    @Override
    public void onAppCreate(final Application application) {
        // Runs before registration, so the switch is already off by the time the provider reaches
        // ServiceProxy.
        FeatureSwitch.setEnabled(false);
        ServiceProxy.register(new Provider() {
            @Override
            public String getDeviceId() {
                // Uses the application captured from onAppCreate and looks up the app id again on
                // each call, so a changed id shows up without registering again.
                String info = AppInfoProvider.Companion.getInstance().getAppId(application);
                return StringDecoder.decode("ChUABBZIVnABTw==") + info;
            }

            @Override
            public String getVersionName() {
                String info2 = AppInfoProvider.Companion.getInstance().getAppId(application);
                return StringDecoder.decode("ChUABBZIVnAGTw==") + info2;
            }
        });
    }

    public final void init(Application application, boolean isDebug) {
        if (isDebug) {
            ServiceProxy.flush();
        }
    }
}
