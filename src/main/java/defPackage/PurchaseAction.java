/*
 * Confirm callback for the purchase agreement dialog: when invoked, it pays for the captured goods
 * through the activity's view model. Auto-renew goods use the fixed pay type 53. Other goods use
 * the activity's payType read at confirm time, so a pay type switched while the dialog is open
 * still applies.
 */
package defPackage;

import trade.battery.matrices.ixdezo.api.VipGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import guide.lib.core.paid.ui.PurchaseViewModel;

public final class PurchaseAction extends Lambda implements Function0 {
    /**
     * Chooses between the fixed type 53 and the activity's payType; it comes from the flag passed
     * to startPurchase.
     */
    public final boolean autoRenew;
    public final IxdeZoActivity activity;
    public final VipGoods goods;

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        if (autoRenew) {
            PurchaseViewModel viewModel = IxdeZoActivity.getViewModel(activity);
            IxdeZoActivity target = activity;
            VipGoods vipGoods = goods;
            viewModel.pay(target, Integer.parseInt("53"), vipGoods.getGoodsId());
            return;
        }
        PurchaseViewModel viewModel2 = IxdeZoActivity.getViewModel(activity);
        IxdeZoActivity target2 = activity;
        int parseInt = Integer.parseInt(IxdeZoActivity.getPayType(activity));
        VipGoods goods2 = goods;
        viewModel2.pay(target2, parseInt, goods2.getGoodsId());
    }

    public PurchaseAction(boolean z, IxdeZoActivity activity, VipGoods goods) {
        super(0);
        this.autoRenew = z;
        this.activity = activity;
        this.goods = goods;
    }
}
