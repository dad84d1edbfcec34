package defPackage;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBar;

import trade.raptor.matrix.ui.R;

import app.clean.core.sdk.AppIdentity;
import app.common.core.activity.ActivitySetup;
import app.common.shared.links.LinkProvider;
import app.sdk.battery.ClientInfoProvider;
import app.ui.binding.AboutUsActivityBinding;

import app.splash.base.BindingActivity;

import lib.ui.core.core.ViewClickListener;

public final class AboutUsActivity extends BindingActivity<AboutUsActivityBinding> {

    @Override
    public AboutUsActivityBinding createBinding(LayoutInflater inflater) {
        return AboutUsActivityBinding.inflate(inflater);
    }

    @Override
    public void bindView(AboutUsActivityBinding binding, Bundle savedInstanceState) {
        // The status bar is set up before any view is filled in.
        ActivitySetup.prepare(this);
        ActivitySetup.apply(this);
        
        // 初始化标题栏
        initTopBar(binding);
        
        // 初始化应用信息
        initAppInfo(binding);
        
        // 初始化协议文本
        initAgreementText(binding);
        
        // 初始化版权信息
        initCopyrightInfo(binding);
    }

    /**
     * The title shows the app name at 19sp in black, centred vertically. The left back button
     * carries a close icon and calls finish(), so it ends this screen rather than moving back
     * within it.
     */
    private void initTopBar(AboutUsActivityBinding binding) {
        QMUITopBar topBar = binding.toolbar;
        TextView titleView = topBar.setTitle(AppUtils.getAppName());
        titleView.setTextColor(ContextCompat.getColor(this, R.color.trm_ui_black));
        titleView.setTextSize(19f);
        topBar.setTitleGravity(Gravity.CENTER_VERTICAL);

        QMUIAlphaImageButton backButton = topBar.addLeftBackImageButton();
        backButton.setImageResource(R.drawable.trm_ui_ic_close_black);
        backButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
    }

    private void initAppInfo(AboutUsActivityBinding binding) {
        ClientInfoProvider appInfoProvider = ClientInfoProvider.INSTANCE.get();

        // 设置应用图标
        binding.appIcon.setImageDrawable(AppUtils.getAppIcon());

        // 设置应用名称
        binding.appName.setText(AppUtils.getAppName());

        // 设置版本号
        binding.appVersion.setText(appInfoProvider.getVersionName(this));
    }

    private void initAgreementText(AboutUsActivityBinding binding) {
        // Builds the privacy-policy-and-agreement sentence as one styled text. Each setter styles
        // the piece appended just before it, so every append must come before its setters. Both
        // link pieces get a click span with underline turned off, in the same grey as the plain
        // connector, and all three pieces are 13sp. The final create() writes the result into the
        // TextView.
        SpanUtils builder = SpanUtils.with(binding.userAgreementAndPrivacyPolicy);
        builder.append(getString(R.string.trm_ui_about_us_privacy_policy));
        builder.setClickSpan(ContextCompat.getColor(this, R.color.trm_ui_color_66282837),
                false, view -> onPrivacyPolicyClick(this, view));
        builder.setFontSize(13, true);

        // The connector word is padded with a space on each side so it does not run into the two
        // link texts around it.
        builder.append(" " + getString(R.string.trm_ui_about_us_and) + " ");
        builder.setForegroundColor(ContextCompat.getColor(this, R.color.trm_ui_color_66282837));
        builder.setFontSize(13, true);

        builder.append(getString(R.string.trm_ui_about_us_user_agreement));
        builder.setClickSpan(ContextCompat.getColor(this, R.color.trm_ui_color_66282837),
                false, view -> onUserAgreementClick(this, view));
        builder.setFontSize(13, true);

        builder.create();

    }

    private void initCopyrightInfo(AboutUsActivityBinding binding) {
        ClientInfoProvider appInfoProvider = ClientInfoProvider.INSTANCE.get();
        // This name comes from ClientInfoProvider, while the title bar and the app name label use
        // AppUtils.getAppName().
        String copyrightText = getString(R.string.trm_ui_copyright_template,
                appInfoProvider.getAppName(this));
        binding.copyright.setText(copyrightText);
    }

    /**
     * These handlers are static and take the activity as a parameter; the lambdas above pass this.
     * Each one opens the page's URL in WebActivity.
     */
    public static final void onUserAgreementClick(AboutUsActivity activity, View view) {
        // The terms URL is looked up on each tap, with the activity passed as context, and then
        // handed straight to WebActivity.
        String agreementUrl = LinkProvider.Companion.getInstance().getTermsUrl(activity);
        WebActivity.Companion.start(activity, agreementUrl);
    }

    public static final void onPrivacyPolicyClick(AboutUsActivity activity, View view) {
        // The privacy URL is likewise looked up on each tap, but from AppIdentity rather than
        // LinkProvider.
        String privacyUrl = AppIdentity.Companion.getInstance().getPrivacyPolicyUrl(activity);
        WebActivity.Companion.start(activity, privacyUrl);
    }
}
