/*
 * Decides whether a trial VIP is close to its charge time and, if so, shows a timed NoticeDialog
 * that states the price. requestPurchase loads the expiry time and the price from VipService, then
 * checkAndShow tests whether the current time falls inside the window. Inside that window,
 * showExpiryDialog builds the title and message, and a preference flag records that the dialog was
 * shown.
 */
package app.clean.group.vip.expiry;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.sdk.battery.VipService;
import app.prefs.Prefs;
import kotlin.Unit;
import trade.battery.matrices.main.R;

public final class VipExpiryNotifier {

    // 提醒时间窗口（小时换算为毫秒）
    public static long windowMillis = VipService.Companion.getInstance().getExpiryTime() * 60 * 60 * 1000;

    /**
     * 显示过期提示弹窗
     */
    public final void showExpiryDialog(Activity activity, long expireTime, String goodsPrice) {
        // Holds the window in hours, not the current time; a value of 24 or less picks the fixed
        // resource title, and anything larger shows the formatted expiry date.
        long now = VipService.Companion.getInstance().getExpiryTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        String title = "";
        boolean failed = false;

        // 生成标题出错时改用默认标题
        try {
            title = now <= 24
                    ? activity.getResources().getString(R.string.cm_main_notification_title)
                    : "试用VIP即将到期，" + simpleDateFormat.format(expireTime) + "开始扣费";
        } catch (Throwable throwable) {
            failed = true;
        }

        title = failed ? activity.getResources().getString(R.string.cm_main_notification_title) : title;
        // Mask 8 with icon 0 makes the dialog use the launcher icon.
        NoticeDialog noticeDialog = new NoticeDialog(
                activity,
                title,
                "将为您开通" + goodsPrice + "元VIP会员，如要取消可联系客服。",
                0,
                8,
                null
        );
        noticeDialog.showTimed();
    }

    /**
     * 获取订阅信息后检查是否需要提示
     */
    public final void requestPurchase(Activity activity) {
        VipService.Companion.getInstance().loadPayDateTime((Long expireTime, String goodsPrice) -> {
            VipExpiryNotifier.this.checkAndShow(activity, expireTime, goodsPrice);
            return Unit.INSTANCE;
        });
    }

    public final void checkAndShow(Activity activity, long expireTime, String goodsPrice) {
        // 计算提醒开始时间
        long startCharge = expireTime - windowMillis;
        long now = System.currentTimeMillis();

        // Both ends are inclusive; with a 24-hour window and expiry T, the dialog shows from
        // T−86,400,000 through T.
        boolean shouldNotify = now >= startCharge && now <= expireTime;
        if (shouldNotify) {
            // 显示弹窗
            showExpiryDialog(activity, expireTime, goodsPrice);
            // 记录弹窗已经显示
            Prefs.putBoolean("subscribe_dialog_state", true);
        }
    }
}
