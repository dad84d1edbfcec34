/*
 * Shows a non-cancelable paid-membership dialog for one VIP goods item, logging a show event in
 * onCreate and wiring its buttons to the caller's callbacks. The close icon logs a close event,
 * runs onClose and dismisses; the purchase image runs confirm, which logs a subscribe event, runs
 * onConfirm and dismisses. When the agreement checkbox is unticked, a purchase tap first opens an
 * AgreementDialog whose callback ticks the box and then confirms. FeatureFlags choose the checkbox
 * default, the footer text and its size, and can hide the checkbox, footer and service link.
 */
package app.h5.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import defPackage.WebActivity;

import trade.battery.matrices.ixdezo.R;
import trade.battery.matrices.ixdezo.api.VipGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import module.common.core.permission.dialog.ContentDialog;
import net.ads.request.params.bundle.AdRequestParams;
import net.ads.request.params.bundle.SearchArgs;
import app.config.flags.FeatureFlags;
import guide.lib.core.paid.UrlConfig;

/**
 * 付费引导的幸运用户弹窗
 */
public final class LuckyUserDialog extends ContentDialog {
    public final Context context;
    public final VipGoods vipGoods;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onClose;

    public final Context getHostContext() {
        return context;
    }

    public LuckyUserDialog(Context mContext, VipGoods vipGoods, Function0<Unit> onConfirm, Function0<Unit> onClose) {
        // inflate with a non-null root attaches the layout to that new FrameLayout and returns the
        // FrameLayout, so the wrapper is the view handed to ContentDialog; the parameter checks
        // below run only after this, since super must come first.
        super(mContext, // 上下文
                LayoutInflater.from(mContext).inflate(R.layout.cm_ixdezo_dialog_lucky_user, new FrameLayout(mContext)),
                -1,
                -1,
                0, 0F, 0, 112, null);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(vipGoods, "vipGoods");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Intrinsics.checkNotNullParameter(onClose, "onClose");


        this.context = mContext;
        this.vipGoods = vipGoods;
        this.onConfirm = onConfirm;
        this.onClose = onClose;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SearchArgs showArgs = new SearchArgs();
        showArgs.setSortOrder("buy_page_retention_popup");
        showArgs.build().track();
        // With both off, back presses and outside taps do nothing, so in this class the close icon
        // and the confirm path are the only ways out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        final TextView textTile = findViewById(R.id.tv_title);
        // Concatenation uses the price's string form, e.g. a price that prints as 9.9 gives the
        // title 获得9.9试用会员权益.
        textTile.setText("获得" + vipGoods.getPrice() + "试用会员权益");
        final TextView textPrice = findViewById(R.id.tv_price);
        textPrice.setText(String.valueOf(vipGoods.getPrice()));


        TextView tvGoodsDesc = findViewById(R.id.tv_goods_desc);
        tvGoodsDesc.setText(String.valueOf(vipGoods.getGoodsName()));

        //checkbox
        final ImageView ivCheck = this.findViewById(R.id.iv_check);
        ivCheck.setSelected(FeatureFlags.INSTANCE.isCheckedByDefault());
        ivCheck.setOnClickListener(v -> ivCheck.setSelected(!ivCheck.isSelected()));


        final ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            AdRequestParams closeParams = new AdRequestParams();
            closeParams.setPageName("buy_page_retention_popup");
            closeParams.setAction("close");
            closeParams.setSessionToken("pay_by_alipay");
            closeParams.build().track();
            onClose.invoke();
            dismiss();
        });


        final ImageView ivPerpetualUse = this.findViewById(R.id.iv_perpetual_use);
        ivPerpetualUse.setOnClickListener(v -> {
            // The checkbox state is read at tap time, so it still gates purchase when the box is
            // hidden by the auto-update flag below; while it is unticked, confirm waits for the
            // agreement callback.
            if (!ivCheck.isSelected()) {
                new AgreementDialog(this.getHostContext(), new Function0() {
                    public void agree() {
                        // Ticking the box first means a later purchase tap goes straight to
                        // confirm without the agreement dialog.
                        ivCheck.setSelected(true);
                        onAgreed(LuckyUserDialog.this);
                    }

                    @Override
                    public Object invoke() {
                        agree();
                        return Unit.INSTANCE;
                    }
                }).show();
            } else {
                confirm();
            }
        });

        final TextView tvVIP = this.findViewById(R.id.tv_vip);
        tvVIP.setOnClickListener(v -> {
            final String url = UrlConfig.INSTANCE.getServiceUrl();
            // Uses the dialog's own context here, while the agreement dialog gets the host context
            // kept from the constructor.
            WebActivity.Companion.start(this.getContext(), url);

        });

        // One flag value sets the dip size of both footer texts, e.g. 12 makes each 12dp.
        int textSize = FeatureFlags.INSTANCE.getVersionLimit();


        TextView tvContinue = findViewById(R.id.tv_continueSummary);
        tvContinue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);


        tvVIP.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        tvContinue.setText(FeatureFlags.INSTANCE.getContinueText());
        // GONE removes all three views from layout; their listeners stay attached.
        if (!FeatureFlags.INSTANCE.isAutoUpdateEnabled()) {
            ivCheck.setVisibility(View.GONE);
            tvContinue.setVisibility(View.GONE);
            tvVIP.setVisibility(View.GONE);
        }
    }

    /**
     * Static bridge the agreement callback uses to reach confirm on the outer dialog.
     */
    public static final void onAgreed(LuckyUserDialog onKeepSuccess) {
        onKeepSuccess.confirm();
    }


    public final void confirm() {
        AdRequestParams confirmParams = new AdRequestParams();
        confirmParams.setPageName("buy_page_retention_popup");
        confirmParams.setAction("subscribe_now");
        confirmParams.setSessionToken("pay_by_alipay");
        confirmParams.build().track();

        // onConfirm runs before dismiss, so the callback sees the dialog still showing.
        onConfirm.invoke();
        dismiss();
    }
}
