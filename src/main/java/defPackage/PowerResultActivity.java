/*
 * Shows the result screen after a power saving run, with the saved duration, a link to the battery
 * monitor and a back action. bindView sets up the activity, then shows or hides the time row based
 * on hideTime and the Intent's "saveTime" and "KEY_TYPE" extras. It then attaches the click
 * listeners and finally reports a "ResultPage" event. The back button and the back key both post
 * an Offset event on the default EventBus before finishing, while the monitor link opens the
 * battery monitor with the "PowerOptimization" flag.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.splash.base.BindingActivity;

import app.core.ui.toast.model.Offset;
import app.sdk.battery.BatteryMonitor;
import app.shared.privacy.callback.binding.SaveBatteryResultBinding;
import app.core.main.battery.common.DurationFormat;
import cleaner.stats.report.model.builder.EventTracker;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import app.clean.model.ScanType;
import app.common.core.activity.ActivitySetup;

import trade.battery.matrices.wp.R;

public final class PowerResultActivity
        extends BindingActivity<SaveBatteryResultBinding> {
    /**
     * When true, bindView sets the time row GONE; it defaults to false, so the row shows unless
     * the field is set before bindView runs.
     */
    public boolean hideTime;

    /**
     * Defaults used only when the Intent lacks "from_source" or "flag"; trackResultPage replaces
     * them.
     */
    public String fromSource;
    public String flag;

    public PowerResultActivity() {
        super();
        ScanType cleanType = ScanType.BIG_FILE;
        this.fromSource = "VipHomePage";
        this.flag = "Savepower";
    }

    /**
     * Passes this screen's source and the "PowerOptimization" flag, which BatteryResultActivity
     * reads to choose its app-count message.
     */
    public static final void onOptimizeClick(PowerResultActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BatteryMonitor.INSTANCE.get().startBatteryMonitorActivity(this$0, this$0.fromSource, "PowerOptimization", 0);
    }

    public static final void onBackClick(PowerResultActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.sendResultAndFinish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sendResultAndFinish();
    }

    /**
     * Posts Offset on the default EventBus, then finishes; both the back button and the back key
     * use this path.
     */
    public final void sendResultAndFinish() {
        EventBus.getDefault().post(new Offset(false, 1, 1, null));
        finish();
    }

    public final void bindClickListeners(SaveBatteryResultBinding binding) {
        binding.ivBack.setOnClickListener(view -> onBackClick(this, view));
        binding.clMonitor.setOnClickListener(view -> onOptimizeClick(this, view));
    }

    @Override
    public SaveBatteryResultBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        SaveBatteryResultBinding saveBatteryResultBinding=SaveBatteryResultBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(saveBatteryResultBinding, "inflate(layoutInflater)");
        return  saveBatteryResultBinding;
    }

    @Override
    public void bindView(SaveBatteryResultBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        ActivitySetup.prepare(this);
        ActivitySetup.apply(this);
        this.updateHeader(binding);
        if (this.hideTime) {
            View timeView = binding.tvTimeTxt;
            Intrinsics.checkNotNullExpressionValue(timeView, "binding.tvTimeTxt");
            timeView.setVisibility(8);
        } else {
            View timeView = binding.tvTimeTxt;
            Intrinsics.checkNotNullExpressionValue(timeView, "binding.tvTimeTxt");
            timeView.setVisibility(0);
            // The saveTime extra defaults to 0 when missing, in which case the text holds a
            // formatted zero duration.
            binding.tvTimeTxt.setText("共计优化 "+DurationFormat.format(getIntent().getLongExtra("saveTime", 0L)));
            String keyType = this.getIntent().getStringExtra("KEY_TYPE");
            // Only in the shown-time branch: a "power_consumption" KEY_TYPE replaces the text of
            // the description (tv_time_desc).
            if (keyType != null && Intrinsics.areEqual(keyType, "power_consumption")) {
                binding.tvTimeDesc.setText(
                        getResources().getString(R.string.cm_main_power_consumption_dis_text)
                );
            }
        }

        this.bindClickListeners(binding);
        // Runs last, after the listeners are attached; nothing in this bindView reads the flag, so
        // the order only decides when the event is sent.
        this.trackResultPage();
    }

    public final void updateHeader(SaveBatteryResultBinding binding) {

    }

    public final void trackResultPage() {
        String extra = this.getIntent().getStringExtra("from_source");
        if (extra == null) {
            extra = this.fromSource;
        }

        this.fromSource = extra;
        extra = this.getIntent().getStringExtra("flag");
        if (extra == null) {
            extra = this.flag;
        }

        this.flag = extra;
        EventTracker tracker = new EventTracker();
        tracker.recordEvent("ResultPage");
        tracker.setFlag(this.flag);
        tracker.setFromSource(this.fromSource);
        tracker.build().send();
    }

}
