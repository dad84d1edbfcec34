/*
 * Supplies device, app and purchase-server values through one shared instance, and keeps the VIP
 * state in step with the rights record. Most getters fetch the shared ClientInfoProvider and the
 * facade's context, reject a null context, and pass it on. The server settings come from the
 * facade, a system property or fixed values. scheduleSync throttles on the time stored in PayPrefs
 * and hands syncVip to a background pool. syncVip then reads the rights record, updates VipManager
 * and PayPrefs, records the refresh time and broadcasts the sync target.
 */
package app;

import android.content.Context;

import app.sdk.battery.ClientInfoProvider;
import android.os.AsyncTask;

import app.clean.group.PayStateReceiver;
import app.config.core.RightsAndInterests;
import app.config.core.VipRepository;
import app.ixdezo.pay.PayPrefs;
import app.vip.VipManager;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.base.net.SdkFacade;

public final class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    public int getSdkVersionCode() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.get();
        Context context = SdkFacade.getContext();
        // The check throws if the facade returns a null context, so the provider is never handed
        // null; the same three steps repeat in each provider-backed getter below.
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getSdkVersion(context);
    }

    public String getDeviceId() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.get();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getDeviceId(context);
    }

    public String getAppPackageName() {
        String appPackageName = SdkFacade.getContext().getPackageName();
        // This checks the package name, not the context; a null context would fail on the
        // getPackageName call itself.
        Intrinsics.checkNotNullExpressionValue(appPackageName, "getAppPackageName()");
        return appPackageName;
    }

    public String getOsVersion() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.get();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getOsVersion(context);
    }

    public String getDeviceModel() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.get();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getDeviceModel(context);
    }

    public String getTimeZone() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.get();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getTimeZone(context);
    }

    public String getManufacturer() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.get();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getManufacturer(context);
    }

    public String getNetworkType() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.get();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getNetworkType(context);
    }

    public String getLocale() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.get();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getLocale(context);
    }

    public String getRegion() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.get();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getRegion(context);
    }

    public String getAndroidId() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.get();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getAndroidId(context);
    }

    public String getLanguage() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.get();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getLanguage(context);
    }

    public String getUserAgent() {
        ClientInfoProvider clientInfoProvider = ClientInfoProvider.INSTANCE.get();
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return clientInfoProvider.getUserAgent(context);
    }

    // The purchase server's settings (the pay SDK's configuration). The server domain is a
    // setting ("iap.server.domain"); there are no signing or verifying keys in this build, so
    // signing fails and no signed answer verifies.
    public static String getAppId() {
        String appId = SdkFacade.getAppId();
        // A missing app id becomes an empty string, so callers never get null from here.
        return appId == null ? "" : appId;
    }

    public int getVersionCode() {
        return SdkFacade.getVersionCode();
    }

    public String getServerDomain() {
        // An unset property yields the empty string rather than null.
        return System.getProperty("iap.server.domain", "");
    }

    /** The equity (rights) name whose goods groups this app sells: the package name. */
    public String getEquityKey() {
        return getAppPackageName();
    }

    public String getSignKey() {
        return null;
    }

    public String getVerifyKey() {
        return null;
    }

    public String getAppPackageName2() {
        return getAppPackageName();
    }

    public String getChannel() {
        // Unlike the getters above, this passes the context on without a null check.
        return ClientInfoProvider.INSTANCE.get().getChannel(SdkFacade.getContext());
    }

    /**
     * 在后台同步VIP状态；未强制时，若距上次时间不足8小时则跳过
     */
    public final void scheduleSync(final boolean force) {
        if (!force) {
            long lastCallTime = PayPrefs.INSTANCE.getLastCallTime();
            // 28800000 ms is 8 hours. After a forced sync the stored time is the VIP end time, so
            // while that lies ahead the difference is negative and unforced calls return. After
            // the has == 2 case it is 0, so the next unforced call goes through.
            if (System.currentTimeMillis() - lastCallTime < 28800000) {
                return;
            }
        }
        // The sync runs on the shared AsyncTask pool, so this returns before it finishes and
        // nothing waits for the result.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> syncVip(force));
    }

    /**
     * Returns Unit so it can serve as the lambda body; any Exception from the repository, prefs or
     * broadcast is printed rather than thrown.
     */
    public static final Unit syncVip(final boolean force) {
        try {
            RightsAndInterests vipInfo = VipRepository.INSTANCE.hasRightAndInterests();
            // has == 1 counts as active; without force nothing in the VIP state changes, and only
            // the refresh time and broadcast below run.
            if (vipInfo != null && vipInfo.getHas() == 1) {
                if (force) {
                    // 31536000000 ms is 365 days, so the limit is ten such years: an end time more
                    // than 3650 days ahead also sets the force-sync flag.
                    if (vipInfo.getEndTime() - System.currentTimeMillis() > 31536000000L * 10L) {
                        VipManager.INSTANCE.setForceSync(true);
                    }
                    // The end time becomes the throttle time read by scheduleSync.
                    PayPrefs.INSTANCE.setLastCallTime(vipInfo.getEndTime());
                    VipManager.INSTANCE.setVipActive(true);
                }
            } else if (vipInfo != null && vipInfo.getHas() == 2) {
                VipManager.INSTANCE.setVipActive(false);
                PayPrefs.INSTANCE.setLastCallTime(0L);
                PayPrefs.INSTANCE.setVersion(vipInfo.getHas());
            }

            // This runs for every outcome that gets here, including a null record or any other has
            // value.
            PayPrefs.INSTANCE.setLastRefresh(System.currentTimeMillis());
            PayStateReceiver.INSTANCE.send(
                    SdkFacade.getContext(),
                    VipManager.INSTANCE.getSyncTarget()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
