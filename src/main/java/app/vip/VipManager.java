package app.vip;

import android.app.Activity;

import app.config.core.VipRepository;
import app.ixdezo.pay.PayPrefs;
import app.sdk.battery.VipService;

/**
 * The VIP state: paid while the rights answer stored in PayPrefs says so (see PayPrefs.isPaid).
 * The rights sync (app.DeviceInfo.syncVip) records its last verdict here.
 */
public final class VipManager {
    public static final VipManager INSTANCE = new VipManager();
    /** 10 × 365 days: an end time further ahead than this is a lifetime membership. */
    private static final long FOREVER = 10L * 365 * 24 * 3600 * 1000;
    private static volatile boolean vipActive;
    private static volatile boolean forceSync;

    public static boolean isVip() {
        return PayPrefs.INSTANCE.isPaid();
    }

    public static boolean isForeverVip(long endTime) {
        return endTime - System.currentTimeMillis() > FOREVER;
    }

    public static String getPayUrl() {
        return VipRepository.INSTANCE.getVipHost();
    }

    public static void showDialog(Activity activity) {
        // The VIP dialog is the paywall of the registered VIP service.
        activity.startActivity(VipService.INSTANCE.get().createGuideIntent(activity));
    }

    public static void setVipActive(boolean active) {
        vipActive = active;
    }

    public static void setForceSync(boolean force) {
        forceSync = force;
    }

    /** The verdict of the last sync, which the pay-state broadcast carries. */
    public static boolean getSyncTarget() {
        return vipActive;
    }
}
