/*
 * Hands the storage module its configuration at app creation: onAppCreate queues startStorage on a
 * background task, which passes StorageManager the PrefsBridge class rather than an instance.
 * PrefsBridge builds its three names from the app id, which it looks up through AppInfoProvider
 * using the application held by SdkFacade. It forwards typed key lookups with defaults to
 * Call.INSTANCE.
 */
package app.core.runtime.startup.cache;

import android.app.Application;

import kotlin.Unit;

import app.core.security.util.StringDecoder;
import app.core.runtime.base.init.Initializer;
import app.init.plugin.AppInfoProvider;

import modules.prefs.core.Call;
import modules.storage.StorageConfig;
import modules.storage.StorageManager;

import app.base.net.SdkFacade;

import tasks.Task;

/**
 * Starts the storage module in the background with {@link PrefsBridge} as its configuration.
 */
public final class CacheInit extends Initializer {

    public static final CacheInit INSTANCE = new CacheInit();

    // Returns Unit so it can serve as the body of the background task.
    public static final Unit startStorage(Application application) {
        // Passes the configuration class itself, not an object, so this method creates no
        // PrefsBridge.
        StorageManager.start(application, PrefsBridge.class);
        return Unit.INSTANCE;
    }

    @Override
    public void onAppCreate(final Application application) {
        // The lambda captures the application argument, and onAppCreate returns before storage has
        // started, so code running right after it cannot assume storage is ready.
        Task.runAsync(() -> startStorage(application));
    }

    public static final class PrefsBridge extends StorageConfig {

        @Override
        public String getDeviceId() {
            // Each name getter repeats this lookup, so the app id is read again on every call,
            // using SdkFacade's application rather than the one given to onAppCreate.
            AppInfoProvider info = AppInfoProvider.Companion.getInstance();
            Application app = SdkFacade.getApplication();
            String appId = info.getAppId(app);
            // The app id sits between two decoded affixes, so every name built this way changes
            // whenever the app id changes.
            return StringDecoder.decode("") + appId
                    + StringDecoder.decode("");
        }

        @Override
        public String getStoreName() {
            AppInfoProvider info = AppInfoProvider.Companion.getInstance();
            Application app = SdkFacade.getApplication();
            String appId = info.getAppId(app);
            return StringDecoder.decode("") + appId
                    + StringDecoder.decode("");
        }

        @Override
        public String getFileName() {
            AppInfoProvider info = AppInfoProvider.Companion.getInstance();
            Application app = SdkFacade.getApplication();
            String appId = info.getAppId(app);
            return StringDecoder.decode("") + appId
                    + StringDecoder.decode("");
        }

        @Override
        public String getVersionName(String key, String defaultValue) {
            String result = Call.INSTANCE.putString(key, defaultValue);
            return result;
        }

        @Override
        public long getLongValue(String key, long defaultValue) {
            // Typed lookups pass straight through to Call.INSTANCE; the key and default are
            // neither checked nor changed here.
            return Call.INSTANCE.getLongValue(key, defaultValue);
        }

        @Override
        public int getIntValue(String key, int defaultValue) {
            return Call.INSTANCE.getIntValue(key, defaultValue);
        }
    }
}
