/* Stand-in for the diagnostics SDK's host-info provider interface. */
package modules.services.registry;

public interface Provider {
    String getDeviceId();

    String getVersionName();
}
