/* Stand-in for the outside storage module: start builds the host's configuration and keeps it; the module itself stores nothing. */
package modules.storage;

import android.app.Application;

public final class StorageManager {
    private static volatile StorageConfig config;

    private StorageManager() {
    }

    public static void start(Application application, Class<? extends StorageConfig> configClass) {
        try {
            config = configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static StorageConfig getConfig() {
        return config;
    }
}
