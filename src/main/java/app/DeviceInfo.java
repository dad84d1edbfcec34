package app;

import android.content.Context;

import app.sdk.battery.ClientInfoProvider;
import app2.util.common.base.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.base.net.SdkFacade;

/**
 * Every getter fetches the provider and the SDK context again on each call; nothing is cached.
 */
public final class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    /**
     * Unlike the other getters, this returns an int.
     */
    public int getSdkVersionCode() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.getInstance();
        Context context = SdkFacade.getContext();
        // Fails fast, naming getContext(), if the SDK context is still null. Every provider-backed
        // getter below repeats this check.
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getSdkVersion(context);
    }

    public String getDeviceId() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.getInstance();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        // The provider's result is returned without a null check, so callers may receive null.
        return clientInfoProvider.getDeviceId(context);
    }

    public String getAppPackageName() {
        String appPackageName = AppUtils.getAppPackageName();
        // Comes from AppUtils, not the provider, so it does not need the SDK context. A null
        // result still fails here.
        Intrinsics.checkNotNullExpressionValue(appPackageName, "getAppPackageName()");
        return appPackageName;
    }

    public String getOsVersion() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.getInstance();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getOsVersion(context);
    }

    public String getDeviceModel() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.getInstance();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getDeviceModel(context);
    }

    public String getTimeZone() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.getInstance();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getTimeZone(context);
    }

    public String getManufacturer() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.getInstance();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getManufacturer(context);
    }

    public String getNetworkType() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.getInstance();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getNetworkType(context);
    }

    public String getLocale() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.getInstance();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getLocale(context);
    }

    public String getRegion() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.getInstance();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getRegion(context);
    }

    /**
     * Taken from the provider separately from getDeviceId, so the two values need not match.
     */
    public String getAndroidId() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.getInstance();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getAndroidId(context);
    }

    public String getLanguage() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.getInstance();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getLanguage(context);
    }

    public String getUserAgent() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.getInstance();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getUserAgent(context);
    }
}
