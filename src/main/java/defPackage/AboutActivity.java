package defPackage;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBar;

import trade.battery.matrices.main.R;

import app.clean.core.sdk.AppIdentity;
import app.common.core.activity.ActivitySetup;
import app.common.shared.links.LinkProvider;
import app.sdk.battery.ClientInfoProvider;
import app.ui.binding.AboutUsActivityBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.splash.base.BindingActivity;

import lib.ui.core.core.ViewClickListener;

public final class AboutActivity extends BindingActivity<AboutUsActivityBinding> {

    public static final Companion Companion = new Companion(null);

    /**
     * Static handler for the privacy link span that takes the activity as an argument, so the
     * lambda in bindView passes this. The URL comes from AppIdentity for this context.
     */
    public static final void onPrivacyClick(AboutActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        WebActivity.Companion.start(this$0, AppIdentity.Companion.getInstance().getPrivacyPolicyUrl(this$0));
    }

    /**
     * Works like onPrivacyClick, but the address comes from the terms URL of LinkProvider.
     */
    public static final void onAgreementClick(AboutActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        WebActivity.Companion.start(this$0, LinkProvider.Companion.getInstance().getTermsUrl(this$0));
    }

    @Override
    public AboutUsActivityBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return AboutUsActivityBinding.inflate(inflater);
    }

    @Override
    public void bindView(AboutUsActivityBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        ActivitySetup.prepare(this);
        ActivitySetup.apply(this);
        QMUITopBar topBar = binding.toolbar;
        TextView textButton = topBar.फइ(AppUtils.getAppName());
        textButton.setTextColor(ContextCompat.getColor(this, R.color.cm_base_black));
        // sp2px has already turned 19sp into pixels, so the size is passed with COMPLEX_UNIT_PX;
        // passing it as sp would scale it a second time.
        textButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(19.0f));
        topBar.setTitleGravity(16);
        // The button returned here is used as a close control, with a black close icon and a tap
        // that finishes the activity.
        QMUIAlphaImageButton backButton = topBar.ल़बट();
        backButton.setImageResource(R.drawable.cm_base_ic_close_black);
        // Closing the screen goes through ViewClickListener instead of a plain click listener.
        backButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                AboutActivity.this.finish();
            }
        });
        binding.appIcon.setImageDrawable(AppUtils.getAppIcon());
        binding.appName.setText(AppUtils.getAppName());
        TextView versionView = binding.appVersion;
        // The version text needs the Application context; the null check throws at once if
        // getApplication() gave null.
        ClientInfoProvider infoProvider = ClientInfoProvider.INSTANCE.get();
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        versionView.setText(infoProvider.getVersionName(application));
        // SpanUtils builds one styled line in userAgreementAndPrivacyPolicy: the privacy link, a
        // plain joiner word, then the terms link. Each setter after an append styles only the
        // segment just appended, so every segment repeats its own 13sp size.
        SpanUtils spanBuilder = SpanUtils.with(binding.userAgreementAndPrivacyPolicy);
        spanBuilder.append(getString(R.string.cm_main_about_us_privacy_policy));
        // The false argument leaves the link text without an underline; a tap on it calls
        // onPrivacyClick.
        spanBuilder.setClickSpan(ContextCompat.getColor(this, R.color.cm_base_66282837), false, v -> onPrivacyClick(this, v));
        spanBuilder.setFontSize(13, true);
        // Spaces around the joiner keep it apart from both links. It gets only a foreground colour
        // and no click span, so tapping it starts nothing.
        spanBuilder.append(" " + getString(R.string.cm_main_about_us_and) + " ");
        spanBuilder.setForegroundColor(ContextCompat.getColor(this, R.color.cm_base_66282837));
        spanBuilder.setFontSize(13, true);
        spanBuilder.append(getString(R.string.cm_main_about_us_user_agreement));
        spanBuilder.setClickSpan(ContextCompat.getColor(this, R.color.cm_base_66282837), false, v -> onAgreementClick(this, v));
        spanBuilder.setFontSize(13, true);
        // Nothing appended above shows until create() applies it to the text view, so it must stay last.
        spanBuilder.create();
        TextView textView = binding.copyright;
        ClientInfoProvider provider = ClientInfoProvider.INSTANCE.get();
        textView.setText(getString(R.string.cm_main_copyright_template, provider.getAppName(this)));
    }

    /**
     * The no-argument constructor and the marker constructor both just build an instance; the
     * static Companion field holds the instance that is shown here.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The Intent carries no extras or flags, so the caller's context must be able to start an
         * activity as it is.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, AboutActivity.class));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
