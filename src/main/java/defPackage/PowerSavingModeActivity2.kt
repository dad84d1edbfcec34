/*
 * Shows and edits the low-battery power-saving settings: a threshold percentage set by a slider, a
 * mode to apply when the battery falls below it, and a mode to restore above a fixed 60%. bindView
 * loads stored values into fields and labels, wires the dialogs and buttons, starts a battery
 * listener and then sets up the slider. Edits stay in the fields until Save or Close writes them
 * through RemotePrefs under the "k_KEY_MODE_TYPE" group. While the activity is alive, the listener
 * reads those same fields, so unsaved choices already drive mode switches.
 */
package defPackage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import app.powersave.event.message.PowerSavingModeEvent
import app.powersave.DebugSwitch
import app.powersave.PowerSaveModeRepository
import app.powersaving.binding.LowPowerSettingBinding
import app.ui.ui.powersaving.data.PowerSavingModeData
import app.powersaving.dialog.ModeSelectDialog
import app.cache.ipc.RemotePrefs
import common.power.helper.PowerLowSimpleHelper
import app.log.BatteryListener
import app.log.PowerMonitor
import core.stats.event.tracking.EventTracker
import app.splash.base.BindingActivity
import trade.battery.matrices.powersavingmode.R

class PowerSavingModeActivity2 : BindingActivity<LowPowerSettingBinding>() {


    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PowerSavingModeActivity2::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Threshold below which the low mode is applied; the default is replaced by the stored value
     * in loadFields, and the slider keeps it within 10..60.
     */
    private var minPercent = 20
    private var maxPercent = 60
    /**
     * Set by the battery listener so that after a switch exactly one of these two flags is true.
     */
    private var lowActive = false
    private var resumeActive = false
    private var batteryListener: BatteryListener? = null
    private var modeDialog: ModeSelectDialog? = null
    /**
     * These defaults match the values the Close button restores: low type 1 and resume type 4.
     */
    private var modeTypeLow = 1
    private var modeTypeResume = 4
    private var lowModeName = "智能省电模式"
    private var resumeModeName = "我的模式"
    // The same activity-scoped ViewModel that by viewModels() gives (the Kotlin extension is not
    // visible in this build).
    private val viewModel: PowerSavingModeData by lazy { ViewModelProvider(this)[PowerSavingModeData::class.java] }

    override fun createBinding(inflater: LayoutInflater) = LowPowerSettingBinding.inflate(inflater)

    @SuppressLint("SetTextI18n")
    override fun bindView(binding: LowPowerSettingBinding, savedInstanceState: Bundle?) {
        EventTracker.attach(this)
        EventTracker.init(this)
        // loadFields must run before setupSeekBar, because the slider's starting position is
        // derived from the loaded minPercent.
        loadFields()
        bindClicks(binding)
        registerBatteryListener()
        setupSeekBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops PowerMonitor from calling a lambda that captures this destroyed
        // activity and its fields.
        batteryListener?.let {
            PowerMonitor.removeListener(it)
        }
        batteryListener = null

    }

    @SuppressLint("SetTextI18n")
    private fun loadFields() {

        // Mode types come from the repository, while the display names come from RemotePrefs;
        // saveMode writes both back.
        minPercent = PowerSaveModeRepository.INSTANCE.getMinPercent()
        modeTypeLow = PowerSaveModeRepository.INSTANCE.getModeTypeLow()
        modeTypeResume = PowerSaveModeRepository.INSTANCE.getModeTypeResume()
        lowModeName = loadLowModeName()
        resumeModeName = loadResumeModeName()


        binding.tvLowPowerSetting.text = lowModeName
        binding.tvResumeSetting.text = resumeModeName
        binding.tvProgressNum.text = minPercent.toString() + "%"


    }

    @SuppressLint("SetTextI18n")
    private fun bindClicks(binding: LowPowerSettingBinding) {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvLowPowerSetting.setOnClickListener {
            showModeDialog(1, lowModeName)
        }


        binding.tvResumeSetting.setOnClickListener {
            showModeDialog(2, resumeModeName)
        }
        // When the low-power setting is already on, the save button's label changes and the Close
        // button becomes visible, so Close is offered only for an active setting.
        if (PowerSaveModeRepository.INSTANCE.isLowOpen()) {
            binding.tvBtnSave.text = "应用"

        }
        binding.tvBtnClose.visibility =
            if (!PowerSaveModeRepository.INSTANCE.isLowOpen()) View.GONE else View.VISIBLE
        binding.tvBtnClose.setOnClickListener {
            // Close resets every edited field to its default, marks the setting off and persists
            // the defaults, so the next load starts from a clean state.
            minPercent = 20
            lowModeName = "智能省电模式"
            resumeModeName = "我的模式"
            modeTypeLow = 1
            modeTypeResume = 4
            RemotePrefs.putBoolean(this, "k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_LOW_OPEN", false)

            saveMode()

            finish()
        }

        binding.tvBtnSave.setOnClickListener {

            // Save persists the current fields and then marks the setting on; unlike Close, it
            // keeps the user's edits.
            if (DebugSwitch.INSTANCE.isEnabled()) {
                Log.d("PowerSavingModeTAG", "恢复时：Resume 保存设置 $resumeModeName $modeTypeResume")
                Log.d("PowerSavingModeTAG", "低电量：Low 保存设置$lowModeName $modeTypeLow")
            }

            saveMode()

            RemotePrefs.putBoolean(this, "k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_LOW_OPEN", true)
            finish()

        }
    }


