package app.base.net;

/** The monitoring SDK's key: the app key. */
public final class SdkInfo {
    public static String getSdkKey() {
        return SdkFacade.getAppKey();
    }
}
