/*
 * Lets the user pick one power-saving mode for inside a daily time window, another for outside it,
 * and the window's start and end times. On open, bindView loads the saved mode types and names and
 * shows the names in two text views. It then wires the buttons and the two time pickers, which
 * write into the activity's fields as the user edits. Confirming checks that start is before end,
 * writes every field to RemotePrefs and marks the schedule open. Resetting restores the defaults,
 * writes them and marks the schedule closed.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;

import java.util.Calendar;
import java.util.List;

import trade.battery.matrices.powersavingmode.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.splash.base.ViewPaddingUtils;

import app.powersave.PowerSaveModeRepository;
import app.powersave.DebugSwitch;
import app.powersaving.dialog.ModeSelectDialog;
import app.powersaving.binding.TimeSettingBinding;
import app.ui.ui.powersaving.data.PowerSavingModeData;
import app.ui.ui.powersaving.modedialog.ModeItem;
import app.util.common.ToastUtils;
import app.cache.ipc.RemotePrefs;

import app.splash.base.BindingActivity;

public final class SuperStandbyModeActivity extends BindingActivity<TimeSettingBinding> {
    /**
     * These six fields are the working copy the screen edits; nothing reaches RemotePrefs until
     * saveToPrefs runs. The name defaults are the same strings loadSuperModeName, loadMyModeName
     * and onResetClick use, and the type defaults match onResetClick.
     */
    public String superModeName = "超长待机模式";
    public String myModeName = "我的模式";
    public int timeInType = 2; // 时间段内-模式型
    public int timeOutType = 4; // 时间段外-模式型
    /**
     * startTime and endTime start at 0. The shown code writes them only in the picker listeners
     * and in onResetClick, so a field keeps 0 until its picker reports a change.
     */
    public long startTime; //开始时间
    public long endTime; //结束时间

    /**
     * Scoped to this activity's ViewModelStore, so the same PowerSavingModeData is returned until the
     * activity is finally destroyed.
     */
    public final Lazy<PowerSavingModeData> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PowerSavingModeData.class), new Function0<ViewModelStore>() {

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = SuperStandbyModeActivity.this.getViewModelStore();
            return viewModelStore;
        }
    }, new Function0<ViewModelProvider.Factory>() {

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = SuperStandbyModeActivity.this.getDefaultViewModelProviderFactory();
            return defaultViewModelProviderFactory;
        }
    });

    /**
     * Holds the most recently created dialog; each showModeDialog call replaces it.
     */
    public ModeSelectDialog dialog;

    /**
     * Other screens open this activity through companion.start(context), which only builds an
     * explicit Intent and starts it.
     */
    public static final Launcher companion = new Launcher(null);

    public SuperStandbyModeActivity() {
    }

    @Override
    public TimeSettingBinding createBinding(LayoutInflater inflater) {
        TimeSettingBinding inflate = TimeSettingBinding.inflate(inflater);
        return inflate;
    }

    public final PowerSavingModeData getViewModel() {
        return (PowerSavingModeData) viewModel.getValue();
    }

    @Override
    public void bindView(TimeSettingBinding binding, Bundle savedInstanceState) {
        // loadSettings runs before setupListeners, so the names are already loaded when a click
        // first passes them to showModeDialog.
        ViewPaddingUtils.apply(binding);
        loadSettings();
        setupListeners(binding);
        setupPickers();
    }

    public final void setupListeners(TimeSettingBinding binding) {
        binding.ivBack.setOnClickListener(new android.view.View.OnClickListener() {

            public final void onClick(View v) {
                onCloseClick(SuperStandbyModeActivity.this, v);
            }
        });

        binding.tvTimeInSetting.setOnClickListener(new android.view.View.OnClickListener() {

            public final void onClick(View v) {
                onSuperModeClick(SuperStandbyModeActivity.this, v);
            }
        });
        binding.tvTimeOutSetting.setOnClickListener(new android.view.View.OnClickListener() {

            public final void onClick(View v) {
                onMyModeClick(SuperStandbyModeActivity.this, v);
            }
        });
        // The repository's open flag is read twice here. When the schedule is already open, the
        // save button gets a different label and the reset button is shown. Otherwise the reset
        // button is GONE, so onResetClick can only be reached while the schedule is open.
        if (PowerSaveModeRepository.INSTANCE.isTimeOpen()) {
            binding.tvBtnSave.setText("应用");
        }
        binding.tvBtnClose.setVisibility(!PowerSaveModeRepository.INSTANCE.isTimeOpen() ? View.GONE : View.VISIBLE);
        binding.tvBtnClose.setOnClickListener(new android.view.View.OnClickListener() {

            public final void onClick(View v) {
                onResetClick(SuperStandbyModeActivity.this, v);
            }
        });
        binding.tvBtnSave.setOnClickListener(new android.view.View.OnClickListener() {

            public final void onClick(View v) {
                onConfirmClick(SuperStandbyModeActivity.this, v);
            }
        });
    }


    public final void setupPickers() {
        binding.pickerStart.setLabelText("", "", "", "", "", "");
        binding.pickerEnd.setLabelText("", "", "", "", "", "");
        binding.pickerStart.setDisplayType(new int[]{3, 4});
        binding.pickerEnd.setDisplayType(new int[]{3, 4});
        // The pickers are preset only when a stored start time is greater than 0. The end time is
        // then taken without its own check, so a stored start with a zero end still presets the
        // end picker to 0.
        if (PowerSaveModeRepository.INSTANCE.getStartTime() > 0L) {
            binding.pickerStart.setDefaultMillisecond(PowerSaveModeRepository.INSTANCE.getStartTime());
            binding.pickerEnd.setDefaultMillisecond(PowerSaveModeRepository.INSTANCE.getEndTime());
        }
        binding.pickerStart.setOnDateTimeChangedListener(new Function1<Long, Unit>() {

            @Override
            public Unit invoke(Long millis) {
                onChanged(((Number) millis).longValue());
                return Unit.INSTANCE;
            }

            public final void onChanged(long it) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.setTimeInMillis(it);

                // Only the raw millisecond value is kept; onConfirmClick compares it directly
                // against endTime.
                startTime = it;
            }
        });

        binding.pickerEnd.setOnDateTimeChangedListener(new Function1<Long, Unit>() {

            @Override
            public Unit invoke(Long millis) {
                onChanged(((Number) millis).longValue());
                return Unit.INSTANCE;
            }

            public final void onChanged(long it) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.setTimeInMillis(it);

                // Same as the start listener, but writes endTime, the right-hand side of the
                // confirm check.
                endTime = it;
            }
        });
    }

    public final void loadSettings() {
        // The mode types come from PowerSaveModeRepository, but the names come straight from
        // RemotePrefs, so the two are read from different places even though saveToPrefs writes
        // both to RemotePrefs.
        timeInType = PowerSaveModeRepository.INSTANCE.getModeTypeTimeIn();
        timeOutType = PowerSaveModeRepository.INSTANCE.getModeTypeTimeOut();
        superModeName = loadSuperModeName();
        myModeName = loadMyModeName();

        binding.tvTimeInSetting.setText(superModeName);
        binding.tvTimeOutSetting.setText(myModeName);
    }

    /**
     * Writes all six working fields into the "k_KEY_MODE_TYPE" group. The two name keys are the
     * same ones loadSuperModeName and loadMyModeName read back. The helpers are called one by one,
     * so the writes are not grouped into a single commit.
     */
    public final void saveToPrefs() {
        saveModeType("k_KEY_MODE_TYPE_TIME_OUT", timeOutType);
        saveModeType("k_KEY_MODE_TYPE_TIME_IN", timeInType);
        saveModeName("k_KEY_MODE_TYPE_NAME_TIME_OUT", myModeName);
        saveModeName("k_KEY_MODE_TYPE_NAME_TIME_IN", superModeName);

        saveTime("k_KEY_MODE_START_TIME", startTime);
        saveTime("k_KEY_MODE_END_TIME", endTime);
    }


    /**
     * type selects the row that the dialog's result updates: 1 updates the in-window row, and any
     * other value updates the out-of-window row. currentName is passed to the dialog alongside the
     * mode list from the view model.
     */
    public final void showModeDialog(final int type, String currentName) {
        List<ModeItem> modeList = getViewModel().getModes();

        dialog = new ModeSelectDialog(this, R.layout.cm_powersaving_low_power_switch_dialog_layout, modeList, new ModeChanged(type, this), null, currentName, 16, null);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * This callback for ModeSelectDialog receives the chosen ModeItem. It captures both the target
     * row and the activity, so a change reaches the fields only through the static setters below.
     */
    private final class ModeChanged extends Lambda implements Function1 {
        final int type;
        final SuperStandbyModeActivity activity;

        ModeChanged(int type, SuperStandbyModeActivity activity) {
            super(1);
            this.type = type;
            this.activity = activity;
        }

        @Override
        public Object invoke(Object p1) {
            onChanged((ModeItem) p1);
            return Unit.INSTANCE;
        }

        private void onChanged(ModeItem l) {
            // A null selection is ignored, so the fields and the label stay as they were. For
            // example, picking a mode with type 1 updates superModeName, timeInType and
            // tvTimeInSetting together.
            if (l != null) {
                if (this.type == 1) {
                    setSuperModeName(activity, l.getName());
                    setTimeInType(activity, l.getType());
                    ((TimeSettingBinding) getBinding(activity)).tvTimeInSetting.setText(getSuperModeName(activity));
                } else {
                    setMyModeName(activity, l.getName());
                    setTimeOutType(activity, l.getType());
                    ((TimeSettingBinding) getBinding(activity)).tvTimeOutSetting.setText(getMyModeName(activity));
                }
            }
        }
    }


    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, SuperStandbyModeActivity.class));
        }
    }

    /**
     * Opens the dialog for the in-window row (type 1), preselecting the current in-window name.
     */
    public static final void onSuperModeClick(SuperStandbyModeActivity activity, View it) {
        activity.showModeDialog(1, activity.superModeName);
    }

    /**
     * Passes 2, which ModeChanged treats as its non-1 branch, so the choice updates the
     * out-of-window row.
     */
    public static final void onMyModeClick(SuperStandbyModeActivity activity, View it) {
        activity.showModeDialog(2, activity.myModeName);
    }

    public static final void onConfirmClick(SuperStandbyModeActivity activity, View it) {
        // Equal times are rejected as well. With start 09:00 and end 09:00, or start 22:00 and end
        // 07:00 in the same day's milliseconds, the toast shows and the screen stays open with
        // nothing saved. Both fields still at 0 also fail here.
        if (activity.startTime >= activity.endTime) {
            // duration argument left at its default (mask 4)
            ToastUtils.showDefault(activity, "结束的时间不能早于开始的时间", 0, 4, null);
            return;
        }
        if (DebugSwitch.INSTANCE.isEnabled()) {
            Log.d("PowerSavingModeTAG", "保存时间段内In 保存设置" + activity.superModeName + ' ' + activity.timeInType);
            Log.d("PowerSavingModeTAG", "保存时间段外Out 保存设置" + activity.myModeName + ' ' + activity.timeOutType);
        }

        // The values are written first and only then is the open flag set to true. After that the
        // repository enables both the in-window and the out-of-window parts.
        activity.saveToPrefs();
        RemotePrefs.putBoolean(activity, "k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_TIME_OPEN", true);
        PowerSaveModeRepository.INSTANCE.setTimeInEnable(true);
        PowerSaveModeRepository.INSTANCE.setTimeOutEnable(true);
        activity.finish();
    }

    public static final void onCloseClick(SuperStandbyModeActivity activity, View it) {
        activity.finish();
    }

    public static final void onResetClick(SuperStandbyModeActivity activity, View it) {
        // These restore the field defaults: zeroed times, the default names, and types 2 and 4.
        // saveToPrefs then writes them, so the next loadSettings sees the defaults.
        activity.superModeName = "超长待机模式";
        activity.myModeName = "我的模式";
        activity.timeInType = 2;
        activity.timeOutType = 4;
        activity.startTime = 0;
        activity.endTime = 0;

        activity.saveToPrefs();
        // Only the shared open flag is cleared here; the shown code does not change the
        // repository's in/out enable flags on reset.
        RemotePrefs.putBoolean(activity, "k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_TIME_OPEN", false);
        activity.finish();
    }

    /**
     * saveModeName, saveTime and saveModeType all write into the same "k_KEY_MODE_TYPE" group and
     * differ only in the value type.
     */
    public final void saveModeName(String key1, String value) {
        RemotePrefs.putString(this, "k_KEY_MODE_TYPE", key1, value);
    }

    public final void saveTime(String key1, long value) {
        RemotePrefs.putLong(this, "k_KEY_MODE_TYPE", key1, value);
    }

    public final void saveModeType(String key1, int value) {
        RemotePrefs.putInt(this, "k_KEY_MODE_TYPE", key1, value);
    }

    public final String loadSuperModeName() {
        // Falls back to the in-window default name when nothing has been stored yet under this
        // key.
        String string = RemotePrefs.getString(this, "k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_NAME_TIME_IN", "超长待机模式");
        return string;
    }

    public final String loadMyModeName() {
        String string = RemotePrefs.getString(this, "k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_NAME_TIME_OUT", "我的模式");
        return string;
    }

    /**
     * These static accessors read and write the activity's fields and binding from outside an
     * instance method; ModeChanged uses the binding getter, the name getters and setters, and the
     * type setters to apply a dialog choice.
     */
    public static final ViewBinding getBinding(SuperStandbyModeActivity superStandbyModeActivity) {
        return superStandbyModeActivity.binding;
    }

    public static final void setSuperModeName(SuperStandbyModeActivity superStandbyModeActivity, String str) {
        superStandbyModeActivity.superModeName = str;
    }

    public static final void setMyModeName(SuperStandbyModeActivity superStandbyModeActivity, String str) {
        superStandbyModeActivity.myModeName = str;
    }

    public static final void setTimeInType(SuperStandbyModeActivity superStandbyModeActivity, int type) {
        superStandbyModeActivity.timeInType = type;
    }

    public static final void setTimeOutType(SuperStandbyModeActivity superStandbyModeActivity, int type) {
        superStandbyModeActivity.timeOutType = type;
    }

    public static final String getSuperModeName(SuperStandbyModeActivity superStandbyModeActivity) {
        return superStandbyModeActivity.superModeName;
    }

    public static final String getMyModeName(SuperStandbyModeActivity superStandbyModeActivity) {
        return superStandbyModeActivity.myModeName;
    }

    public static final void setStartTime(SuperStandbyModeActivity superStandbyModeActivity, long time) {
        superStandbyModeActivity.startTime = time;
    }

    public static final void setEndTime(SuperStandbyModeActivity superStandbyModeActivity, long time) {
        superStandbyModeActivity.endTime = time;
    }
}
