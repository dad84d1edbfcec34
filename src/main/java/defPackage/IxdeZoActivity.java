/*
 * Shows a paid membership purchase screen: the user picks goods from a horizontal list, picks a
 * pay type, accepts the agreement and pays through a PurchaseViewModel. bindView wires the
 * listeners, applies config-driven styling in setupViews, registers the LiveData observers and
 * then asks the view model to load goods; results come back through those observers. selectedGoods
 * and payType are shared state that item clicks, radio buttons, pay calls and analytics events all
 * read. Leaving through close or Back either finishes at once for VIP users or offers a retention
 * dialog built from the view model's retain goods.
 */
package defPackage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import trade.battery.matrices.ixdezo.R;
import trade.battery.matrices.ixdezo.api.VipGoods;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.util.common.ToastUtils;
import guide.lib.core.paid.UrlConfig;
import guide.lib.core.paid.config.PaidGuideConfig;
import guide.lib.core.paid.databinding.ActivityPaidGuideBinding;
import app.h5.viewmodel.AgreementDialog;
import app.h5.viewmodel.VipGoodsAdapter;
import app.h5.viewmodel.PurchaseAgreementDialog;
import app.h5.viewmodel.LuckyUserDialog;
import guide.lib.core.paid.ui.PurchaseViewModel;
import app.vip.VipManager;
import guide.track.core.event.page.ClickEvent;
import guide.track.core.event.page.PayEvent;
import guide.track.core.event.page.ShowEvent;

import app.zenrolor.core.AdHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.clean.group.BaseBindingActivity;
import app.base.net.SdkFacade;

public final class IxdeZoActivity extends BaseBindingActivity<ActivityPaidGuideBinding> {
    /**
     * Entry source read from the intent extra "form_source". Only 0 and 1 add an extra pay-page
     * event in onGoodsClick.
     */
    public int formSource;
    /**
     * Resolved from this activity's own ViewModelStore with its default factory, and created on
     * the first getPurchaseViewModel call.
     */
    public final Lazy purchaseViewModel;
    /**
     * The current choice. It is null until goods load, is set to the first item on load and is
     * replaced on each item click. Pay and analytics code reads its id and falls back to an empty
     * string when it is null.
     */
    public VipGoods selectedGoods;
    // Pay type code: "52" = Alipay, "43" = WeChat Pay
    public String payType = "52";
    /**
     * Built once on first access through CommodityAdapterFactory; setupViews attaches it to
     * rvGoods.
     */
    public final Lazy commodityAdapter$delegate = LazyKt.lazy(CommodityAdapterFactory.INSTANCE);

