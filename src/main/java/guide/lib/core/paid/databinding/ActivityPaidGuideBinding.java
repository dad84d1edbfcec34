package guide.lib.core.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.ixdezo.R;

/** View binding for the paywall layout cm_ixdezo_activity_paid_guide. */
public final class ActivityPaidGuideBinding implements ViewBinding {
    private final View root;
    public final View clContent;
    public final ImageView ivBanner;
    public final ImageView ivClose;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final RecyclerView rvGoods;
    public final View layoutPayType;
    public final RadioGroup rgPayType;
    public final RadioButton rbZfbPay;
    public final RadioButton rbWxPay;
    public final ImageView ivCheck;
    public final TextView tvAgreementTip;
    public final TextView tvAgreement;
    public final TextView tvPay;

    private ActivityPaidGuideBinding(View root) {
        this.root = root;
        clContent = root.findViewById(R.id.cl_content);
        ivBanner = root.findViewById(R.id.iv_banner);
        ivClose = root.findViewById(R.id.iv_close);
        tvTitle = root.findViewById(R.id.tv_title);
        tvSubtitle = root.findViewById(R.id.tv_subtitle);
        rvGoods = root.findViewById(R.id.rv_goods);
        layoutPayType = root.findViewById(R.id.layout_pay_type);
        rgPayType = root.findViewById(R.id.rg_pay_type);
        rbZfbPay = root.findViewById(R.id.rb_zfb_pay);
        rbWxPay = root.findViewById(R.id.rb_wx_pay);
        ivCheck = root.findViewById(R.id.iv_check);
        tvAgreementTip = root.findViewById(R.id.tv_agreement_tip);
        tvAgreement = root.findViewById(R.id.tv_agreement);
        tvPay = root.findViewById(R.id.tv_pay);
    }

    public static ActivityPaidGuideBinding inflate(LayoutInflater inflater) {
        return new ActivityPaidGuideBinding(inflater.inflate(R.layout.cm_ixdezo_activity_paid_guide, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
