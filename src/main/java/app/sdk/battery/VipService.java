package app.sdk.battery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.locks.Lock;

import framework.sdk.core.registry.AppContext;
import framework.sdk.core.registry.ServiceNotFoundException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Membership service contract, resolved from the shared registry through INSTANCE.get().
 */
public interface VipService {

    // The members app.PayGuideService implements (the VIP service the app registers).

    /** Loads the trial's deduction time and the goods price, then calls back on the main thread. */
    void loadPayDateTime(Function2<? super Long, ? super String, Unit> payDate);

    /** 打开购买页面: the guide the first time, the paywall afterwards. */
    void openPayGuide(Context context, int formSource);

    /** 生成跳转 Intent */
    Intent createGuideIntent(Context context);

    void openRefund(Context context);

    /** 会员是否有效 */
    boolean isPaidUser();

    /** 是否为试用期 */
    boolean isTrial();

    /** 是否永久会员 */
    boolean isForeverVip(long limitTs);

    /** 是否支持续费 */
    boolean isRenewable();

    boolean isPowerSaving();

    /** 会员开始时间 */
    long getStartTime();

    long getChargeTime();

    int getTimeoutSeconds();

    /** 获取会员到期时间 */
    long getExpiryTime();

    int getMaxOrderCount();

    long getPayDateTime();

    /** 获取会员等级 */
    int getLevelCode();

    String getPayUrl();

    int getPromptInterval();

    boolean isBannerEnabled();

    int getRetryCount();

    boolean isRetryEnabled();

    /** 启动会员弹窗 */
    void showVipDialog(Activity activity);

    VipServiceCompanion INSTANCE = VipServiceCompanion.INSTANCE;

    /** The same companion, under the name the paid "my" page and the expiry notice use. */
    VipServiceCompanion Companion = VipServiceCompanion.INSTANCE;

    final class VipServiceCompanion {
        public static final VipServiceCompanion INSTANCE = new VipServiceCompanion();

        /**
         * The lock is held only while reading the registry. A missing or wrongly typed entry
         * throws ServiceNotFoundException, so callers never receive null.
         */
        public final VipService get() {
            Lock lock = AppContext.INSTANCE.getLock();
            lock.lock();
            VipService obj;
            try {
                Object service = AppContext.INSTANCE.getServices().get(VipService.class);

                obj = (service instanceof VipService) ? (VipService) service : null;
            } finally {
                lock.unlock();
            }
            
            if (obj == null)
                throw new ServiceNotFoundException(VipService.class.getName());
            
            return obj;
        }

        public final VipService getInstance() {
            return get();
        }
    }

    final class DefaultImpls {
        /**
         * Bit 1 of mask resets limitTs to 0 before delegating. For example, mask 1 with limitTs
         * 500 calls isForeverVip(0), while mask 0 passes 500. Other bits have no effect here, and
         * a non-null obj always throws UnsupportedOperationException.
         */
        public static boolean isForeverVip(VipService vipService, long limitTs, int mask, Object obj) {
            if (obj != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isForeverVip");
            if ((mask & 1) != 0) limitTs = 0L;
            return vipService.isForeverVip(limitTs);
        }
    }
}
