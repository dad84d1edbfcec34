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

    /**
     * 会员是否有效
     */
    boolean isValid();

    /**
     * 是否终身会员
     */
    boolean isLifetime();

    /**
     * 是否已过期
     */
    boolean isExpired();

    /**
     * 获取会员类型
     */
    int getVipType();

    /**
     * 获取会员等级
     */
    int getLevelCode();

    /**
     * 获取会员到期时间
     */
    long getExpireTime();

    /**
     * 获取会员结束时间
     */
    long getEndTime();

    /**
     * 会员开始时间
     */
    long getStartTime();

    /**
     * 剩余天数
     */
    int getRemainingDays();

    /**
     * 是否永久会员
     */
    boolean isForeverVip(long limitTs);

    /**
     * 是否开启自动续费
     */
    boolean isAutoRenew();

    /**
     * 是否支持续费
     */
    boolean isRenewable();

    /**
     * 会员价格
     */
    int getPrice();

    /**
     * 折扣信息
     */
    int getDiscount();

    /**
     * 会员计划名称
     */
    String getPlanName();

    /**
     * 是否为试用期
     */
    boolean isTrial();

    /**
     * 试用结束时间
     */
    long getTrialEndTime();

    /**
     * 观察者回调，监听会员信息变化
     */
    void subscribe(Function2<? super Long, ? super String, Unit> callback);

    /**
     * 刷新最新会员信息
     */
    void refresh(Context context);

    /**
     * 启动会员弹窗
     */
    void showVipDialog(Activity activity);

    /**
     * 生成跳转 Intent
     */
    Intent buildIntent(Context context);

    /**
     * 打开购买页面
     */
    void openPurchase(Context context, int requestCode);

    VipServiceCompanion INSTANCE = VipServiceCompanion.INSTANCE;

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
                Object service = AppContext.INSTANCE.getRegistry().get(VipService.class);

                obj = (service instanceof VipService) ? (VipService) service : null;
            } finally {
                lock.unlock();
            }
            
            if (obj == null)
                throw new ServiceNotFoundException(VipService.class.getName());
            
            return obj;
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
