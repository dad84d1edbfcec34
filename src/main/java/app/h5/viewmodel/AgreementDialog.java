/*
 * Shows a dialog that the user can only close with its two buttons, and whose text holds two links
 * to the membership agreements. When the dialog is created it sends a SearchArgs request, turns
 * off cancelling, builds the styled link text and wires up both buttons. Refuse only dismisses the
 * dialog. Agree dismisses it and then runs onConfirm. Each link click goes through a static helper
 * to openAgreement, which starts WebActivity with the agreement URL.
 */
package app.h5.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import net.ads.request.params.bundle.SearchArgs;
import guide.lib.core.paid.UrlConfig;
import module.common.core.permission.dialog.ContentDialog;
import defPackage.WebActivity;

import com.blankj.utilcode.util.SpanUtils;
import com.common.util.ext.ViewExt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import trade.battery.matrices.ixdezo.R;

public final class AgreementDialog extends ContentDialog {

    /**
     * Run only by the agree button, after the dialog is dismissed; refusing never calls it.
     */
    public final Function0<Unit> onConfirm;

    public AgreementDialog(Context mContext, Function0<Unit> onConfirm) {
        // Because a non-null root is passed, inflate attaches the layout to the new FrameLayout
        // and returns that FrameLayout, so the wrapper is what becomes the dialog's content.
        super(mContext, LayoutInflater.from(mContext).inflate(R.layout.cm_ixdezo_dialog_agreement_default_check, new FrameLayout(mContext)), -1, -1, 0, 0.0f, 0, 112, null);
        this.onConfirm = onConfirm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchArgs searchArgs = new SearchArgs();
        // The SearchArgs is built and async() is called on each onCreate, so a request goes out
        // every time the dialog is created.
        searchArgs.setSortOrder("buy_page_retention_popup");
        searchArgs.build().async();
        // With both calls, touching outside the dialog and pressing back do nothing, so the
        // buttons are the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Both agreement links in the text open the same page from UrlConfig.getVipAgreementUrl().
        SpanUtils.with(this.<TextView>findViewById(R.id.tv_des))
                .append("请确保您已阅读并同意")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.cm_ixdezo_black))
                .setFontSize(16, true)
                .append("《会员协议》")
                .setClickSpan(ContextCompat.getColor(getContext(), R.color.cm_ixdezo_color_0886E9), false, (v) -> onMembershipClick(this, v))
                .setFontSize(16, true)
                .append("和")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.cm_ixdezo_black))
                .setFontSize(16, true)
                .append("《自动续费协议》")
                .setClickSpan(ContextCompat.getColor(getContext(), R.color.cm_ixdezo_color_0886E9), false, (v) -> onAutoRenewClick(this, v))
                .setFontSize(16, true)
                .create();

        ViewExt.throttleClick(this.<TextView>findViewById(R.id.tv_refuse), 0L, new Function1() {
            @Override
            public Object invoke(Object o) {
                this.onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                // Refusing just closes the dialog, and the confirm callback is not run.
                dismiss();
            }
        }, 1, null);
        ViewExt.throttleClick(this.<TextView>findViewById(R.id.tv_agree), 0L, new Function1() {
            @Override
            public Object invoke(Object o) {
                this.onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                // The dialog is dismissed first and only then is the callback invoked.
                dismiss();
                onConfirm.invoke();
            }
        }, 1, null);
    }

    /**
     * Both helpers ignore the clicked view and call openAgreement, so the two spans differ only in
     * their text.
     */
    public static final void onAutoRenewClick(AgreementDialog this_apply, View it) {
        this_apply.openAgreement();
    }

    public static final void onMembershipClick(AgreementDialog this_apply, View it) {
        this_apply.openAgreement();
    }

    public final void openAgreement() {
        // The URL is read from UrlConfig on every click instead of being kept in the dialog.
        String agreementUrl = UrlConfig.INSTANCE.getVipAgreementUrl();
        WebActivity.Companion companion = WebActivity.Companion;
        // Opens the page from the dialog's (activity) context: an application context cannot
        // start an activity without a new task.
        Context context = getContext();
        companion.start(context, agreementUrl);
    }
}
