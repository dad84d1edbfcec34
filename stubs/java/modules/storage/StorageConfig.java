/* Stand-in for the outside storage module's configuration: the host app names the store, its file and the device id, and lends its prefs. */
package modules.storage;

public abstract class StorageConfig {
    public abstract String getDeviceId();

    public abstract String getStoreName();

    public abstract String getFileName();

    public abstract String getVersionName(String key, String defaultValue);

    public abstract long getLongValue(String key, long defaultValue);

    public abstract int getIntValue(String key, int defaultValue);
}