    public IxdeZoActivity() {
        // The store and factory providers read the activity only when the lazy value is first
        // requested, not during construction.
        this.purchaseViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PurchaseViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));
    }

    /**
     * Accessor used by the retention dialog's confirm action to reach the binding.
     */
    public static final ViewBinding getBinding(IxdeZoActivity activity) {
        return activity.binding;
    }

    /**
     * Handler for the pay button. It does nothing until goods are selected. With the agreement box
     * unticked it shows AgreementDialog first; otherwise it goes straight to onGoodsClick.
     */
    public static final void onAgreementClick(IxdeZoActivity activity, ActivityPaidGuideBinding binding, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        VipGoods goods = activity.selectedGoods;
        if (goods != null) {
            if (!binding.ivCheck.isSelected()) {
                // Agreeing in the dialog ticks the checkbox and continues with the purchase
                final class AgreeAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        binding.ivCheck.setSelected(true);
                        // Uses the goods captured at click time, even if the selection changes
                        // while the dialog is open.
                        IxdeZoActivity.onGoodsClickStatic(activity, goods);
                    }

                    public AgreeAction() {
                        super(0);
                    }
                }
                new AgreementDialog(activity, new AgreeAction()).show();
                return;
            }
            activity.onGoodsClick(goods);
        }
    }

    /**
     * Observer for paySuccess. It reports a pay_success event labelled with the selected goods id,
     * or with an empty label when nothing is selected. The Boolean value itself is not read.
     */
    public static final void onPaySuccess(IxdeZoActivity activity, Boolean bool) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PayEvent event = new PayEvent();
        event.setEventName("pay_success");
        event.setPayType(activity.getPayTypeString());
        VipGoods goods = activity.selectedGoods;
        event.setLabel(goods != null && goods.getGoodsId() != null ? goods.getGoodsId() : "");
        event.build().report();
    }

    /**
     * Continues a purchase from the retention dialog's confirm action.
     */
    public static final void onConfirmResult(IxdeZoActivity activity, boolean z, VipGoods goods) {
        activity.startPurchase(z, goods);
    }

    /**
     * Observer for rightsResult. On true it shows a toast and finishes. The bridge call with mask
     * 1 turns z into true, so RESULT_OK is set before finishing. A null value fails the not-null
     * check.
     */
    public static final void onGetRightsResult(IxdeZoActivity activity, Boolean bool) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "success");
        if (bool.booleanValue()) {
            ToastUtils toast$default = ToastUtils.INSTANCE;
            ToastUtils.showDefault(activity, "获取权益成功", 0, 4, null);
            finishWithResult$default(activity, false, 1, null);
        }
    }

    /**
     * Bound to the agreement text in bindView; opens the VIP agreement URL in WebActivity.
     */
    public static final void onCloseClick(IxdeZoActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String url = UrlConfig.INSTANCE.getVipAgreementUrl();
        WebActivity.Companion.start(activity, url);
    }

    public static final String getPayType(IxdeZoActivity activity) {
        return activity.payType;
    }

    /**
     * Observer for payFailed. It reports pay_failed with the selected goods id, or an empty id
     * when none is selected. The failure message is sent as the reason, and a null message is sent
     * as an empty string.
     */
    public static final void onPayFailed(IxdeZoActivity activity, String str) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PayEvent event = new PayEvent();
        event.setEventName("pay_failed");
        event.setPayType(activity.getPayTypeString());
        VipGoods goods = activity.selectedGoods;
        String goodsId;
        if (goods == null || (goodsId = goods.getGoodsId()) == null) {
            goodsId = "";
        }
        event.setLabel(goodsId);
        event.setReason(str == null ? "" : str);
        event.build().report();
    }

    /**
     * Default-argument bridge: bit 0 of the mask means z was omitted and becomes true. For
     * example, mask 1 with z=false still finishes with RESULT_OK, while mask 0 passes z through
     * unchanged.
     */
    public static void finishWithResult$default(IxdeZoActivity ixdeZoActivity, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = true;
        }
        ixdeZoActivity.finishWithResult(z);
    }

    /**
     * Radio group listener that maps each pay button id to its code. Any other id leaves payType
     * as it was.
     */
    public static final void onPayTypeChanged(IxdeZoActivity activity, RadioGroup radioGroup, int i) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (i == R.id.rb_zfb_pay) {
            activity.payType = "52";
        } else if (i == R.id.rb_wx_pay) {
            activity.payType = "43";
        }
    }

    /**
     * Toggles the agreement tick. AgreementDialog's agree action and the retention confirm action
     * set it to true instead of toggling it.
     */
    public static final void onCheckboxClick(ActivityPaidGuideBinding binding, View view) {
        Intrinsics.checkNotNullParameter(binding, "$binding");
        binding.ivCheck.setSelected(!binding.ivCheck.isSelected());
    }

    /**
     * Finishes from the retention dialog's close action; passing false finishes without setting a
     * result.
     */
    public static final void onFinishCheck(IxdeZoActivity activity, boolean z) {
        activity.finishWithResult(z);
    }

    public static final PurchaseViewModel getViewModel(IxdeZoActivity activity) {
        return activity.getPurchaseViewModel();
    }

    /**
     * Observer for payCancel. It shows a cancel toast only when the value is true; a null value
     * fails the not-null check.
     */
    public static final void onCancelPay(IxdeZoActivity activity, Boolean bool) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            ToastUtils toast$default = ToastUtils.INSTANCE;
            ToastUtils.showDefault(activity, "取消支付", 0, 4, null);
        }
    }

    public static final void onGoodsClickStatic(IxdeZoActivity activity, VipGoods goods) {
        activity.onGoodsClick(goods);
    }

    /**
     * Observer for goodsList. A null or empty list is ignored, so any earlier selection stays.
     * Otherwise it reports the module as shown, selects the first item in both selectedGoods and
     * the adapter, and then updates pay-type visibility for that item.
     */
    public static final void onGoodsLoaded(IxdeZoActivity activity, List list) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        List list2 = list;
        if (list2 == null || list2.isEmpty()) {
            return;
        }
        ShowEvent showEvent = new ShowEvent();
        showEvent.setPage("commodity_module");
        showEvent.build().report();
        // Only a two-item list gets the spacing decoration; other sizes keep zero offsets.
        if (list.size() == 2) {
            activity.binding.rvGoods.addItemDecoration(activity.createItemDecoration());
        }
        Intrinsics.checkNotNullExpressionValue(list, "goodList");
        activity.selectedGoods = (VipGoods) CollectionsKt.first(list);
        activity.getCommodityAdapter().setList(list);
        activity.getCommodityAdapter().setSelectedPosition(0);
        activity.refreshSubscribeState();
    }

    /**
     * Item click listener: the selection follows the clicked row, and a row that is not VipGoods
     * clears selectedGoods. The click event is reported before the adapter highlight and the
     * pay-type visibility are updated.
     */
    public static final void onCommodityItemClick(IxdeZoActivity activity, BaseQuickAdapter<?, ?> adapter, View view, int i) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        Object obj = adapter.getData().get(i);
        if (obj instanceof VipGoods) {
            activity.selectedGoods = (VipGoods) obj;
        } else {
            activity.selectedGoods = null;
        }
        ClickEvent event = new ClickEvent();
        event.setPage("purchase_page");
        event.setElement("commodity_module");
        event.setPayType(activity.getPayTypeString());
        event.build().report();
        VipGoodsAdapter commodityAdapter;
        if (adapter instanceof VipGoodsAdapter) {
            commodityAdapter = (VipGoodsAdapter) adapter;
        } else {
            commodityAdapter = null;
        }
        if (commodityAdapter != null) {
            commodityAdapter.setSelectedPosition(i);
        }
        activity.refreshSubscribeState();
    }

    /**
     * Close button: reports a close click. VIP users finish with RESULT_OK (mask 1 forces z to
     * true); other users go through the retention flow in showExitDialog.
     */
    public static final void onCloseButton(IxdeZoActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ClickEvent event = new ClickEvent();
        event.setPage("purchase_page");
        event.setElement("close");
        event.setPayType(activity.getPayTypeString());
        event.build().report();
        if (VipManager.isVip()) {
            finishWithResult$default(activity, false, 1, null);
        } else {
            activity.showExitDialog();
        }
    }

    /**
     * Mirrors the close button for Back. It returns true for every key code, so all key events are
     * consumed here and never reach the superclass.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        if (i == KeyEvent.KEYCODE_BACK) {
            ClickEvent event1 = new ClickEvent();
            event1.setPage("purchase_page");
            event1.setElement("close");
            event1.setPayType(getPayTypeString());
            event1.build().report();
            if (VipManager.isVip()) {
                finishWithResult$default(this, false, 1, null);
            } else {
                showExitDialog();
            }
        }
        return true;
    }

    /**
     * The first call builds the adapter through the lazy delegate; later calls return the same
     * instance.
     */
    public final VipGoodsAdapter getCommodityAdapter() {
        return (VipGoodsAdapter) this.commodityAdapter$delegate.getValue();
    }

    /**
     * Confirming the dialog runs PurchaseAction with the same auto-renew flag and goods;
     * cancelling runs the no-op EmptyAction.
     */
    public final void showConfirmDialog(boolean z, VipGoods goods) {
        new PurchaseAgreementDialog(this, goods, new PurchaseAction(z, this, goods), EmptyAction.INSTANCE).show();
    }

    /**
     * Null goods does nothing in either branch, and a null goods id skips the direct payment. The
     * z flag reaches only the dialog path.
     */
    public final void startPurchase(boolean z, VipGoods goods) {
        // Flag value 1: confirm in a dialog before paying; otherwise pay right away with type "53"
        if (AdHelper.INSTANCE.getInt("SPGHMUO", 0) == 1) {
            if (goods != null) {
                showConfirmDialog(z, goods);
            }
        } else if (goods != null) {
            String goodsId = goods.getGoodsId();
            if (goodsId != null) {
                // The literal parses to 53, which is passed as the pay type whatever payType
                // holds.
                getPurchaseViewModel().pay(this, Integer.parseInt("53"), goodsId);
                return;
            }
            return;
        }
    }

    /**
     * True sets RESULT_OK (-1) before finishing; false finishes without setting a result.
     */
    public final void finishWithResult(boolean z) {
        if (z) {
            setResult(-1);
        }
        finish();
    }

    /**
     * Styles the screen from PaidGuideConfig, then sets the agreement text size, makes rvGoods a
     * horizontal list on the shared adapter and routes item clicks to onCommodityItemClick.
     */
    public final void setupViews() {
        int blackColor = ContextCompat.getColor(this, R.color.cm_ixdezo_black);
        int darkGrayColor = ContextCompat.getColor(this, R.color.cm_ixdezo_color_333333);
        int lightGrayColor = ContextCompat.getColor(this, R.color.cm_ixdezo_color_f3f3f3);
        int grayColor = ContextCompat.getColor(this, R.color.cm_ixdezo_color_999999);
        String bannerStyle = PaidGuideConfig.INSTANCE.getBannerStyle();
        switch (bannerStyle) {
            case "2":
                this.binding.ivBanner.setImageResource(R.drawable.cm_ixdezo_banner_2);
                break;
            case "3":
                this.binding.ivBanner.setImageResource(R.drawable.cm_ixdezo_banner_3);
                break;
            case "4":
                this.binding.ivBanner.setImageResource(R.drawable.cm_ixdezo_banner_4);
                break;
            case "5":
                this.binding.ivBanner.setImageResource(R.drawable.cm_ixdezo_banner_5);
                break;
            default:
                break;
        }
        // Any style other than "1" gets the light colors and the light adapter style. For example,
        // "6" keeps the default banner image but is still recolored.
        if (!Intrinsics.areEqual(bannerStyle, "1")) {
            this.binding.clContent.setBackgroundResource(R.drawable.cm_ixdezo_app_bg_top_radius_5dp);
            this.binding.tvTitle.setTextColor(blackColor);
            this.binding.tvSubtitle.setTextColor(darkGrayColor);
            this.binding.rbZfbPay.setTextColor(blackColor);
            this.binding.rbWxPay.setTextColor(blackColor);
            this.binding.layoutPayType.setBackgroundColor(lightGrayColor);
            this.binding.rbZfbPay.setButtonDrawable(R.drawable.cm_ixdezo_radio_black_apy);
            this.binding.rbWxPay.setButtonDrawable(R.drawable.cm_ixdezo_radio_black_apy);
            this.binding.tvAgreementTip.setTextColor(grayColor);
            this.binding.tvAgreement.setTextColor(grayColor);
            getCommodityAdapter().setLightStyle(true);
        }
        applyTexts();
        RecyclerView view = this.binding.rvGoods;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
        view.setLayoutManager(new LinearLayoutManager(this, 0, false));
        view.setAdapter(getCommodityAdapter());
        getCommodityAdapter().setOnItemClickListener((adapter, itemView, position) -> onCommodityItemClick(this, adapter, itemView, position));
    }

    /**
     * Registers the five LiveData observers with this activity as lifecycle owner, so the
     * callbacks run only while it is started and are removed when it is destroyed.
     */
    public final void observeViewModel() {
        getPurchaseViewModel().getGoodsList().observe(this, goodsList -> onGoodsLoaded(this, goodsList));
        getPurchaseViewModel().getRightsResult().observe(this, success -> onGetRightsResult(this, success));
        getPurchaseViewModel().getPayCancel().observe(this, cancelled -> onCancelPay(this, cancelled));
        getPurchaseViewModel().getPayFailed().observe(this, message -> onPayFailed(this, message));
        getPurchaseViewModel().getPaySuccess().observe(this, paid -> onPaySuccess(this, paid));
    }

    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new GoodsItemDecoration();
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the configured size is in dp.
     */
    public final void applyTexts() {
        int textSize = PaidGuideConfig.INSTANCE.getTipTextSize();
        this.binding.tvAgreementTip.setTextSize(1, textSize);
        this.binding.tvAgreement.setTextSize(1, textSize);
        this.binding.tvAgreementTip.setText(PaidGuideConfig.INSTANCE.getTipText());
    }

    /**
     * With no retain goods from the view model it finishes at once without a result. Otherwise it
     * shows LuckyUserDialog. Confirm ticks the agreement and buys the retain goods through
     * startPurchase, using that item's auto-renew state. Close finishes without a result.
     */
    public final void showExitDialog() {
        VipGoods goods = getPurchaseViewModel().getRetainGoods();
        if (goods == null) {
            finish();
            return;
        }
        final class ConfirmAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                boolean z = IxdeZoActivity.getViewModel(IxdeZoActivity.this).isAutoRenew(goods.getGoodsId());
                ((ActivityPaidGuideBinding) IxdeZoActivity.getBinding(IxdeZoActivity.this)).ivCheck.setSelected(true);
                IxdeZoActivity.onConfirmResult(IxdeZoActivity.this, z, goods);
            }

            public ConfirmAction() {
                super(0);
            }
        }
        final class CloseAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                IxdeZoActivity.onFinishCheck(IxdeZoActivity.this, false);
            }

            public CloseAction() {
                super(0);
            }
        }
        new LuckyUserDialog(this, goods, new ConfirmAction(), new CloseAction()).show();
    }

    /**
     * Only requests the goods; the list arrives through the goodsList observer registered in
     * observeViewModel.
     */
    public final void loadData() {
        getPurchaseViewModel().loadGoods();
    }

    public final PurchaseViewModel getPurchaseViewModel() {
        return (PurchaseViewModel) this.purchaseViewModel.getValue();
    }

    /**
     * Auto-renew goods go through startPurchase, which either shows a dialog or pays with the
     * fixed type 53 depending on the remote flag. Other goods pay right away with payType parsed
     * as an int; for example, "43" becomes 43. A subscribe_now click is reported either way. Entry
     * sources 0 and 1 each add their own pay event, and other sources add none.
     */
    public final void onGoodsClick(final VipGoods vipGoods) {
        boolean autoRenew = getPurchaseViewModel().isAutoRenew(vipGoods.getGoodsId());
        if (autoRenew) {
            startPurchase(autoRenew, vipGoods);
        } else {
            getPurchaseViewModel().pay(this, Integer.parseInt(this.payType), vipGoods.getGoodsId());
        }
        ClickEvent event = new ClickEvent();
        event.setPage("purchase_page");
        event.setElement("subscribe_now");
        event.setPayType(getPayTypeString());
        event.build().report();
        switch (formSource) {
            case 0:
                PayEvent first8h = new PayEvent();
                first8h.setEventName("first_purchase_page");
                first8h.setLabel("commodity_module");
                first8h.setPayChannel(getPayTypeString());
                first8h.build().report();
                break;
            case 1:
                PayEvent tab8h = new PayEvent();
                tab8h.setEventName("tab_purchase_page");
                tab8h.setLabel("commodity_module");
                tab8h.setPayChannel(getPayTypeString());
                tab8h.build().report();
                break;
        }
    }

    /**
     * The view and observer setup runs before loadData, so the goods list already has an attached
     * adapter to fill when the result arrives.
     */
    @Override
    public void bindView(ActivityPaidGuideBinding binding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        SdkFacade.setImmersive(this);
        SdkFacade.setFullScreen(this);
        // A missing extra gives 0, which onGoodsClick reports as first_purchase_page.
        this.formSource = getIntent().getIntExtra("form_source", 0);
        binding.tvAgreement.setText(getResources().getString(R.string.cm_ixdezo_vip_privacy_agreement));
        binding.tvPay.setText(PaidGuideConfig.INSTANCE.getButtonText());
        binding.tvPay.setOnClickListener(v -> onAgreementClick(this, binding, v));
        binding.ivClose.setOnClickListener(v -> onCloseButton(this, v));
        binding.rgPayType.setOnCheckedChangeListener((group, checkedId) -> onPayTypeChanged(this, group, checkedId));
        binding.tvAgreement.setOnClickListener(v -> onCloseClick(this, v));
        binding.ivCheck.setSelected(true);
        binding.ivCheck.setOnClickListener(v -> onCheckboxClick(binding, v));
        // Hiding the agreement views does not change the tick. The config value applied next still
        // decides whether the pay button shows AgreementDialog first.
        if (!PaidGuideConfig.INSTANCE.isAgreementVisible()) {
            binding.ivCheck.setVisibility(View.GONE);
            binding.tvAgreementTip.setVisibility(View.GONE);
            binding.tvAgreement.setVisibility(View.GONE);
        }
        // Overrides the earlier setSelected(true), so the config value decides the starting tick.
        boolean z1 = PaidGuideConfig.INSTANCE.isAgreementChecked();
        binding.ivCheck.setSelected(z1);
        setupViews();
        observeViewModel();
        loadData();
        // Before buying, unpaid users are offered one-tap sign-in.
        app.equity.rights.account.login.Call.INSTANCE.startLogin(this);
        ShowEvent showEvent = new ShowEvent();
        showEvent.setPage("purchase_page");
        showEvent.build().report();
    }

    @Override
    public ActivityPaidGuideBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates the paid guide layout without a parent view.
        ActivityPaidGuideBinding binding = ActivityPaidGuideBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        return binding;
    }

    // Auto-renew goods can only be paid with Alipay, so WeChat Pay is hidden for them
    public final void refreshSubscribeState() {
        PurchaseViewModel viewModel = getPurchaseViewModel();
        VipGoods goods = this.selectedGoods;
        String goodsId = goods != null && goods.getGoodsId() != null ? goods.getGoodsId() : "";
        if (viewModel.isAutoRenew(goodsId)) {
            this.binding.rbWxPay.setVisibility(View.GONE);
            // Checking Alipay fires the radio group listener, so payType becomes "52" as well. The
            // else branch only shows WeChat again and keeps the current choice.
            this.binding.rbZfbPay.setChecked(true);
        } else {
            this.binding.rbWxPay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Analytics label for the pay type: only "43" maps to wechat_pay. Every other code, including
     * "53", reports pay_by_alipay.
     */
    public final String getPayTypeString() {
        return Intrinsics.areEqual(this.payType, "43") ? "wechat_pay" : "pay_by_alipay";
    }
}
