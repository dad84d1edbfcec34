package app.init.plugin;

import android.content.Context;
import android.os.Build;

import app.base.net.SdkFacade;

/** The app's own facts that the start-up steps hand to the SDKs. */
public final class AppInfoProvider {
    public static final Companion Companion = new Companion();
    private static final AppInfoProvider INSTANCE = new AppInfoProvider();

    public static final class Companion {
        public static AppInfoProvider getInstance() {
            return INSTANCE;
        }
    }

    public String getAppId(Context context) {
        return SdkFacade.getAppId();
    }

    public int getSdkVersion(Context context) {
        return SdkFacade.getVersionCode();
    }

    public String getPackage(Context context) {
        return context.getPackageName();
    }

    public String getName(Context context) {
        return SdkFacade.getAppName();
    }

    public String getChannel(Context context) {
        return SdkFacade.getChannelName();
    }

    public String getBuild(Context context) {
        return String.valueOf(SdkFacade.getBuildNumber());
    }

    public String getDevice(Context context) {
        return Build.MODEL;
    }
}
