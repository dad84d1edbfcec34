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
import app.core.common.util.toast.AttributionObservable;
import lib.ui.ktx.statusbar.ListCursor;
import lib.ui.ktx.view.ViewClickKt;
import app.analytics.core.event.builder.EventTracker;
import net.ads.request.params.bundle.AdRequestParams;

/**
 * Power-saving permission screen. It reports back through its result code: getResultOk after
 * agreement or the usage-access return, getPopupDays after close or back.
 */
public final class BatteryPermissionActivity extends BindingActivity<PowerSavingAgreementThreeBinding> {
    public static final Companion companion = new Companion(null);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 22 is handled. Any other code goes to super alone and leaves this
        // screen open.
        if (22 == requestCode) {
            // Both branches set the same OK result. They differ only in the ad load and the value
            // passed to start: 2 when usage access is granted, 1 when it is not.
            if (UsagePermissionUtils.Companion.hasUsagePermission(this)) {
                AdRequestParams adRequestParams = new AdRequestParams();
                adRequestParams.setDescription("permissionThreeActivityResult");
                adRequestParams.setSource("getUsagePermissions");
                adRequestParams.build().load();
                setResult(ResultCodes.getResultOk());
                UsagePermissionUtils.Companion.start(this, 2);
            } else {
                AttributionObservable observable = AttributionObservable.INSTANCE;
                AttributionObservable.handlers(this, "授权失败", 0, 4, null);
                UsagePermissionUtils.Companion.start(this, 1);
                setResult(ResultCodes.getResultOk());
            }

            // Runs after either branch, so the screen always closes once request 22 returns.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Same result as the close icon, so the caller sees back and close alike, and different
        // from agreement.
        setResult(ResultCodes.getPopupDays());
        finish();
    }

    @Override
    public void onViewBound(PowerSavingAgreementThreeBinding powerSavingAgreementThreeBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(powerSavingAgreementThreeBinding, "binding");
        ListCursor.setTransparentStatus(this);
        ListCursor.setLightStatusBar(this);
        EventTracker eventTracker = new EventTracker();
        eventTracker.setEvent("AllNotificationShow");
        eventTracker.setParam("Modifysystemsettingpermissions");
        eventTracker.build().report();
        // Defaults to 0 when the extra is missing. It is passed unchanged to PermissionDialog.
        int fromBatteryType = getIntent().getIntExtra("fromBatteryType", 0);

        ImageView imageView = powerSavingAgreementThreeBinding.ivClose;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivClose");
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
        // Close gives the dismissal result, matching onBackPressed.
        ViewClickKt.setOnSingleClick$default(imageView, 0L, new CloseClick(), 1, null);

        TextView textView = powerSavingAgreementThreeBinding.tvAgreeThree;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvAgreeThree");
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
                adRequestParams.setSource("Modifysystemsettingpermissions");
                adRequestParams.build().load();
                BatteryPermissionActivity activity = BatteryPermissionActivity.this;
                // The dialog's confirm callback is AgreeDialogAction, which sets the OK result and
                // finishes this activity.
                new PermissionDialog(activity, R.layout.cm_battery_monitor_power_saving_agreement_two, null,
                        new AgreeDialogAction(activity),
                        PermissionState.STATE_TWO,
                        fromBatteryType, 4, null).show();
            }

            public AgreeClick() {
                super(1);
            }
        }
        ViewClickKt.setOnSingleClick$default(textView, 0L, new AgreeClick(), 1, null);
    }

    @Override
    public PowerSavingAgreementThreeBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        PowerSavingAgreementThreeBinding inflate = PowerSavingAgreementThreeBinding.inflate(layoutInflater, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, null, false)");
        return inflate;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * getResultOk is used here as the request code, so the caller receives this screen's
         * result under that code.
         */
        public final void start(Activity activity, int i) {
            Intrinsics.checkNotNullParameter(activity, "context");
            Intent intent = new Intent(activity, BatteryPermissionActivity.class);
            // The key must match the one read in onViewBound. Otherwise the type falls back to 0.
            intent.putExtra("fromBatteryType", i);
            Unit unit = Unit.INSTANCE;
            activity.startActivityForResult(intent, ResultCodes.getResultOk());
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
