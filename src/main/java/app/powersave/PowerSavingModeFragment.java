/*
 * Drives a power saving screen with three fixed presets and a custom mode built from option grids
 * and on/off toggles. On view binding, the fragment wires click handlers, subscribes to EventBus,
 * then reads the saved mode type and stored custom settings from PowerSaveModeConfig to set the
 * in-use labels, the toggles and the checked entry of each option list. A preset tile opens a
 * dialog, and agreeing applies that preset and shows its label. An EventBus message of type 1 does
 * the same for the mode number it carries. The three option lists share one ModeItemAdapter whose
 * data is swapped per tile, and the apply button hands the chosen values and toggle states to the
 * config as the custom mode.
 */
package app.powersave;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.splash.base.BindingFragment;
import app.clean.group.ViewClickKt;
import app.base.net.SdkFacade;
import app.log.PowerMonitor;
import app.log.SettingsShortcut;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import trade.battery.matrices.powersavingmode.R;

import app.powersaving.binding.FragmentPowerSavingModeBinding;
import app.powersaving.dialog.PowerSavingDialog;
import app.powersave.event.message.PowerSavingModeEvent;
import app.powersaving.model.MineModeInfo;
import app.powersaving.model.PowerSavingModeData;
import app.powersaving.model.PowerSavingModeInfo;

/**
 * createBinding and bindView override BindingFragment hooks, and requireBinding from that base
 * class supplies the binding when an event arrives.
 */
public final class PowerSavingModeFragment extends BindingFragment<FragmentPowerSavingModeBinding> {
    public static final Companion Companion = new Companion();
    /**
     * Values chosen for the custom mode, one per option list. They stay 0 until the init methods
     * copy in the stored entry. A -1 taken from position 0 is passed on unchanged to
     * applyCustomMode.
     */
    public int screenOffValue;
    public int lightValue;
    public int volumeValue;
    /**
     * Built in openOrBindAdapter only when an activity is attached, so it can be null, and every
     * use checks for that.
     */
    public ModeItemAdapter adapter;
    /**
     * Captured once when the fragment is constructed. Reading the stored first-mode settings and
     * saving the custom mode both go through this instance.
     */
    public final PowerSaveModeConfig config = PowerSaveModeConfig.Companion.getCurrentConfig();
    /**
     * Guards the apply button: while false, its clicks do nothing.
     */
    public boolean applyEnabled = true;
    /**
     * Each entry keeps its own checked flag, so the selection survives when the shared adapter
     * swaps from one list to another.
     */
    public List<MineModeInfo> lightList;
    public List<MineModeInfo> screenOffList;
    public List<MineModeInfo> volumeList;

    /**
     * The type argument is 0 for lightList, 1 for screenOffList and 2 for volumeList. It picks
     * which field the click listener writes and which remembered index the adapter uses. Position
     * 0 of each list holds -1.
     */
    public PowerSavingModeFragment() {
        ArrayList<MineModeInfo> list = new ArrayList<>();
        list.add(new MineModeInfo("\u5f53\u524d\u4eae\u5ea6\u4e0d\u53d8", 0, -1, false));
        list.add(new MineModeInfo("\u4eae\u5ea610%", 0, 10, false));
        list.add(new MineModeInfo("\u4eae\u5ea630%", 0, 30, false));
        list.add(new MineModeInfo("\u4eae\u5ea645%", 0, 45, false));
        list.add(new MineModeInfo("\u4eae\u5ea660%", 0, 60, false));
        list.add(new MineModeInfo("\u4eae\u5ea680%", 0, 80, false));
        lightList = list;
        ArrayList<MineModeInfo> list1 = new ArrayList<>();
        list1.add(new MineModeInfo("\u7184\u5c4f\u65f6\u95f4\u4e0d\u53d8", 1, -1, false));
        list1.add(new MineModeInfo("\u7184\u5c4f15\u79d2", 1, 15000, false));
        list1.add(new MineModeInfo("\u7184\u5c4f30\u79d2", 1, 30000, false));
        list1.add(new MineModeInfo("\u7184\u5c4f1\u5206\u949f", 1, 60000, false));
        list1.add(new MineModeInfo("\u7184\u5c4f2\u5206\u949f", 1, 120000, false));
        list1.add(new MineModeInfo("\u7184\u5c4f5\u5206\u949f", 1, 300000, false));
        screenOffList = list1;
        ArrayList<MineModeInfo> list2 = new ArrayList<>();
        list2.add(new MineModeInfo("\u97f3\u91cf\u4e0d\u53d8", 2, -1, false));
        list2.add(new MineModeInfo("\u9759\u97f3", 2, 0, false));
        list2.add(new MineModeInfo("\u97f3\u91cf15%", 2, 15, false));
        list2.add(new MineModeInfo("\u97f3\u91cf30%", 2, 30, false));
        list2.add(new MineModeInfo("\u97f3\u91cf50%", 2, 50, false));
        list2.add(new MineModeInfo("\u97f3\u91cf75%", 2, 75, false));
        volumeList = list2;
    }