    // Switches to the low-power mode below minPercent and back to the resume mode above maxPercent.
    private fun registerBatteryListener() {
        batteryListener = BatteryListener { info ->

            if (DebugSwitch.INSTANCE.isEnabled()) {
                Log.d(
                    "PowerSavingModeTAG",
                    "powerLow接收到 电量回调levelPercent=${info.level}%  是否开启低电量设置=${PowerSaveModeRepository.INSTANCE.isLowOpen()} "
                )

            }

            // Uses the repository's stored types but this activity's in-memory thresholds and
            // chosen types. With min 20 and max 60, a level of 15 applies the low mode and 70
            // applies the resume mode, while 40 does nothing. In each case the mode is applied
            // only if the stored type differs from the chosen one.
            if (PowerSaveModeRepository.INSTANCE.isLowOpen()) {

                val levelPercent = info.level

                if (DebugSwitch.INSTANCE.isEnabled()) {
                    Log.d(
                        "PowerSavingModeTAG",
                        "levelPercent=${levelPercent}% getModeTypeLow()=${PowerSaveModeRepository.INSTANCE.getModeTypeLow()}" +
                                " modeTypeLow=${modeTypeLow}"
                    )
                }
                // The low check comes first, so when both conditions hold, the low mode wins.
                if ((PowerSaveModeRepository.INSTANCE.getModeTypeLow() != modeTypeLow) &&
                    levelPercent < minPercent
                ) {
                    lowActive = true
                    resumeActive = false
                    PowerLowSimpleHelper.getInstance().setConfig(PowerSavingModeEvent(modeTypeLow, 1))

                    if (DebugSwitch.INSTANCE.isEnabled()) {

                        Log.d(
                            "PowerSavingModeTAG",
                            "levelPercent=${levelPercent}低电量设置" +
                                    "  modeTypeLow=${modeTypeLow}"
                        )
                    }
                } else if ((PowerSaveModeRepository.INSTANCE.getModeTypeResume() != modeTypeResume) &&
                    levelPercent > maxPercent
                ) {
                    resumeActive = true
                    lowActive = false
                    PowerLowSimpleHelper.getInstance().setConfig(PowerSavingModeEvent(modeTypeResume, 1))

                    if (DebugSwitch.INSTANCE.isEnabled()) {


                        Log.d(
                            "PowerSavingModeTAG",
                            "levelPercent=${levelPercent}恢复电量设置" +
                                    "  modeTypeResume=${modeTypeResume}"
                        )

                    }
                }
            }
        }
        // The listener was assigned just above, so the non-null assertion cannot fail here.
        PowerMonitor.addListener(batteryListener!!)
    }

    // Seek bar progress 0..50 maps to a minimum percentage of 10..60.
    private fun setupSeekBar() {
        // The progress is set before the listener is attached, so this initial assignment does not
        // feed back into minPercent. For example, a stored value of 20 gives a progress of 10.
        binding.lowSeekBar.max = 50
        binding.lowSeekBar.progress = minPercent - 10
        binding.lowSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Dragging to progress 35 sets minPercent to 45 and shows "45%"; the value is kept
                // only in memory until saveMode runs.
                minPercent = progress + 10
                binding.tvProgressNum.text = "$minPercent%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }


    @SuppressLint("SetTextI18n")
    private fun showModeDialog(type: Int, currentName: String) {

        modeDialog = ModeSelectDialog(
            this,
            R.layout.cm_powersaving_low_power_switch_dialog_layout,
            viewModel.modes,
            {
                // A null selection leaves both the fields and the labels unchanged.
                it?.let {
                    if (type == 1) {

                        lowModeName = it.name
                        modeTypeLow = it.type
                        binding.tvLowPowerSetting.text = lowModeName
                    } else {
                        resumeModeName = it.name
                        modeTypeResume = it.type
                        binding.tvResumeSetting.text = resumeModeName
                    }

                }
            }, null, currentName
        )
        // Each call builds a new dialog and replaces the previous reference before showing it.
        modeDialog?.show()
    }


    private fun loadResumeModeName(): String {
        return RemotePrefs.getString(this, "k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_NAME_RESUEM", "我的模式")
    }

    private fun loadLowModeName(): String {
        return RemotePrefs.getString(
            this, "k_KEY_MODE_TYPE",
            "k_KEY_MODE_TYPE_NAME_LOW", "智能省电模式"
        )
    }


    /**
     * Writes all five edited values; the close flag is written separately by each button handler.
     */
    private fun saveMode() {
        saveMinPercent(minPercent)
        saveString("k_KEY_MODE_TYPE_NAME_RESUEM", resumeModeName)
        saveString("k_KEY_MODE_TYPE_NAME_LOW", lowModeName)
        saveInt("k_KEY_MODE_TYPE_RESUEM", modeTypeResume)
        saveInt("k_KEY_MODE_TYPE_LOW", modeTypeLow)
    }


    private fun saveMinPercent(minPower: Int) {
        RemotePrefs.putInt(
            this,"k_KEY_MODE_TYPE",
            "k_KEY_MODE_MIN_PERCENT",
            minPower
        )
    }

    /**
     * Despite the parameter name, resumeName is the key, used for both the low and the resume name
     * keys in the "k_KEY_MODE_TYPE" group.
     */
    private fun saveString(resumeName: String, s: String) {
        RemotePrefs.putString(
            this,"k_KEY_MODE_TYPE",
            resumeName,
            s
        )

    }

    /**
     * resumeMode is the key and modeTypeResume the value; saveMode uses this function for both the
     * low and the resume type keys.
     */
    private fun saveInt(resumeMode: String, modeTypeResume: Int) {
        RemotePrefs.putInt(
            this,"k_KEY_MODE_TYPE",
            resumeMode,
            modeTypeResume
        )

    }


}
