/*
 * Declares the device and app metadata an implementation supplies, plus default aliases that map
 * the reader's names onto those values.
 */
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

    String getProductId();

    String getStore();

    String getAppKey();

    String getExtra();

    String getDeviceName();

    /** The analytics reader's names for the values above (ChannelReader). */
    default String getChannelId() { return getProductId(); }

    default List<String> getChannelList() { return getAllowedList(); }

    default String getVersionString() { return getBuildInfo(); }

    default String getStoreName() { return getStore(); }

    /**
     * Maps to getChannel; getChannelId, despite its name, maps to getProductId instead.
     */
    default String getChannelName() { return getChannel(); }
}
