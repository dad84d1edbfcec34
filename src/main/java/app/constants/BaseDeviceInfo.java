/*
 * Supplies most DeviceInfoProvider values by forwarding each call to SdkFacade, and leaves
 * getProductId, getStore and getAppKey to subclasses.
 */
package app.constants;

import app.base.net.SdkFacade;

import java.util.List;

public abstract class BaseDeviceInfo implements DeviceInfoProvider {


    @Override
    public String getChannel() {
        return SdkFacade.getChannel();
    }

    @Override
    public String getVersionName() {
        return SdkFacade.getVersionName();
    }

    /**
     * Final, like isEnabled and getDeviceName, so subclasses cannot replace these SDK values.
     */
    @Override
    public final int getVersionCode() {
        return SdkFacade.getVersionCode();
    }

    @Override
    public final boolean isEnabled() {
        return SdkFacade.isEnabled();
    }

    @Override
     public List<String> getAllowedList() {
        return SdkFacade.getAllowedList();
    }

    @Override
    public String getBuildInfo() {
        return SdkFacade.getBuildInfo();
    }

    @Override
    public final String getDeviceName() {
        return SdkFacade.getDeviceName();
    }

    /**
     * Returns an empty string by default; subclasses may override it.
     */
    @Override
    public String getExtra() {
        return "";
    }
}
