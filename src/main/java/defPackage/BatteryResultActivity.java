/*
 * Shows the result screen that follows a battery saving, power optimization or file cleanup flow.
 * Callers use start or Launcher.launch, which pack the flag, source, saved time, app count and an
 * optional Background into the Intent. bindView reads these back in a set order: trackResultPage
 * first copies the flag and source into fields, then a switch on the flag picks the title, icon
 * and value text. The battery flags show a duration, while the cleanup flags pass saveTime to
 * formatSize and hide the time row. The close button only finishes, while the back key also posts
 * an Offset event on the default EventBus.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Random;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import app.splash.base.BindingActivity;
import app.common.core.activity.ActivitySetup;
import app.util.common.FileSizeFormatKt;

import battery.config.Background;
import battery.config.ColorBackground;
import battery.config.ColorResBackground;
import battery.config.DrawableResBackground;
import app.core.ui.toast.model.Offset;
import app.shared.privacy.callback.binding.CommonResultBinding;
import app.core.main.battery.common.DurationFormat;
import cleaner.stats.report.model.builder.EventTracker;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import power.data.PowerSaveData;

import trade.battery.matrices.wp.R;

public final class BatteryResultActivity
        extends BindingActivity<CommonResultBinding> {
    /**
     * Single Launcher instance that start delegates to; the constructor argument is ignored.
     */
    public static final Launcher Companion = new Launcher(null);

    /**
     * The entry SaveBatteryActivity2 and CommonCleaningActivity call; config may be null.
     */
    public static void start(Context context, long time, int runningAppSize, String fromSource,
            String flag, Background config) {
        Companion.launch(context, time, runningAppSize, fromSource, flag, config);
    }

    /**
     * Depending on flag, either a saved duration (battery flags) or a value passed to formatSize
     * (cleanup flags).
     */
    public long saveTime;

    /**
     * App count from the "runningAppSize" extra; 0 selects the already-optimized message in the
     * PowerOptimization branch.
     */
    public int runningAppSize;
    /**
     * Defaults kept only when the Intent lacks the matching extra, because trackResultPage
     * overwrites both fields.
     */
    public String fromSource;
    public String flag;

    public BatteryResultActivity() {
        super();
        this.fromSource = "VipHomePage";
        this.flag = "Savepower";
    }

    /**
     * Close button handler; it finishes without posting the Offset event that the back key sends.
     */
    public static final void onCloseClick(BatteryResultActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sendResultAndFinish();
    }


    /**
     * Maps each of the three Background subtypes to a Drawable: a raw color int, a color resource
     * resolved against this context, or a drawable resource. Any other subtype throws
     * NoWhenBranchMatchedException, so a new subtype needs its own branch here.
     */
    public final Drawable createBackground(Background config) {
        if (config instanceof ColorBackground) {
            return new ColorDrawable(((ColorBackground) config).getColor());
        } else if (config instanceof ColorResBackground) {
            return new ColorDrawable(ContextCompat.getColor(this,
                    ((ColorResBackground) config).getColorRes()
            ));
        } else if (config instanceof DrawableResBackground) {
            return AppCompatResources.getDrawable(this,
                    ((DrawableResBackground) config).getDrawableRes()
            );
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Shared layout for all five cleanup flags: the value text shows saveTime through formatSize,
     * the label gets fixed text and the time row is set GONE. As a result, the duration text that
     * bindView writes at its end stays hidden for these flags.
     */
    public final void showCommonTitle() {
        ((CommonResultBinding)binding).valueText.setText(
                FileSizeFormatKt.formatSize(saveTime)
        );
        ((CommonResultBinding)binding).labelText.setText(
                "共清理垃圾"
        );
        View timeView = ((CommonResultBinding)binding).timeTxt;
        Intrinsics.checkNotNullExpressionValue(timeView, "_binding.tvTimeTxt");
        timeView.setVisibility(8);
    }

    // Returns a random value between the two bounds, both inclusive, in either order.
    public final int randomInRange(int min, int max) {
        // Equal bounds return early without creating a Random.
        if (min == max) {
            return min;
        } else {
            int rangeMin = Math.min(min, max);
            int rangeMax = Math.max(min, max);
            // Example: bounds 40 and 20 give rangeMin 20 and rangeMax 40, so nextInt(21) yields
            // 0..20 and the result falls in 20..40.
            return (new Random()).nextInt(rangeMax - rangeMin + 1) + rangeMin;
        }
    }

    /**
     * Reads flag and source from the Intent, falling back to the current field values when an
     * extra is absent, and stores them in the fields. It then sends a "ResultPage" event carrying
     * both; bindView relies on this having run before it switches on flag.
     */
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

    @Override
    public void bindView(CommonResultBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        ActivitySetup.prepare(this);
        // The Background arrives as a Parcelable extra; when it is absent, the layout keeps its
        // own background.
        Background config = null;
        Intent intent = this.getIntent();
        if (intent != null) {
            config = (Background)intent.getParcelableExtra("Battery Configuration");
        }

        if (config != null) {
            binding.contentLayout.setBackground(this.createBackground(config));
        }

        binding.backButton.setOnClickListener(view -> onCloseClick(this, view));
        // Must run before the switch below, because it loads the Intent's flag into this.flag;
        // without it every launch would take the "Savepower" branch.
        this.trackResultPage();
        this.saveTime = this.getIntent().getLongExtra("saveTime", 0L);
        this.runningAppSize = this.getIntent().getIntExtra("runningAppSize", 0);
        switch (this.flag) {
            case "Savepower":
                binding.titleText.setText((CharSequence)this.getString(R.string.cm_main_save_battery_title));
                // The stored PowerSaveData saving replaces the Intent value. If that saving is
                // zero or negative, a random value from 20 to 40 is shown instead, e.g. a stored 0
                // might become 27 before DurationFormat.
                if ((this.saveTime = PowerSaveData.INSTANCE.getSaveTime()) <= 0L) {
                    this.saveTime = randomInRange(20, 40);
                }
                binding.valueText.setText(String.valueOf(DurationFormat.format(this.saveTime)));
                break;
            case "PowerOptimization":
                binding.titleText.setText((CharSequence)this.getString(R.string.cm_battery_wp_monitor_save_battery_title));
                // runningAppSize 0, which is also the default when the extra is missing, shows the
                // fully optimized message; otherwise the count is embedded in the text, e.g. 5
                // apps.
                if (this.runningAppSize == 0) {
                    binding.valueText.setText("已优化到最佳状态");
                } else {
                    binding.valueText.setText("共计优化" + this.runningAppSize + "个应用");
                }

                // Same fallback as Savepower but over 30 to 50; in this branch the value text
                // shows the app message rather than the duration.
                if ((this.saveTime = PowerSaveData.INSTANCE.getSaveTime()) <= 0L) {
                    this.saveTime = randomInRange(30, 50);
                }
                DurationFormat.format(this.saveTime);
                break;
            case "WECHAT":
                binding.titleText.setText((CharSequence)this.getString(R.string.cm_main_wechat_title));
                binding.iconImage.setImageResource(R.drawable.cm_battery_wp_result_wechat_ic);
                showCommonTitle();
                break;
            case "QQ":
                binding.titleText.setText((CharSequence)this.getString(R.string.cm_main_qq_title));
                binding.iconImage.setImageResource(R.drawable.cm_battery_wp_result_qq_ic);
                showCommonTitle();
                break;
            case "DOC":
                binding.titleText.setText((CharSequence)this.getString(R.string.cm_main_document_title));
                binding.iconImage.setImageResource(R.drawable.cm_battery_wp_result_document_ic);
                showCommonTitle();
                break;
            case "PhotoCleaner":
                binding.titleText.setText((CharSequence)this.getString(R.string.cm_main_photocleaning_title));
                binding.iconImage.setImageResource(R.drawable.cm_battery_wp_result_monitor_ic);
                showCommonTitle();
                break;
            case "AUDIO":
                binding.titleText.setText((CharSequence)this.getString(R.string.cm_main_audio_title));
                binding.iconImage.setImageResource(R.drawable.cm_battery_wp_result_audio_ic);
                showCommonTitle();
                break;
            // Unknown flags leave the title, icon and value text as the layout defines them.
            default:
                break;
        }
        // Reads the Intent's saveTime rather than the field, so a PowerSaveData or random value
        // chosen above never reaches timeTxt. For cleanup flags this row was already hidden by
        // showCommonTitle.
        binding.timeTxt.setText(Intrinsics.stringPlus(
                " ",
                DurationFormat.format(getIntent().getLongExtra("saveTime", 0L))
                )
        );
    }

    @Override
    public CommonResultBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the activity's own inflater, not the inflater argument.
        CommonResultBinding commonResultBinding=CommonResultBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(commonResultBinding, "inflate(layoutInflater)");
        return  commonResultBinding;
    }

    /**
     * Posts an Offset event to EventBus subscribers, then finishes; the back key reaches this
     * through onBackPressed.
     */
    public final void sendResultAndFinish() {
        EventBus.getDefault().post(new Offset(false, 1, 1, null));
        finish();
    }

    /**
     * Builds the launch Intent; its extra keys must match the ones read in bindView and
     * trackResultPage.
     */
    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        // Applies the default arguments selected by the mask bits.
        public static void startDefault(Launcher launcher, Context context,long time, int runningAppSize, String fromSource, String flag, Background config, int mask, Object marker) {
            // Mask bits follow parameter order: 0x2 resets time, 0x4 resets runningAppSize and
            // 0x20 resets config. For example, mask 0x24 sets runningAppSize to 0 and config to
            // null but keeps time; no other bits are handled.
            if ((mask & 2) != 0) {
                time = 0L;
            }

            if ((mask & 4) != 0) {
                runningAppSize = 0;
            }

            if ((mask & 0x20) != 0) {
                config = null;
            }

            launcher.launch(context, time, runningAppSize, fromSource, flag, config);
        }

        public final void launch(Context context, long time,
                int runningAppSize, String fromSource, String flag,
                                 Background config) {
            // context, fromSource and flag must be non-null, while time, runningAppSize and config
            // are not checked. A null config is stored as a null extra, which bindView ignores.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(fromSource, "fromSource");
            Intrinsics.checkNotNullParameter(flag, "flag");
            Intent intent = new Intent(context, BatteryResultActivity.class);
            intent.putExtra("flag", flag);
            intent.putExtra("from_source", fromSource);
            intent.putExtra("saveTime", time);
            intent.putExtra("Battery Configuration", config);
            intent.putExtra("runningAppSize", runningAppSize);
            context.startActivity(intent);
        }
    }
}
