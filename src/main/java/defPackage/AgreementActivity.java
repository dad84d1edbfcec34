/*
 * Runs an agreement screen that is started for a result and reports a write-settings permission
 * outcome back to its caller. Companion.start launches it with request code 14 and a flag extra,
 * which bindView copies into the flag field. bindView also logs a show event and wires throttled
 * close and agree buttons; the agree button opens a NotificationPermissionDialog that finishes the
 * activity through AgreementActivity$2$1. For request codes 32 or 33, onActivityResult checks the
 * write-settings permission, stores the write state, returns result code 14 with has_permission
 * and flag, and finishes.
 */
package defPackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import trade.battery.matrices.valdeza.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.ads.request.params.bundle.AdRequestParams;
import app.analytics.core.event.builder.EventTracker;
import module.common.core.permission.state.State;
import app.util.common.ToastUtils;
import app.valdeza.binding.AgreementThreeBinding;
import app.ui.permission.NotificationPermissionDialog;
import app.battery.util.WriteSettingPermissionHelper;
import app.splash.base.BindingActivity;
import app.common.core.activity.ActivitySetup;
import app.clean.group.ViewClickKt;

public final class AgreementActivity extends BindingActivity<AgreementThreeBinding> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * This value is echoed back in the result Intent. bindView replaces it only when the launching
     * Intent carries a non-null "flag" extra, so a missing extra keeps "Savepower".
     */
    public String flag = "Savepower";

    public static final class Companion {
        public Companion() {
        }

        /**
         * Uses startActivityForResult with request code 14, so the caller's onActivityResult
         * receives whatever result this activity sets; both arguments are checked as non-null.
         */
        public final void start(Activity activity, String str) {
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(str, "flag");
            Intent intent = new Intent(activity, AgreementActivity.class);
            intent.putExtra("flag", str);
            activity.startActivityForResult(intent, 14);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /** For Kotlin callers, which see the nested class and not the field under the name Companion. */
    public static void start(Activity activity, String flag) {
        Companion.start(activity, flag);
    }

    @Override
    public void bindView(AgreementThreeBinding binding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // prepare runs before apply, and both run before any view is wired.
        ActivitySetup.prepare(this);
        ActivitySetup.apply(this);
        // Builds one analytics event with a show name and an action name, then completes it
        // through the chained build() calls.
        EventTracker eventTracker = new EventTracker();
        eventTracker.trackEvent("AllNotificationShow");
        eventTracker.trackAction("Modifysystemsettingpermissions");
        eventTracker.build().build();
        ImageView imageView = binding.closeButton;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivClose");
        // Handles taps on the close icon by finishing without a setResult call, so the caller gets
        // the default canceled result.
        final class CloseClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AgreementActivity.this.finish();
            }

            public CloseClickListener() {
                super(1);
            }
        }
        ViewClickKt.clickThrottle(imageView, ViewClickKt.DEFAULT_INTERVAL_MS, new CloseClickListener());
        // The flag is read during bindView, so it is set before any button tap or permission
        // result can build a result Intent.
        String stringExtra = getIntent().getStringExtra("flag");
        if (stringExtra != null) {
            this.flag = stringExtra;
        }
        TextView textView = binding.tvAgreeThree;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvAgreeThree");
        // Handles taps on the agree text; this path sets no result itself.
        final class AgreeClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            // Shows the second agreement dialog; the activity finishes when it is dismissed
            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                int layoutId = R.layout.cm_battery_save_agreement_two;
                State state = State.STATE_TWO;
                AgreementActivity activity = AgreementActivity.this;
                // The dialog receives the activity as context, the second agreement layout, a null
                // third argument, the finishing callback and STATE_TWO.
                new NotificationPermissionDialog(activity, layoutId, null, new AgreementActivity$2$1(activity),
                        state).show();
            }

            public AgreeClickListener() {
                super(1);
            }
        }
        ViewClickKt.clickThrottle(textView, ViewClickKt.DEFAULT_INTERVAL_MS, new AgreeClickListener());
    }

    @Override
    public AgreementThreeBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent and without attaching, so the returned binding's root is
        // detached.
        AgreementThreeBinding binding = AgreementThreeBinding.inflate(layoutInflater, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, null, false)");
        return binding;
    }

    @Override
    public void onBackPressed() {
        // Finishes straight away without calling super and without setting a result.
        finish();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // super runs first, so the base class sees every result, including those the filter below
        // ignores.
        super.onActivityResult(i, i2, intent);
        // Request codes 32 and 33 (WriteSettingPermissionHelper asks with 33 for flags other than
        // "Savepower") are handled. Any other result leaves this activity open and unchanged.
        if (i == 32 || i == 33) {
            // On success, two permission-result markers go into one ad request,
            // has_permission=true and the flag are returned, and write state 2 is stored.
            if (WriteSettingPermissionHelper.INSTANCE.checkWriteSettings(this)) {
                AdRequestParams adRequestParams = new AdRequestParams();
                adRequestParams.permissionThreeActivityResult("permissionThreeActivityResult");
                adRequestParams.getUsagePermissions("getUsagePermissions");
                adRequestParams.build().build();
                Intent intent2 = new Intent();
                intent2.putExtra("has_permission", true);
                intent2.putExtra("flag", this.flag);
                Unit unit = Unit.INSTANCE;
                // Both branches use result code 14, so only the has_permission extra tells success
                // from failure.
                setResult(14, intent2);
                WriteSettingPermissionHelper.INSTANCE.setWriteState(this, 2);
            } else {
                // On failure, a short default toast is shown, write state 1 is stored, and
                // has_permission=false is returned with the flag.
                ToastUtils.showDefault(this, "\u6388\u6743\u5931\u8d25", 0, 4, null);
                WriteSettingPermissionHelper.INSTANCE.setWriteState(this, 1);
                Intent intent3 = new Intent();
                intent3.putExtra("has_permission", false);
                intent3.putExtra("flag", this.flag);
                Unit unit2 = Unit.INSTANCE;
                setResult(14, intent3);
            }
            // Both branches reach this call, so a 32 or 33 result always closes the activity after
            // setting result code 14.
            finish();
        }
    }
}
