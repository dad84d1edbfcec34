/*
 * Routes the user after a battery-feature request: it either starts ValdeZaResultActivity, or asks
 * for a permission and then starts SaveBatteryActivity, and it always finishes itself. bindView
 * reads the "from_source" and "flag" extras and checks VipService state. It then either opens the
 * result screen at once or calls requestUsagePermission with a proceed callback and a finish-only
 * callback. onActivityResult (request code 14) and onResume each check write-settings permission
 * again, start SaveBatteryActivity only if it is granted, and finish either way. skipNextResume,
 * set in bindView and cleared in onResume, keeps the resume right after creation from ending the
 * activity early.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import app.valdeza.binding.EmptyRequestBinding;
import app.battery.util.WriteSettingPermissionHelper;
import app.privacy.agreement.FeatureFlags;
import app.sdk.battery.VipService;
import app.splash.base.BindingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.common.core.activity.ActivitySetup;

public final class RequestActivity extends BindingActivity<EmptyRequestBinding> {
    public static final Companion companion = new Companion(null);
    /**
     * These defaults stay in place when the launching intent has no "from_source" or "flag" extra,
     * as with createIntent.
     */
    public String fromSource = "VipHomePage";
    public String flag = "Savepower";
    // Set on creation so the first onResume is skipped; later resumes finish the activity.
    public boolean skipNextResume;

    /**
     * The anonymous Function0 callbacks use these static accessors to read the current field
     * values when they run.
     */
    public static final String accessFlag(RequestActivity requestActivity) {
        return requestActivity.flag;
    }

    public static final String accessFromSource(RequestActivity requestActivity) {
        return requestActivity.fromSource;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Only the target class is set, with no extras, so an activity started this way uses the
         * default source and flag.
         */
        public final Intent createIntent(Context context) {
            Intent intent = new Intent();
            intent.setClass(context, RequestActivity.class);
            return intent;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // android.app.Activity
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        boolean isWriteGranted = WriteSettingPermissionHelper.INSTANCE.checkWriteSettings(this);
        // Other request codes are ignored here and do not finish the activity; for code 14, both
        // branches finish.
        if (i == 14) {
            if (isWriteGranted) {
                SaveBatteryActivity.Companion.start(this, this.fromSource, this.flag);
                finish();
                return;
            }
            finish();
        }
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        // The resume right after creation is skipped. Any later resume, such as returning from a
        // settings screen, checks the permission and finishes.
        if (!this.skipNextResume) {
            if (FeatureFlags.INSTANCE.isEnabled()) {
                Log.d("RequestActivity.TAG", "onResume finish");
            }
            if (WriteSettingPermissionHelper.INSTANCE.checkWriteSettings(this)) {
                SaveBatteryActivity.Companion.start(this, this.fromSource, this.flag);
            }
            finish();
        }
        // This is cleared on every resume so that only the first one is skipped.
        this.skipNextResume = false;
    }

    @Override // app.splash.base.BindingActivity
    public EmptyRequestBinding createBinding(LayoutInflater layoutInflater) {
        EmptyRequestBinding inflate = EmptyRequestBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override // app.splash.base.BindingActivity
    public void bindView(EmptyRequestBinding emptyRequestBinding, Bundle bundle) {
        ActivitySetup.prepare(this);
        ActivitySetup.apply(this);
        readIntentExtras();
        // This is set after readIntentExtras, which may already have started a permission request,
        // so the first onResume will not finish the activity while that request is open.
        this.skipNextResume = true;
    }

    public final void readIntentExtras() {
        String stringExtra = getIntent().getStringExtra("from_source");
        if (stringExtra != null) {
            this.fromSource = stringExtra;
        }
        String stringExtra2 = getIntent().getStringExtra("flag");
        if (stringExtra2 != null) {
            this.flag = stringExtra2;
        }
        // For "Batterycharg" the charge cool-down and its start time decide; any other flag uses the
        // power-saving cool-down and its start.
        VipService vipService = VipService.INSTANCE.get();
        // For example, with flag "Savepower" this reads isPowerSaving() and getStartTime(). With
        // "Batterycharg" it reads isRenewable() and getChargeTime().
        boolean isRenewable = Intrinsics.areEqual(this.flag, "Batterycharg") ? vipService.isRenewable() : vipService.isPowerSaving();
        long startTime = Intrinsics.areEqual(this.flag, "Batterycharg") ? vipService.getChargeTime() : vipService.getStartTime();
        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.d("RequestActivity.TAG", "optLogShow coldTime->" + isRenewable + " spTime ->" + startTime);
        }
        // Worked cases: startTime 0 asks for permission. startTime 5000 with isRenewable true
        // opens the result screen. startTime 5000 with isRenewable false also asks for permission,
        // using the same callbacks as this branch.
        if (startTime <= 0) {
            WriteSettingPermissionHelper.INSTANCE.requestUsagePermission(this, this.flag, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The source and flag are read when the callback runs, not when it is created.
                    SaveBatteryActivity.Companion.start(RequestActivity.this, accessFromSource(RequestActivity.this), accessFlag(RequestActivity.this));
                    RequestActivity.this.finish();
                    return Unit.INSTANCE;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (FeatureFlags.INSTANCE.isEnabled()) {
                        Log.d("RequestActivity.TAG", "doRefuse finish");
                    }
                    // The second callback, which logs "doRefuse", only finishes and launches
                    // nothing.
                    RequestActivity.this.finish();
                    return Unit.INSTANCE;
                }
            });
        } else if (startTime > 0 && isRenewable) {
            // The activity finishes right after launching, so no permission is requested on this
            // path.
            ValdeZaResultActivity.companion.start(this, this.fromSource, this.flag, 0, true, false, 0L);
            finish();
        } else {
            WriteSettingPermissionHelper.INSTANCE.requestUsagePermission(this, this.flag, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    SaveBatteryActivity.Companion.start(RequestActivity.this, accessFromSource(RequestActivity.this), accessFlag(RequestActivity.this));
                    RequestActivity.this.finish();
                    return Unit.INSTANCE;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (FeatureFlags.INSTANCE.isEnabled()) {
                        Log.d("RequestActivity.TAG", "doRefuse finish");
                    }
                    RequestActivity.this.finish();
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
