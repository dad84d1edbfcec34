/*
 * Shows a battery status screen. It fills voltage, current, temperature and level from
 * PowerMonitor's latest snapshot, then refreshes them each time the registered BatteryListener
 * delivers a new one. A ChargeTimer callback shows or hides the last-charge line. Seven days of
 * daily stats are loaded into the shared companion list. Two tab handlers swap ChartFragment and
 * ChargeChartFragment inside chart_content. After a settings screen closes, onActivityResult
 * checks the battery-optimization exemption and may open a boot permission dialog.
 */
package defPackage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager

import trade.battery.matrices.batteryanalysis.R

import cleaner.stats.report.model.builder.EventTracker
import app.ui.battery.analysis.binding.BatteryHomeBinding
import app.battery.chart.ChargeChartFragment
import app.battery.chart.ChartFragment
import app.ui.core.util.chart.BootPermissionDialog
import app.ui.core.util.chart.ChartDateUtil
import app.ui.battery.analysis.util.format
import app.common.core.activity.ActivitySetup
import app.log.BatteryListener
import app.log.BatterySnapshot
import app.log.ChargeCounter
import app.log.ChargeTimer
import app.log.PowerMonitor
import app.log.callback.Callback
import app.splash.base.BindingActivity

class UsageManager : BindingActivity<BatteryHomeBinding>() {
    private var chartFragment: ChartFragment? = null
    private var chargeChartFragment: ChargeChartFragment? = null
    /**
     * These defaults are used for tracking when the launching intent lacks the matching extras;
     * parseIntentAndTrack overwrites them otherwise.
     */
    private var fromSource: String? = "VipHomePage"
    private var flag: String? = "Savepower"
    /**
     * The two tab handlers always set isDefaultTab and isChartShown to opposite values. Each
     * handler does nothing while its own tab is active, so a repeated tap runs no fragment
     * transaction.
     */
    private var isDefaultTab = true
    private var isChartShown = false
    private val REQUEST_BATTERY_OPTIMIZATION = 1001
    private val REQUEST_WRITE_SETTINGS = 1002
    companion object {
        val ONE_DAY_MILLIS = 86400000L
        /**
         * 86400000 × 7 = 604800000 ms is the window passed to loadDailyStats.
         */
        val SEVEN_DAYS_MILLIS = ONE_DAY_MILLIS * 7
        /**
         * Companion state shared by every instance; it holds only the result of the most recent
         * daily stats load.
         */
        var instances: MutableList<ChargeCounter> = ArrayList()

        /**
         * The extra keys "flag" and "from_source" must match the keys read in parseIntentAndTrack.
         */
        fun start(context: Context, fromSource: String, flag: String) {

            val intent = Intent(context, UsageManager::class.java)
            intent.putExtra("flag", flag)
            intent.putExtra("from_source", fromSource)
            context.startActivity(intent)
        }
    }
    private var batteryInfo: BatterySnapshot? = null
    /**
     * Fallback shown when a snapshot carries no level.
     */
    private var level = 10

    private var batteryListener: BatteryListener? = null

    override fun createBinding(inflater: LayoutInflater): BatteryHomeBinding {
        return BatteryHomeBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener that bindView passed to setBatteryListener.
        batteryListener?.let {
            PowerMonitor.removeListener(it)
        }
    }

    override fun bindView(binding: BatteryHomeBinding, savedInstanceState: Bundle?) {
        ActivitySetup.prepare(this)
        selectBatteryTab()
        // The cached snapshot fills the screen before the listener is registered, so values appear
        // without waiting for the first delivery.
        batteryInfo = PowerMonitor.latest()
        batteryInfo?.current?.toDouble()
        refreshInfo()
        batteryListener = BatteryListener { onBatteryInfo(it) }
        PowerMonitor.setBatteryListener(batteryListener as BatteryListener)
        PowerMonitor.addListener(object : Callback<ChargeTimer> {
            override fun onResult(data: ChargeTimer?) {
                if (data != null) {
                    this@UsageManager.binding.tvChargePre.visibility = View.VISIBLE
                    // For example, a startLevel of 80 produces "上次充电至80% ", then the formatted
                    // time elapsed since endMillis, then "之前".
                    this@UsageManager.binding.tvChargePre.text = "上次充电至${data.startLevel}% " + ChartDateUtil.formatDuration(
                        System.currentTimeMillis() - data.endMillis
                    ) + "之前"
                } else {
                    this@UsageManager.binding.tvChargePre.visibility = View.GONE
                }
            }

        })
        PowerMonitor.loadDailyStats(
            System.currentTimeMillis() - SEVEN_DAYS_MILLIS,
            System.currentTimeMillis(),
            object :
                Callback<MutableList<ChargeCounter>> {
                override fun onResult(data: MutableList<ChargeCounter>) {
                    // The list is cleared before adding, so entries from an earlier load never mix
                    // with the new ones.
                    instances.clear()
                    instances.addAll(data)
                }
            })
        // This first fragment is not stored in chartFragment, so the first return to the battery
        // tab creates a fresh instance through newInstance.
        supportFragmentManager.beginTransaction()
            .add(R.id.chart_content, ChartFragment())
            .commit()

        bindListeners(binding)
        parseIntentAndTrack()
    }

