package app.constants;

import java.util.List;

/** Supplies device/app metadata. */
public interface DeviceInfoProvider {

    String getChannel();

    String getVersionName();

    int getVersionCode();

    boolean isEnabled();

    List<String> getAllowedList();

    String getBuildInfo();

    /**
     * These three have no default in BaseDeviceInfo; each concrete provider implements them.
     */
    String getProductId();

    String getStore();

    String getAppKey();

    String getExtra();

    String getDeviceName();
}
