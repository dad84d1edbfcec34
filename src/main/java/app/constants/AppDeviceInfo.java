package app.constants;

import app.base.net.SdkFacade;

/** This app's device-info provider: the app id, channel id and app key the SDK was started with. */
public final class AppDeviceInfo extends BaseDeviceInfo {
    @Override
    public String getProductId() {
        return SdkFacade.getAppId();
    }

    @Override
    public String getStore() {
        return SdkFacade.getChannelId();
    }

    @Override
    public String getAppKey() {
        return SdkFacade.getAppKey();
    }
}
