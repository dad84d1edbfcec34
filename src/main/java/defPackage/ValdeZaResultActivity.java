package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drakeet.multitype.MultiTypeAdapter;
import com.drakeet.multitype.MutableTypes;

import java.util.ArrayList;
import java.util.List;

import app.battery.util.TimeFormatter;
import app.common.core.activity.ActivitySetup;
import app.privacy.agreement.ValdeZaHelper;
import app.splash.base.BindingActivity;
import app.valdeza.binding.SaveBatteryResultBinding;
import app.valdeza.ui.adapter.OptionItem;
import app.valdeza.ui.adapter.ResultItemAdapter;
import cleaner.stats.report.model.builder.EventTracker;
import kotlin.Unit;
import trade.battery.matrices.valdeza.R;

/**
 * Result page of the one-key save and the charge optimisation: the time gained, or in the
 * cool-down the note that nothing needs doing, and a row per flow with its count that starts that
 * flow again.
 */
public final class ValdeZaResultActivity extends BindingActivity<SaveBatteryResultBinding> {
    public static final Launcher companion = new Launcher();

    public String fromSource = "VipHomePage";
    public String flag = "Savepower";

    public static final class Launcher {
        public Intent createIntent(Context context) {
            return new Intent(context, ValdeZaResultActivity.class);
        }

        /** saveMode and fromSafeModel are carried as extras; inColdTime shows the cool-down note. */
        public void start(Context context, String fromSource, String flag, int saveMode, boolean inColdTime,
                          boolean fromSafeModel, long saveTime) {
            Intent intent = createIntent(context);
            intent.putExtra("from_source", fromSource);
            intent.putExtra("flag", flag);
            intent.putExtra("saveMode", saveMode);
            intent.putExtra("inColdTime", inColdTime);
            intent.putExtra("fromSafeModel", fromSafeModel);
            intent.putExtra("saveTime", saveTime);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public SaveBatteryResultBinding createBinding(LayoutInflater inflater) {
        return SaveBatteryResultBinding.inflate(inflater);
    }

    @Override
    public void bindView(SaveBatteryResultBinding binding, Bundle savedInstanceState) {
        ActivitySetup.prepare(this);
        ActivitySetup.apply(this);
        String source = getIntent().getStringExtra("from_source");
        if (source != null) {
            fromSource = source;
        }
        String flagExtra = getIntent().getStringExtra("flag");
        if (flagExtra != null) {
            flag = flagExtra;
        }
        boolean save = "Savepower".equals(flag);
        binding.titleText.setText(save ? R.string.cm_battery_save_title : R.string.cm_battery_save_charge_title);
        long saveTime = getIntent().getLongExtra("saveTime", 0L);
        if (getIntent().getBooleanExtra("inColdTime", false)) {
            binding.timeText.setVisibility(View.GONE);
            binding.timeDescText.setText(R.string.vz_result_cold);
        } else {
            binding.timeText.setVisibility(saveTime > 0 ? View.VISIBLE : View.GONE);
            binding.timeText.setText(getString(R.string.vz_result_saved, TimeFormatter.formatDuration(saveTime)));
            binding.timeDescText.setText(R.string.vz_result_done);
        }
        binding.backButton.setOnClickListener(v -> finish());
        binding.stepText.setOnClickListener(v -> finish());

        List<Object> items = new ArrayList<>();
        items.add(option("Savepower", R.string.cm_battery_save_title, ValdeZaHelper.INSTANCE.getSaveCount()));
        items.add(option("Batterycharg", R.string.cm_battery_save_charge_title, ValdeZaHelper.INSTANCE.getChargeSaveCount()));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items, 0, new MutableTypes());
        adapter.register(OptionItem.class, new ResultItemAdapter() {
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        EventTracker tracker = new EventTracker();
        tracker.recordEvent("ResultPage");
        tracker.setFlag(flag);
        tracker.setFromSource(fromSource);
        tracker.build().send();
    }

    /** A row that runs the flow of rowFlag again from this page, showing how often it ran. */
    private OptionItem option(String rowFlag, int titleRes, int count) {
        return new OptionItem(rowFlag, R.drawable.cm_battery_save_time_ic, R.drawable.cm_battery_save_bg_e6f3ff_conner_18,
                getString(R.string.vz_result_count, count),
                context -> context.getString(titleRes),
                context -> {
                    ValdeZaHelper.INSTANCE.launch(this, "ResultPage", rowFlag);
                    finish();
                    return Unit.INSTANCE;
                });
    }
}
