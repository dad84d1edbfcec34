package app.cache.policy;

/**
 * Fixes the type at 0; subclasses still supply every other getter.
 */
public abstract class DefaultDeviceIdSource implements DeviceIdSource {
    @Override
    public int getType() {
        return 0;
    }
}
