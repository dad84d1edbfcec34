package defPackage;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import trade.battery.matrices.base.R$color;
import trade.battery.matrices.base.R$drawable;
import trade.battery.matrices.main.R$string;

import app.base.common.about.databinding.ActivityAboutBinding;
import app.base.common.service.AppInfoProvider;
import app.feature.core.config.UrlConfig;

import compat.content.res.ColorCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.splash.base.BindingActivity;

import ui.common.base.util.AppInfo;
import ui.common.base.util.DisplayUtils;
import ui.common.base.util.SingleClickListener;
import ui.common.base.util.SpanBuilder;
import ui.kit.core.button.TopBarImageButton;
import ui.kit.core.text.BaseWorker;
import ui.kit.core.util.ListCursor;

public final class AboutActivity extends BindingActivity<ActivityAboutBinding> {

    public static final Companion Companion = new Companion(null);

    /**
     * Static click handler that opens the privacy policy page in WebActivity, with the URL
     * resolved for this activity.
     */
    public static final void onPrivacyClick(AboutActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        WebActivity.Companion.start(this$0, UrlConfig.Companion.getInstance().getPrivacyPolicyUrl(this$0));
    }

    public static final void onAgreementClick(AboutActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        WebActivity.Companion.start(this$0, UrlConfig.Companion.getInstance().getUserAgreementUrl(this$0));
    }

    @Override
    public ActivityAboutBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ActivityAboutBinding.inflate(inflater);
    }

    @Override
    public void onBind(ActivityAboutBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        ListCursor.setupWindow(this);
        ListCursor.setupToolbar(this);
        QMUITopBar topBar = binding.topBar;
        BaseWorker textButton = topBar.फइ(AppInfo.getName());
        textButton.setTextColor(ColorCompat.getColor(this, R$color.cm_base_black));
        textButton.setTextSize(DisplayUtils.toPx(19.0f));
        // 16 is Gravity.CENTER_VERTICAL.
        topBar.setTitleGravity(16);
        TopBarImageButton backButton = topBar.ल़बट();
        backButton.setImageResource(R$drawable.cm_base_ic_close_black);
        // Closing the screen goes through SingleClickListener instead of a plain click listener.
        backButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                AboutActivity.this.finish();
            }
        });
        binding.ivLogo.setImageDrawable(AppInfo.getIcon());
        binding.tvName.setText(AppInfo.getName());
        TextView versionView = binding.tvVersion;
        AppInfoProvider infoProvider = AppInfoProvider.Companion.getInstance();
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        versionView.setText(infoProvider.getVersionText(application));
        SpanBuilder spanBuilder = SpanBuilder.from(binding.tvPolicy);
        // The policy line is built in order from three segments: policy link, separator, agreement
        // link. Each click, color and size call styles the segment appended just before it.
        spanBuilder.append(getString(R$string.cm_main_about_us_privacy_policy));
        spanBuilder.click(ColorCompat.getColor(this, R$color.cm_base_66282837), false, v -> onPrivacyClick(this, v));
        spanBuilder.setSize(13, true);
        // The separator gets color but no click, so only the two names open a page.
        spanBuilder.append(" " + getString(R$string.cm_main_about_us_and) + " ");
        spanBuilder.color(ColorCompat.getColor(this, R$color.cm_base_66282837));
        spanBuilder.setSize(13, true);
        spanBuilder.append(getString(R$string.cm_main_about_us_user_agreement));
        spanBuilder.click(ColorCompat.getColor(this, R$color.cm_base_66282837), false, v -> onAgreementClick(this, v));
        spanBuilder.setSize(13, true);
        // Nothing appended above shows until build() applies it to tvPolicy, so it must stay last.
        spanBuilder.build();
        TextView textView = binding.tvCopyright;
        AppInfoProvider provider = AppInfoProvider.Companion.getInstance();
        textView.setText(getString(R$string.cm_main_copyright_template, provider.getVersion(this)));
    }

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, AboutActivity.class));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
