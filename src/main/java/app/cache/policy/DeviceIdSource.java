package app.cache.policy;

/**
 * Implementations are handed to SdkStarter.start as a class, not an instance.
 */
public interface DeviceIdSource {
    long getLongValue(String key, long defaultValue);

    String getName();

    String getSource();

    int getType();

    int getIntValue(String key, int defaultValue);

    String getId();

    String getStringValue(String key, String defaultValue);
}
