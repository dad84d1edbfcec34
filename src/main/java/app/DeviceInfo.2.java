package app;

import kotlin.Unit;

import app.main.main.analytics.Analytics2;
import app.ixdezo.pay.PayPrefs;
import app.config.core.RightsAndInterests;
import app.config.core.VipRepository;
import app.main.main.paidguide.vip.VipState;

import app.base.net.SdkFacade;

import tasks.Task;

public final class DeviceInfo {

    public static final DeviceInfo INSTANCE = new DeviceInfo();

    /**
     * 在后台同步VIP状态；未强制时，若距上次时间不足8小时则跳过
     */
    public final void scheduleSync(final boolean force) {
        if (!force) {
            long lastCallTime = PayPrefs.INSTANCE.getLastCallTime();
            // 28800000 ms is 8 hours (8 × 3600 × 1000). syncVip stores the VIP end time here, so a
            // future value makes this difference negative and unforced calls skip until that time
            // passes.
            if (System.currentTimeMillis() - lastCallTime < 28800000) {
                return;
            }
        }
        Task.execute(() -> syncVip(force));
    }

    public static final Unit syncVip(final boolean force) {
        try {
            RightsAndInterests vipInfo = VipRepository.INSTANCE.getRights();
            if (vipInfo != null && vipInfo.getHas() == 1) {
                if (force) {
                    // 31536000000 ms is 365 days, so this is ten 365-day years; the product still
                    // fits in a long.
                    if (vipInfo.getEndTime() - System.currentTimeMillis() > 31536000000L * 10L) {
                        VipState.INSTANCE.setForceSync(true);
                    }
                    PayPrefs.INSTANCE.setLastCallTime(vipInfo.getEndTime());
                    VipState.INSTANCE.setVipActive(true);
                }
            } else if (vipInfo != null && vipInfo.getHas() == 2) {
                VipState.INSTANCE.setVipActive(false);
                // Resetting to 0 lets the next unforced call run.
                PayPrefs.INSTANCE.setLastCallTime(0L);
                PayPrefs.INSTANCE.setVersion(vipInfo.getHas());
            }
            
            // Also runs for null info or any other has value; exceptions are only printed.
            PayPrefs.INSTANCE.setLastRefresh(System.currentTimeMillis());
            Analytics2.INSTANCE.getTask().run(
                    SdkFacade.getContext(),
                    VipState.INSTANCE.getSyncTarget()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
