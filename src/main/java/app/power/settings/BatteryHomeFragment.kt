package app.power.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.battery.config.BatteryConstants
import app.clean.group.ViewClickKt
import app.log.BatteryListener
import app.log.BatterySnapshot
import app.log.PowerMonitor
import app.power.core.settings.ActionInvoker
import app.power.core.settings.PowerOptimizationLauncher
import app.sdk.battery.StatusProvider
import app.util.common.TimeFormat
import defPackage.BatteryMonitorActivity
import defPackage.BatteryProtectionActivity
import defPackage.UsageManager
import pelvatia.ui.binding.FragmentPelvaTiaMainBinding
import trade.battery.matrices.batterymonitor.R

/**
 * Paid users' home: the live level, charge state and time, the charging stage (fast below 80 %,
 * continuous up to full, trickle when full), and the entries battery analysis, battery control,
 * battery protection and power saving. The button opens the battery details.
 */
class BatteryHomeFragment : Fragment() {

    private var binding: FragmentPelvaTiaMainBinding? = null
    private var fromSource = "HomePage"
    private val listener = BatteryListener { snapshot -> show(snapshot) }

    companion object {
        fun newInstance(fromSource: String): BatteryHomeFragment = BatteryHomeFragment().apply {
            arguments = Bundle().apply { putString("from_source", fromSource) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.getString("from_source")?.let { fromSource = it }
        val b = FragmentPelvaTiaMainBinding.inflate(inflater, container, false)
        binding = b
        ViewClickKt.clickThrottle(b.batteryAnalysisLayout, ViewClickKt.DEFAULT_INTERVAL_MS) {
            UsageManager.start(requireActivity(), fromSource, "BatteryAnalysis")
        }
        ViewClickKt.clickThrottle(b.llBatteryControl, ViewClickKt.DEFAULT_INTERVAL_MS) {
            BatteryMonitorActivity.launch(requireActivity(), fromSource, "BatteryControl", BatteryConstants.POPUP_DAYS)
        }
        ViewClickKt.clickThrottle(b.batteryProtectionLayout, ViewClickKt.DEFAULT_INTERVAL_MS) {
            // The extras of BatteryProtectionActivity.Companion.start (its Java companion field is
            // hidden from Kotlin by the nested class of the same name).
            startActivity(Intent(requireActivity(), BatteryProtectionActivity::class.java)
                .putExtra("flag", "BatteryProtection").putExtra("from_source", fromSource))
        }
        ViewClickKt.clickThrottle(b.powerSaveLayout, ViewClickKt.DEFAULT_INTERVAL_MS) {
            ActionInvoker(StatusProvider.INSTANCE.get()).invoke()
        }
        val optimize = PowerOptimizationLauncher(this)
        ViewClickKt.clickThrottle(b.btnBattery, ViewClickKt.DEFAULT_INTERVAL_MS) { optimize() }
        return b.root
    }

    override fun onResume() {
        super.onResume()
        PowerMonitor.getCurrentSnapshot()?.let { show(it) }
        PowerMonitor.addListener(listener)
    }

    override fun onPause() {
        PowerMonitor.removeListener(listener)
        super.onPause()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun show(s: BatterySnapshot) {
        val b = binding ?: return
        val level = s.level
        b.tvBatteryNum.text = level.toString()
        b.tvBatteryType.setText(if (s.charging) R.string.bd_home_charging else R.string.bd_home_discharging)
        b.tvBatteryTimeDesc.setText(if (s.charging) R.string.bd_home_time_to_full else R.string.bd_home_time_left)
        b.tvBatteryTime.text = TimeFormat.formatDuration(if (s.charging) s.remainingToFull() else s.availableTime())
        b.clCharging.visibility = if (s.charging) View.VISIBLE else View.GONE
        b.progressFastCharging.isSelected = s.charging && level < 80
        b.progressCyclicCharging.isSelected = s.charging && level in 80..99
        b.progressTrickleCharging.isSelected = s.charging && level >= 100
    }
}
