package guide.lib.core.paid.ui;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.config.core.VipRepository;
import trade.battery.matrices.ixdezo.api.GoodsExtra;
import trade.battery.matrices.ixdezo.api.VipGoods;
import trade.battery.matrices.ixdezo.api.VipGoodsGroup;

/**
 * The paywall's data: the goods of the app's first goods group from the purchase server, and
 * the purchase. A purchase asks the server for a prepay id for the goods; without a verified
 * prepay id nothing is paid and payFailed is posted. Calls run off the main thread; results are
 * posted to the LiveData.
 */
public final class PurchaseViewModel extends ViewModel {
    /** Alipay and WeChat Pay channels, and Alipay with auto-renew. */
    public static final int PAY_ALIPAY = 52, PAY_WECHAT = 43, PAY_ALIPAY_AUTO_RENEW = 53;

    private final MutableLiveData<List<VipGoods>> goodsList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> rightsResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> payCancel = new MutableLiveData<>();
    private final MutableLiveData<String> payFailed = new MutableLiveData<>();
    private final MutableLiveData<Boolean> paySuccess = new MutableLiveData<>();
    private volatile List<VipGoods> goods = new ArrayList<>();

    public LiveData<List<VipGoods>> getGoodsList() {
        return goodsList;
    }

    public LiveData<Boolean> getRightsResult() {
        return rightsResult;
    }

    public LiveData<Boolean> getPayCancel() {
        return payCancel;
    }

    public LiveData<String> getPayFailed() {
        return payFailed;
    }

    public LiveData<Boolean> getPaySuccess() {
        return paySuccess;
    }

    /** Posts the visible goods (extra.isHidden not "1") of the first group; nothing on failure. */
    public void loadGoods() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                List<VipGoodsGroup> groups = VipRepository.INSTANCE.getGoodList();
                List<VipGoods> visible = new ArrayList<>();
                if (!groups.isEmpty()) {
                    for (VipGoods g : groups.get(0).getGoods()) {
                        GoodsExtra extra = g.getExtra();
                        if (extra == null || !"1".equals(extra.isHidden())) visible.add(g);
                    }
                }
                goods = visible;
                goodsList.postValue(visible);
            } catch (Exception e) {
                goodsList.postValue(new ArrayList<>());
            }
        });
    }

    /** Auto-renew goods are the ones paid by cycle (extra.payMode "1"). */
    public boolean isAutoRenew(String goodsId) {
        VipGoods g = find(goodsId);
        return g != null && g.getExtra() != null && "1".equals(g.getExtra().getPayMode());
    }

    /** The goods offered when the user tries to leave (extra.detainment "1"), or null. */
    public VipGoods getRetainGoods() {
        for (VipGoods g : goods) {
            if (g.getExtra() != null && "1".equals(g.getExtra().getDetainment())) return g;
        }
        return null;
    }

    /**
     * Asks the purchase server for a prepay id for the goods on the given channel. The server's
     * answer must verify; otherwise the purchase fails here and nothing is paid.
     */
    public void pay(Activity activity, int payType, String goodsId) {
        VipGoods g = find(goodsId);
        boolean cycle = isAutoRenew(goodsId);
        String bindGoodsId = g != null && g.getExtra() != null && g.getExtra().getBindGoodsId() != null ? g.getExtra().getBindGoodsId() : "";
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            String prepayId;
            try {
                prepayId = VipRepository.INSTANCE.buy(goodsId, String.valueOf(payType), cycle, bindGoodsId);
            } catch (Exception e) {
                payFailed.postValue(e.getMessage());
                return;
            }
            if (prepayId == null || prepayId.isEmpty()) {
                payFailed.postValue("no verified prepay id");
                return;
            }
            // A verified prepay id goes to the payment app: Alipay for its two channels (its
            // stand-in answers cancelled); WeChat Pay is not reached from here.
            if (payType == PAY_ALIPAY || payType == PAY_ALIPAY_AUTO_RENEW) {
                app.ixdezo.pay.AlipayHelper.INSTANCE.pay(activity, prepayId,
                        () -> { paySuccess.postValue(true); return kotlin.Unit.INSTANCE; },
                        error -> { payFailed.postValue(error); return kotlin.Unit.INSTANCE; },
                        () -> { payCancel.postValue(true); return kotlin.Unit.INSTANCE; });
                return;
            }
            payFailed.postValue("payment unavailable");
        });
    }

    private VipGoods find(String goodsId) {
        for (VipGoods g : goods) {
            if (g.getGoodsId().equals(goodsId)) return g;
        }
        return null;
    }
}