    /**
     * EventBus delivers this on the main thread only while the fragment is registered, which is
     * between bindView and onDestroyView. Only type 1 messages act, and only while the activity is
     * neither finishing nor destroyed. For example, modeType 2 shows the second preset's label and
     * applies the low power preset, just as agreeing in its dialog does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(PowerSavingModeEvent message) {
        if (getActivity() != null) {
            Activity activity = getActivity();
            if (!(activity != null && activity.isFinishing())) {
                Activity activity1 = getActivity();
                if (!(activity1 != null && activity1.isDestroyed()) && message.getType() == 1) {
                    int modeType = message.getModeType();
                    // The activity checks come first, so the binding is only requested while the
                    // screen is still alive.
                    FragmentPowerSavingModeBinding binding = requireBinding();
                    applyMode(modeType, binding);
                    if (DebugSwitch.INSTANCE.isEnabled()) {
                        Log.d("PowerSavingModeTAG",
                                "\u63a5\u6536\u4e8b\u4ef6\u8bbe\u7f6e\u7701\u7535\u6a21\u5f0fmodeType=" + message.getModeType());
                    }
                }
            }
        }
    }

    /**
     * Finds the entry whose value equals the stored first volume and makes it current: it sets
     * volumeValue, records the position as adapter index 2 and checks the entry. A stored 30 is
     * compared against positions 1 to 5 (0, 15, 30, 50, 75) and picks position 3. A stored 0 picks
     * position 1. A stored 20 matches nothing and falls back to position 0 with value -1.
     */
    public final void initVolumeList() {
        int volume = config.getFirstVolume();
        int size = volumeList.size();
        int selectPosition = -1;
        // entry 0 is the "unchanged" option, so matching starts at 1
        for (int index = 1; index < size; index++) {
            if (volumeList.get(index).getValue() == volume) {
                selectPosition = index;
            }
        }
        if (selectPosition == -1) {
            selectPosition = 0;
        }
        if (DebugSwitch.INSTANCE.isEnabled()) {
            Log.d("PowerSavingModeFragment", "initVolumeList volumeValue->" + volume + " ,selectPosition ->" + selectPosition);
        }
        volumeValue = volumeList.get(selectPosition).getValue();
        // The adapter exists here only because bindView calls openOrBindAdapter first. Without it
        // the position is not recorded, and index2 keeps its default of 0.
        ModeItemAdapter modeAdapter = adapter;
        if (modeAdapter != null) {
            modeAdapter.setIndex(2, selectPosition);
        }
        // Only this entry's flag is set. The other entries keep the false flag they were built
        // with, and the flag shows once the list is handed to the adapter.
        volumeList.get(selectPosition).setChecked(true);
    }

