/*
 * Shows a usage-permission agreement screen and reports back to its launcher through result codes.
 * Companion.start opens it for a result with a fromBatteryType extra, and bindView logs a show
 * event and wires a close icon and an agree button through clickThrottle. Closing or pressing back
 * returns the getPopupDays result. Agreeing logs a click request and opens a PermissionDialog
 * whose confirm path returns OK. A later onActivityResult with request code 22 stores whether
 * usage permission was granted and finishes with OK in both cases.
 */
package defPackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import trade.battery.matrices.batterymonitor.R;

import app.splash.base.BindingActivity;
import app.batterymonitor.databinding.PowerSavingAgreementThreeBinding;
import app.battery.monitor.dialog.PermissionDialog;
import app.battery.monitor.dialog.PermissionState;
import app.core.common.battery.result.ResultCodes;
import app.permission.usage.UsagePermissionUtils;
import app.util.common.ToastUtils;
import app.common.core.activity.ActivitySetup;
import app.clean.group.ViewClickKt;
import app.analytics.core.event.builder.EventTracker;
import net.ads.request.params.bundle.AdRequestParams;

public final class BatteryPermissionActivity extends BindingActivity<PowerSavingAgreementThreeBinding> {
    public static final Companion companion = new Companion(null);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 22 is handled; other codes get just the superclass handling, and the
        // activity stays open.
        if (22 == requestCode) {
            // Granted: logs a permissionThreeActivityResult request and saves usage state 2.
            // Denied: shows a short toast and saves state 1. Both set the OK result, so the caller
            // cannot tell the outcomes apart from the result code alone.
            if (UsagePermissionUtils.INSTANCE.hasUsagePermission(this)) {
                AdRequestParams adRequestParams = new AdRequestParams();
                adRequestParams.setDescription("permissionThreeActivityResult");
                adRequestParams.setFromSource("getUsagePermissions");
                adRequestParams.build().request();
                setResult(ResultCodes.getResultOk());
                UsagePermissionUtils.INSTANCE.saveUsageState(this, 2);
            } else {
                ToastUtils.showDefault(this, "授权失败", 0, 4, null);
                UsagePermissionUtils.INSTANCE.saveUsageState(this, 1);
                setResult(ResultCodes.getResultOk());
            }

            // Finishing after either branch closes the screen once the permission round trip ends.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is treated the same as the close icon: it returns getPopupDays instead of OK.
        setResult(ResultCodes.getPopupDays());
        finish();
    }

    @Override
    public void bindView(PowerSavingAgreementThreeBinding powerSavingAgreementThreeBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(powerSavingAgreementThreeBinding, "binding");
        ActivitySetup.prepare(this);
        ActivitySetup.apply(this);
        EventTracker eventTracker = new EventTracker();
        eventTracker.trackEvent("AllNotificationShow");
        eventTracker.trackAction("Modifysystemsettingpermissions");
        eventTracker.build();
        // fromBatteryType defaults to 0 when the launcher put no extra; it is passed unchanged
        // into the PermissionDialog.
        int fromBatteryType = getIntent().getIntExtra("fromBatteryType", 0);

        ImageView imageView = powerSavingAgreementThreeBinding.closeIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivClose");
        // Close handler: sets the getPopupDays result and finishes, matching onBackPressed.
        final class CloseClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                BatteryPermissionActivity.this.setResult(ResultCodes.getPopupDays());
                BatteryPermissionActivity.this.finish();
            }

            public CloseClick() {
                super(1);
            }
        }
        ViewClickKt.clickThrottle(imageView, 0L, new CloseClick(), 1, null);

        TextView textView = powerSavingAgreementThreeBinding.agreeThree;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvAgreeThree");
        // Agree handler: logs an AllNotificationClick request, then leaves the final result to the
        // dialog's confirm or refuse callback, so the activity stays open while the dialog shows.
        final class AgreeClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AdRequestParams adRequestParams = new AdRequestParams();
                adRequestParams.setDescription("AllNotificationClick");
                adRequestParams.setFromSource("Modifysystemsettingpermissions");
                adRequestParams.build().request();
                BatteryPermissionActivity activity = BatteryPermissionActivity.this;
                // The dialog's confirm callback is AgreeDialogAction, which sets the OK result and
                // finishes this activity; refusing gives the dismissal result, as close does.
                new PermissionDialog(activity, R.layout.cm_battery_monitor_power_saving_agreement_two,
                        new AgreeDialogAction(activity),
                        () -> {
                            activity.setResult(ResultCodes.getPopupDays());
                            activity.finish();
                            return Unit.INSTANCE;
                        },
                        PermissionState.STATE_TWO,
                        fromBatteryType).show();
            }

            public AgreeClick() {
                super(1);
            }
        }
        ViewClickKt.clickThrottle(textView, 0L, new AgreeClick(), 1, null);
    }

    @Override
    public PowerSavingAgreementThreeBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with a null parent and attachToParent false, so the root view is not added to
        // any container here.
        PowerSavingAgreementThreeBinding inflate = PowerSavingAgreementThreeBinding.inflate(layoutInflater, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, null, false)");
        return inflate;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Launches the screen for a result, passing i as the fromBatteryType extra that bindView
         * reads back; the request code used is ResultCodes.getResultOk().
         */
        public final void start(Activity activity, int i) {
            Intrinsics.checkNotNullParameter(activity, "context");
            Intent intent = new Intent(activity, BatteryPermissionActivity.class);
            intent.putExtra("fromBatteryType", i);
            Unit unit = Unit.INSTANCE;
            activity.startActivityForResult(intent, ResultCodes.getResultOk());
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