    // 控件监听
    fun bindListeners(binding: BatteryHomeBinding) {
        binding.ivBack.setOnClickListener(::onBackClick)
        val fragmentManager = supportFragmentManager
        this.binding.tv24Hour.setOnClickListener { onBatteryTabClick(fragmentManager, it) }
        this.binding.tv7Day.setOnClickListener { onChartTabClick(fragmentManager, it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onBatteryTabClick(fragmentManager: FragmentManager, view: View) {
        if (!isDefaultTab) {
            isDefaultTab = true
            isChartShown = false
            val transaction = fragmentManager.beginTransaction()
            // The instance is created lazily once and reused on later switches.
            if (chartFragment == null) {
                chartFragment = ChartFragment.Companion().newInstance()
            }
            transaction.replace(R.id.chart_content, chartFragment!!)
            transaction.commit()
            binding.tv24Hour.isSelected = true
            binding.tv7Day.isSelected = false
            binding.tv7Day.background = null
            binding.tv24Hour.background = getDrawable(R.drawable.cm_battery_analysis_tab_bg_19)
        }

    }

    private fun onChartTabClick(fragmentManager: FragmentManager, view: View) {
        if (!isChartShown) {
            isDefaultTab = false
            isChartShown = true
            val transaction = fragmentManager.beginTransaction()
            // Created lazily on the first switch to this tab and reused after that.
            if (chargeChartFragment == null) {
                chargeChartFragment = ChargeChartFragment.Factory.newInstance()
            }
            transaction.replace(R.id.chart_content, chargeChartFragment!!)
            transaction.commit()
            binding.tv24Hour.isSelected = false
            binding.tv7Day.isSelected = true
            binding.tv24Hour.background = null
            binding.tv7Day.background = getDrawable(R.drawable.cm_battery_analysis_tab_bg_19)
        }
    }

    fun refreshInfo() {
        // With a null snapshot nothing changes, and the loading overlay stays visible.
        if (batteryInfo != null) {
            level = batteryInfo?.level ?: 10
            // For example, a voltage of 4200 becomes 4.2 before format() and "V" are applied.
            binding.tvItem1Num.text = (batteryInfo!!.voltage / 1000.0F).format() + "V"
            // For example, a current of 3000 at level 40 gives 3000 × 40 / 100 = 1200, shown as
            // "1200mAH".
            binding.tvItem2Num.text = "${(batteryInfo!!.current * level / 100).toInt()}mAH"
            // For example, a temperature of 315 becomes 31.5 before "℃" is added.
            binding.tvItem3Num.text = (batteryInfo!!.temperature / 10.0F).format() + "℃"
            //更新UI界面
            updateLevel(level)

            // The overlay is removed on the first non-null snapshot; later calls find it already
            // empty.
            binding.flLoading.removeAllViews()
            binding.flLoading.visibility = View.GONE
        }
    }

    fun updateLevel(i: Int) {
        binding.tvElectricity.text = i.toString()
        // The text and the progress bar both get the same integer, so the bar's scale must match
        // the level range.
        binding.pbBatteryState.progress = i

    }

    fun selectBatteryTab() {
        // Only the selection state is set here, because bindView adds the initial fragment itself.
        binding.tv24Hour.isSelected = true
    }

    fun parseIntentAndTrack() {
        // Each extra replaces its default only when it is present.
        intent.getStringExtra("from_source")?.let { fromSource = it }
        intent.getStringExtra("flag")?.let { flag = it }

        val tracker = EventTracker()
        tracker.setEvent("FunctionEntranceShow")
        tracker.setFlag(flag)
        tracker.setFromSource(fromSource)
        // Sends one FunctionEntranceShow event per bindView call, carrying the resolved flag and
        // source.
        tracker.build().send()
    }

    private fun onBatteryInfo(batteryInfot: BatterySnapshot) {
        // Runs on every BatteryListener delivery, storing the new snapshot and redrawing from it.
        batteryInfo = batteryInfot
        refreshInfo()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_BATTERY_OPTIMIZATION) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            // Checks whether this package is exempt from battery optimizations after the user
            // returns from the settings screen.
            val isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName)
            if (isIgnoring) {
                Toast.makeText(this, "用户已经允许", Toast.LENGTH_SHORT).show()
                requestBootPermission()
            } else {
                Toast.makeText(this, "用户未允许", Toast.LENGTH_SHORT).show()
            }
        }

        if (requestCode == REQUEST_WRITE_SETTINGS) {
            Settings.System.canWrite(this)
        }
    }

    fun requestBootPermission() {

        // On allow, the app details screen opens first; 500 ms later, SplashActivity is started
        // from this activity.
        BootPermissionDialog.show(this, onAllow = {
            openAppSettings(this)
            binding.root.postDelayed({
                SplashActivity.Companion().start(this)
            }, 500)
        }, onCancel = {

        })
    }
    fun openAppSettings(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            // The result comes back under REQUEST_BATTERY_OPTIMIZATION, so returning from the app
            // details screen runs the exemption check in onActivityResult again.
            activity.startActivityForResult(intent, REQUEST_BATTERY_OPTIMIZATION)
        }
    }
}