    /**
     * Starts the activity that PowerMonitor builds for the location shortcut, and does nothing
     * while detached.
     */
    public final void openLocationSettings() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(PowerMonitor.Companion.createIntent(PowerMonitor.Companion,
                    SettingsShortcut.LOCATION_SERVER, null, 2, null));
        }
    }

    /**
     * Creates the shared adapter and attaches it to a three-column grid, skipping both when no
     * activity is attached. The click callback copies the tapped entry's value into the field for
     * its type, then makes that position the only checked entry in the shown data.
     */
    public final void openOrBindAdapter(FragmentPowerSavingModeBinding binding) {
        if (getActivity() != null) {
            adapter = new ModeItemAdapter((info, position) -> {
                if (DebugSwitch.INSTANCE.isEnabled()) {
                    Log.i("PowerSavingModeFragment", "MineModeAdapter click  info->" + info);
                }
                int type = info.getType();
                // Type 0 sets lightValue, 1 sets screenOffValue and 2 sets volumeValue. Any other
                // type only updates the selection.
                if (type != 0) {
                    if (type != 1) {
                        if (type == 2) {
                            volumeValue = info.getValue();
                        }
                    } else {
                        screenOffValue = info.getValue();
                    }
                } else {
                    lightValue = info.getValue();
                }
                // The adapter has already moved the flag from its remembered position to the
                // tapped one. This pass also clears any other entry still checked in the current
                // list.
                updateSelection(position);
                return Unit.INSTANCE;
            });
            // The layout manager takes its context from SdkFacade rather than from the activity.
            binding.rvList.setLayoutManager(new GridLayoutManager(SdkFacade.getContext(), 3));
            binding.rvList.setAdapter(adapter);
        }
    }

    /**
     * Same matching as initVolumeList, against config.getFirstLight(). A stored 25 matches no
     * entry and falls back to position 0.
     */
    public final void initLightList() {
        int light = config.getFirstLight();
        int size = lightList.size();
        int selectPosition = -1;
        // entry 0 is the "unchanged" option, so matching starts at 1
        for (int index = 1; index < size; index++) {
            if (lightList.get(index).getValue() == light) {
                selectPosition = index;
            }
        }
        if (selectPosition == -1) {
            selectPosition = 0;
        }
        if (DebugSwitch.INSTANCE.isEnabled()) {
            Log.d("PowerSavingModeFragment", "initLightList lightValue->" + light + " ,selectPosition ->" + selectPosition);
        }
        // With a stored 45, the loop picks position 3 and lightValue becomes 45. Adapter index 0
        // records the same position.
        lightValue = lightList.get(selectPosition).getValue();
        ModeItemAdapter modeAdapter = adapter;
        if (modeAdapter != null) {
            modeAdapter.setIndex(0, selectPosition);
        }
        lightList.get(selectPosition).setChecked(true);
    }

    /**
     * Shows the stored first-mode bluetooth flag through the view's selected state, which the
     * apply button later reads back.
     */
    public final void initBluetoothState(FragmentPowerSavingModeBinding binding) {
        boolean state = config.isFirstBluetooth();
        if (DebugSwitch.INSTANCE.isEnabled()) {
            Log.d("PowerSavingModeFragment", "initBluetoothColorState state->" + state);
        }
        binding.ivBluetooth.setSelected(state);
    }

    /**
     * Values are compared directly with config.getScreenOffTimePref(), so both must use the same
     * unit. A stored 45000 matches nothing and selects position 0.
     */
    public final void initScreenOffList() {
        int screenOff = config.getScreenOffTimePref();
        int size = screenOffList.size();
        int selectPosition = -1;
        // entry 0 is the "unchanged" option, so matching starts at 1
        for (int index = 1; index < size; index++) {
            // Positions 1 to 5 hold 15000, 30000, 60000, 120000 and 300000, so a stored 60000
            // selects position 3.
            if (screenOffList.get(index).getValue() == screenOff) {
                selectPosition = index;
            }
        }
        if (selectPosition == -1) {
            selectPosition = 0;
        }
        if (DebugSwitch.INSTANCE.isEnabled()) {
            Log.d("PowerSavingModeFragment", "initScreenOffList screenOffValue->" + screenOff + " ,selectPosition ->" + selectPosition);
        }
        screenOffValue = screenOffList.get(selectPosition).getValue();
        ModeItemAdapter modeAdapter = adapter;
        if (modeAdapter != null) {
            modeAdapter.setIndex(1, selectPosition);
        }
        screenOffList.get(selectPosition).setChecked(true);
    }

    /**
     * Shows only the custom mode's label. Unlike the other three show methods, it takes no flag,
     * so it can never hide all four labels.
     */
    public final void showStateFour(FragmentPowerSavingModeBinding binding) {
        binding.tvUseSmart.setVisibility(View.GONE);
        binding.tvUseOverLength.setVisibility(View.GONE);
        binding.tvUseSleep.setVisibility(View.GONE);
        binding.tvUseMine.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the other labels and shows the third preset's label only when visible is true, so
     * false leaves all four hidden. The dialog callback passes the user's answer straight in.
     */
    public final void showStateThree(boolean visible, FragmentPowerSavingModeBinding binding) {
        binding.tvUseSmart.setVisibility(View.GONE);
        binding.tvUseOverLength.setVisibility(View.GONE);
        binding.tvUseSleep.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.tvUseMine.setVisibility(View.GONE);
    }

    /**
     * Ends the subscription made in bindView, so events stop arriving before the binding goes
     * away. A later bindView subscribes again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (DebugSwitch.INSTANCE.isEnabled()) {
            Log.d("PowerSavingModeTAG", "EventBus \u53cd\u6ce8\u518c unregister ");
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the stored first-mode wifi flag as the toggle's selected state.
     */
    public final void initWifiState(FragmentPowerSavingModeBinding binding) {
        boolean state = config.isFirstWifi();
        if (DebugSwitch.INSTANCE.isEnabled()) {
            Log.d("PowerSavingModeFragment", "initWifiColorState state->" + state);
        }
        binding.ivWifi.setSelected(state);
    }

    /**
     * Same pattern as showStateThree, for the first preset's label.
     */
    public final void showStateOne(boolean visible, FragmentPowerSavingModeBinding binding) {
        binding.tvUseSmart.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.tvUseOverLength.setVisibility(View.GONE);
        binding.tvUseSleep.setVisibility(View.GONE);
        binding.tvUseMine.setVisibility(View.GONE);
    }

    /**
     * Order matters here. The adapter is built first so the init methods can record positions in
     * it. Then handlers are attached, the fragment subscribes to events, and only after that are
     * labels, toggles and list selections loaded from stored settings.
     */
    @Override
    public void bindView(FragmentPowerSavingModeBinding binding, Bundle savedInstanceState) {
        openOrBindAdapter(binding);
        // Each preset tile opens a dialog listing the rows from getModeInfo. The callback shows or
        // hides that preset's label from the answer, and a yes also calls applyMode. A no
        // therefore hides every in-use label without applying anything.
        ViewClickKt.clickThrottle(binding.clSmart, 0L, it -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                new PowerSavingDialog(activity, R.layout.cm_powersaving_layout_mode_dialog, getModeInfo(1),
                        selected -> {
                            showStateOne(selected, binding);
                            // Agreeing puts the preset in use: its settings are applied, not only checked.
                            if (selected) {
                                applyMode(1, binding);
                            }
                            return Unit.INSTANCE;
                        }).show();
            }
            return Unit.INSTANCE;
        }, 1, null);
        ViewClickKt.clickThrottle(binding.clOverLength, 0L, it -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                new PowerSavingDialog(activity, R.layout.cm_powersaving_layout_mode_dialog, getModeInfo(2),
                        selected -> {
                            showStateTwo(selected, binding);
                            // Agreeing puts the preset in use: its settings are applied, not only checked.
                            if (selected) {
                                applyMode(2, binding);
                            }
                            return Unit.INSTANCE;
                        }).show();
            }
            return Unit.INSTANCE;
        }, 1, null);
        ViewClickKt.clickThrottle(binding.clSleep, 0L, it -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                new PowerSavingDialog(activity, R.layout.cm_powersaving_layout_mode_dialog, getModeInfo(3),
                        selected -> {
                            showStateThree(selected, binding);
                            // Agreeing puts the preset in use: its settings are applied, not only checked.
                            if (selected) {
                                applyMode(3, binding);
                            }
                            return Unit.INSTANCE;
                        }).show();
            }
            return Unit.INSTANCE;
        }, 1, null);
        // Saves the custom mode: shows its label, closes the option grid, and passes the three
        // chosen values with five toggle states, each read from a view's selected flag.
        ViewClickKt.clickThrottle(binding.tvApplyMine, 0L, it -> {
            if (applyEnabled) {
                showStateFour(binding);
                binding.flMineContainer.setVisibility(View.GONE);
                config.applyCustomMode(lightValue, screenOffValue, volumeValue,
                        binding.ivVibration.isSelected(),
                        binding.ivBluetooth.isSelected(),
                        binding.ivLocation.isSelected(),
                        binding.ivWifi.isSelected(), binding.ivDeepColor.isSelected());
            }
            return Unit.INSTANCE;
        }, 1, null);
        // The three option tiles share one container and one adapter. Each tile shows the
        // container with its own background and swaps in its list, so only one list is visible at
        // a time.
        ViewClickKt.clickThrottle(binding.clScreenLight, 0L, it -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                binding.flMineContainer.setVisibility(View.VISIBLE);
                binding.flMineContainer.setBackground(ContextCompat.getDrawable(activity,
                        R.drawable.cm_powersaving_icon_bg_left_box));
                ModeItemAdapter modeAdapter = adapter;
                if (modeAdapter != null) {
                    modeAdapter.setList(lightList);
                }
            }
            return Unit.INSTANCE;
        }, 1, null);
        ViewClickKt.clickThrottle(binding.clLock, 0L, it -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                binding.flMineContainer.setVisibility(View.VISIBLE);
                binding.flMineContainer.setBackground(ContextCompat.getDrawable(activity,
                        R.drawable.cm_powersaving_icon_bg_middle_box));
                ModeItemAdapter modeAdapter = adapter;
                if (modeAdapter != null) {
                    modeAdapter.setList(screenOffList);
                }
            }
            return Unit.INSTANCE;
        }, 1, null);
        ViewClickKt.clickThrottle(binding.clVolume, 0L, it -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                binding.flMineContainer.setVisibility(View.VISIBLE);
                binding.flMineContainer.setBackground(ContextCompat.getDrawable(activity,
                        R.drawable.cm_powersaving_icon_bg_right_box));
                ModeItemAdapter modeAdapter = adapter;
                if (modeAdapter != null) {
                    modeAdapter.setList(volumeList);
                }
            }
            return Unit.INSTANCE;
        }, 1, null);
        // The toggles only flip the view's selected state. Nothing is saved until the apply button
        // reads them.
        ViewClickKt.clickThrottle(binding.clVibration, 0L, it -> {
            binding.ivVibration.setSelected(!binding.ivVibration.isSelected());
            return Unit.INSTANCE;
        }, 1, null);
        ViewClickKt.clickThrottle(binding.clBluetooth, 0L, it -> {
            binding.ivBluetooth.setSelected(!binding.ivBluetooth.isSelected());
            return Unit.INSTANCE;
        }, 1, null);
        // Besides flipping its flag, the location toggle opens the location settings screen. The
        // deep color toggle does the same with the dark mode screen.
        ViewClickKt.clickThrottle(binding.clLocation, 0L, it -> {
            binding.ivLocation.setSelected(!binding.ivLocation.isSelected());
            openLocationSettings();
            return Unit.INSTANCE;
        }, 1, null);
        ViewClickKt.clickThrottle(binding.clWifi, 0L, it -> {
            binding.ivWifi.setSelected(!binding.ivWifi.isSelected());
            return Unit.INSTANCE;
        }, 1, null);
        ViewClickKt.clickThrottle(binding.clDeepColor, 0L, it -> {
            binding.ivDeepColor.setSelected(!binding.ivDeepColor.isSelected());
            openDarkMode();
            return Unit.INSTANCE;
        }, 1, null);
        EventBus.getDefault().register(this);
        initModeState(binding);
        // Location and deep color start selected whatever is stored, while vibration, wifi and
        // bluetooth come from the config.
        binding.ivLocation.setSelected(true);
        binding.ivDeepColor.setSelected(true);
        initVibrationState(binding);
        initWifiState(binding);
        initBluetoothState(binding);
        // These run after openOrBindAdapter, so each records its selected position in the adapter.
        initLightList();
        initScreenOffList();
        initVolumeList();
    }

    /**
     * Shows the label for the mode and applies its settings. Modes 1 to 3 apply a preset from
     * PowerSaveModeConfig, mode 4 applies the stored custom mode through applyFirstMode, and any
     * other number does nothing.
     */
    public final void applyMode(int mode, FragmentPowerSavingModeBinding binding) {
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 3) {
                    if (mode == 4) {
                        showStateFour(binding);
                        config.applyFirstMode();
                    }
                } else {
                    showStateThree(true, binding);
                    PowerSaveModeConfig.Companion.getSuperLowMode().applyCurrentMode();
                }
            } else {
                showStateTwo(true, binding);
                PowerSaveModeConfig.Companion.getLowPowerMode().applyCurrentMode();
            }
        } else {
            showStateOne(true, binding);
            PowerSaveModeConfig.Companion.getStandardMode().applyCurrentMode();
        }
    }

    /**
     * Shows the stored first-mode vibration flag as the toggle's selected state.
     */
    public final void initVibrationState(FragmentPowerSavingModeBinding binding) {
        boolean state = config.isFirstVibration();
        if (DebugSwitch.INSTANCE.isEnabled()) {
            Log.d("PowerSavingModeFragment", "initVibrationState state->" + state);
        }
        binding.ivVibration.setSelected(state);
    }

    @Override
    public FragmentPowerSavingModeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPowerSavingModeBinding.inflate(inflater);
    }

    /**
     * Restores only the label for the saved mode type and applies nothing again. An unknown type
     * leaves the labels as the layout defines them.
     */
    public final void initModeState(FragmentPowerSavingModeBinding binding) {
        int mode = PowerSaveModeConfig.Companion.getSaveModeType();
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 3) {
                    if (mode == 4) {
                        showStateFour(binding);
                    }
                } else {
                    showStateThree(true, binding);
                }
            } else {
                showStateTwo(true, binding);
            }
        } else {
            showStateOne(true, binding);
        }
    }

    /**
     * Builds the seven label and value rows shown in a preset's dialog. Modes 1 and 2 each have
     * their own list, and every other number, 3 included, gets the last list. For example, the
     * first row reads 50% for mode 1, 25% for mode 2 and 30% otherwise. This text is fixed here
     * and applyMode never reads it, so the two must be kept in step by hand.
     */
    public final PowerSavingModeInfo getModeInfo(int mode) {
        PowerSavingModeInfo modeInfo;
        if (mode != 1) {
            if (mode != 2) {
                ArrayList<PowerSavingModeData> list = new ArrayList<>();
                list.add(new PowerSavingModeData("\u4eae\u5ea6", "30%"));
                list.add(new PowerSavingModeData("\u81ea\u52a8\u7184\u5c4f", "15\u79d2"));
                list.add(new PowerSavingModeData("WiFi", "\u5173\u95ed"));
                list.add(new PowerSavingModeData("\u84dd\u7259", "\u5173\u95ed"));
                list.add(new PowerSavingModeData("\u5c4f\u5e55\u65cb\u8f6c", "\u9501\u5b9a"));
                list.add(new PowerSavingModeData("\u58f0\u97f3", "30%"));
                list.add(new PowerSavingModeData("\u7cfb\u7edf\u632f\u52a8", "\u5173\u95ed"));
                modeInfo = new PowerSavingModeInfo(mode, "\u7761\u7720\u6a21\u5f0f", list);
            } else {
                ArrayList<PowerSavingModeData> list = new ArrayList<>();
                list.add(new PowerSavingModeData("\u4eae\u5ea6", "25%"));
                list.add(new PowerSavingModeData("\u81ea\u52a8\u7184\u5c4f", "15\u79d2"));
                list.add(new PowerSavingModeData("WiFi", "\u5173\u95ed"));
                list.add(new PowerSavingModeData("\u84dd\u7259", "\u5173\u95ed"));
                list.add(new PowerSavingModeData("\u5c4f\u5e55\u65cb\u8f6c", "\u9501\u5b9a"));
                list.add(new PowerSavingModeData("\u58f0\u97f3", "\u5173\u95ed"));
                list.add(new PowerSavingModeData("\u7cfb\u7edf\u632f\u52a8", "\u5173\u95ed"));
                modeInfo = new PowerSavingModeInfo(mode, "\u8d85\u957f\u5f85\u673a\u6a21\u5f0f", list);
            }
        } else {
            ArrayList<PowerSavingModeData> list = new ArrayList<>();
            list.add(new PowerSavingModeData("\u4eae\u5ea6", "50%"));
            list.add(new PowerSavingModeData("\u81ea\u52a8\u7184\u5c4f", "30\u79d2"));
            list.add(new PowerSavingModeData("WiFi", "\u4e0d\u6539\u53d8"));
            list.add(new PowerSavingModeData("\u84dd\u7259", "\u5173\u95ed"));
            list.add(new PowerSavingModeData("\u5c4f\u5e55\u65cb\u8f6c", "\u9501\u5b9a"));
            list.add(new PowerSavingModeData("\u58f0\u97f3", "\u4e0d\u6539\u53d8"));
            list.add(new PowerSavingModeData("\u7cfb\u7edf\u632f\u52a8", "\u5173\u95ed"));
            modeInfo = new PowerSavingModeInfo(mode, "\u667a\u80fd\u7701\u7535\u6a21\u5f0f", list);
        }
        return modeInfo;
    }

    /**
     * Starts the activity that PowerMonitor builds for the dark mode shortcut, and does nothing
     * while detached.
     */
    public final void openDarkMode() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(PowerMonitor.Companion.createIntent(PowerMonitor.Companion,
                    SettingsShortcut.DARK_MODE, null, 2, null));
        }
    }

    /**
     * Same pattern as showStateThree, for the second preset's label.
     */
    public final void showStateTwo(boolean visible, FragmentPowerSavingModeBinding binding) {
        binding.tvUseSmart.setVisibility(View.GONE);
        binding.tvUseOverLength.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.tvUseSleep.setVisibility(View.GONE);
        binding.tvUseMine.setVisibility(View.GONE);
    }

    /**
     * Checks only the entry at position in the adapter's current data and unchecks the rest. It
     * triggers no redraw itself, and a position past the end leaves every entry unchecked.
     */
    public final void updateSelection(int position) {
        ModeItemAdapter modeAdapter = adapter;
        if (modeAdapter != null) {
            List<MineModeInfo> data = modeAdapter.getData();
            for (int index = 0; index < data.size(); index++) {
                data.get(index).setChecked(position == index);
            }
        }
    }

    /**
     * Renders option entries as text cells and moves the checked state on tap. index0, index1 and
     * index2 remember the checked position for types 0, 1 and 2, which lets one adapter serve all
     * three lists in turn.
     */
    public static final class ModeItemAdapter extends BaseQuickAdapter<MineModeInfo, BaseViewHolder> {
        public int index0;
        public int index1;
        public int index2;
        public final Function2<MineModeInfo, Integer, Unit> clickListener;

        @SuppressWarnings("unchecked")
        public ModeItemAdapter(Function2<? super MineModeInfo, ? super Integer, Unit> clickListener) {
            super(R.layout.cm_powersaving_mine_mode_list_item);
            this.clickListener = (Function2<MineModeInfo, Integer, Unit>) clickListener;
        }

        /**
         * Picks the drawable for a checked or unchecked cell, looked up through SdkFacade's
         * context.
         */
        public final Drawable getItemBackground(boolean selected) {
            return selected ? ContextCompat.getDrawable(SdkFacade.getContext(),
                    R.drawable.cm_powersaving_rect_radius_6)
                    : ContextCompat.getDrawable(SdkFacade.getContext(),
                    R.drawable.cm_powersaving_rect_ebf5ff_radius_6);
        }

        @Override
        public void convert(BaseViewHolder holder, MineModeInfo item) {
            TextView view = holder.getView(R.id.tv_name);
            view.setText(item.getText());
            view.setTextColor(getTextColor(item.isChecked()));
            Drawable background = getItemBackground(item.isChecked());
            if (background != null) {
                view.setBackground(background);
            }
            // The handler is attached on each bind and looks the position up at click time, so it
            // follows the entry if the list changes. A result of -1 means the entry is gone, and
            // the tap is ignored.
            ViewClickKt.clickThrottle(view, 0L, it -> {
                int position = getItemPosition(item);
                if (position != -1) {
                    // each list type remembers its own previously selected index
                    int type = item.getType();
                    int previous;
                    if (type != 0) {
                        if (type != 1) {
                            previous = index2;
                        } else {
                            previous = index1;
                        }
                    } else {
                        previous = index0;
                    }
                    // Trace for the screen off list with index1 at 0 and a tap on position 2:
                    // entry 0 is unchecked, entry 2 is checked, both rows redraw, the listener
                    // stores the new value, and then index1 becomes 2. The previous index must
                    // point into the list now shown, which holds because each index is set only
                    // for its own type.
                    getData().get(previous).setChecked(false);
                    getData().get(position).setChecked(true);
                    notifyItemChanged(previous);
                    notifyItemChanged(position);
                    // The listener runs before the remembered index is updated, so inside it the
                    // old index still holds.
                    clickListener.invoke(item, position);
                    int currentType = item.getType();
                    if (currentType != 0) {
                        if (currentType != 1) {
                            index2 = position;
                        } else {
                            index1 = position;
                        }
                    } else {
                        index0 = position;
                    }
                }
                return Unit.INSTANCE;
            }, 1, null);
        }

        /**
         * Types 0 and 1 set their own index, and every other type, not only 2, goes to index2.
         */
        public final void setIndex(int indexType, int index) {
            if (indexType != 0) {
                if (indexType != 1) {
                    index2 = index;
                } else {
                    index1 = index;
                }
            } else {
                index0 = index;
            }
        }

        /**
         * White for a checked cell, otherwise the unchecked color, looked up through SdkFacade's
         * context.
         */
        public final int getTextColor(boolean selected) {
            return selected ? ContextCompat.getColor(SdkFacade.getContext(),
                    R.color.cm_powersaving_white)
                    : ContextCompat.getColor(SdkFacade.getContext(),
                    R.color.cm_powersaving_color_1C66FE);
        }
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Returns a new fragment with an empty argument bundle.
         */
        public final PowerSavingModeFragment getInstance() {
            Bundle bundle = new Bundle();
            PowerSavingModeFragment fragment = new PowerSavingModeFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
