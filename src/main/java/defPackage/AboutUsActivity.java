package defPackage;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUITopBar;

import trade.raptor.matrix.ui.R;

import app.ui.common.button.TopBarImageButton;
import app.ui.common.list.ListCursor;
import app.ui.common.text.TitleTextView;
import app.widget.common.base.AppIdentity;
import app.widget.common.base.SpanBuilder;
import app.widget.common.base.UnitUtil;
import app.widget.common.base.ViewClickListener;

import app.splash.base.BindingActivity;

import app.init.plugin.AppInfoProvider;
import module.ui.about.config.AgreementUrlProvider;
import app.sdk.init.view.AboutUsBinding;

import support.res.config.ResourceCompat;

public final class AboutUsActivity extends BindingActivity<AboutUsBinding> {

    @Override
    public AboutUsBinding createBinding(LayoutInflater inflater) {
        return AboutUsBinding.inflate(inflater);
    }

    @Override
    public void initView(AboutUsBinding binding, Bundle savedInstanceState) {
        // Registration and page tracking run before any view is filled in.
        ListCursor.register(this);
        ListCursor.trackPage(this);
        
        // 初始化标题栏
        initTopBar(binding);
        
        // 初始化应用信息
        initAppInfo(binding);
        
        // 初始化协议文本
        initAgreementText(binding);
        
        // 初始化版权信息
        initCopyrightInfo(binding);
    }

    private void initTopBar(AboutUsBinding binding) {
        QMUITopBar topBar = binding.topBar;
        TitleTextView titleView = topBar.setTitle(AppIdentity.getName());
        titleView.setTextColor(ResourceCompat.getColor(this, R.color.trm_ui_black));
        titleView.setTextSize(UnitUtil.sp(19f));
        topBar.setTitleGravity(Gravity.CENTER_VERTICAL);

        // The left back button shows a close icon and only finishes this activity.
        TopBarImageButton backButton = topBar.addLeftBackImageButton();
        backButton.setImageResource(R.drawable.trm_ui_ic_close_black);
        backButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
    }

    private void initAppInfo(AboutUsBinding binding) {
        AppInfoProvider appInfoProvider = AppInfoProvider.Companion.get();

        // 设置应用图标
        binding.appIcon.setImageDrawable(AppIdentity.getIcon());

        // 设置应用名称
        binding.appName.setText(AppIdentity.getName());

        // 设置版本号
        binding.versionText.setText(appInfoProvider.getVersionName(this));
    }

    private void initAgreementText(AboutUsBinding binding) {
        // Each styling call sits right after the text it belongs to, so keep every append together
        // with its styling calls when reordering.
        SpanBuilder builder = SpanBuilder.create(binding.agreementText);
        builder.append(getString(R.string.trm_ui_about_us_privacy_policy));
        builder.appendClickable(ResourceCompat.getColor(this, R.color.trm_ui_color_66282837),
                false, view -> onPrivacyPolicyClick(this, view));
        builder.setFontSize(13, true);

        // The spaces around the connector keep the two link texts from running together. The
        // connector has the same color as the links but no click handler.
        builder.append(" " + getString(R.string.trm_ui_about_us_and) + " ");
        builder.setColor(ResourceCompat.getColor(this, R.color.trm_ui_color_66282837));
        builder.setFontSize(13, true);

        builder.append(getString(R.string.trm_ui_about_us_user_agreement));
        builder.appendClickable(ResourceCompat.getColor(this, R.color.trm_ui_color_66282837),
                false, view -> onUserAgreementClick(this, view));
        builder.setFontSize(13, true);

        // Called only after all three segments have been appended.
        builder.build();

    }

    private void initCopyrightInfo(AboutUsBinding binding) {
        AppInfoProvider appInfoProvider = AppInfoProvider.Companion.get();
        // This name comes from AppInfoProvider, while the title bar and the app name label use
        // AppIdentity.getName().
        String copyrightText = getString(R.string.trm_ui_copyright_template,
                appInfoProvider.getAppName(this));
        binding.copyrightText.setText(copyrightText);
    }

    /**
     * These handlers are static and take the activity as a parameter; the lambdas above pass this.
     * Each one opens the URL from AgreementUrlProvider in WebActivity2.
     */
    public static final void onUserAgreementClick(AboutUsActivity activity, View view) {
        String agreementUrl = AgreementUrlProvider.Companion.get().getUserAgreementUrl(activity);
        WebActivity2.Companion.launch(activity, agreementUrl);
    }

    public static final void onPrivacyPolicyClick(AboutUsActivity activity, View view) {
        String privacyUrl = AgreementUrlProvider.Companion.get().getPrivacyUrl(activity);
        WebActivity2.Companion.launch(activity, privacyUrl);
    }
}
