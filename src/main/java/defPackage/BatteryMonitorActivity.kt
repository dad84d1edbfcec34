/*
 * Shows per-app power usage for the last 24 hours or 7 days, and offers a button that starts the
 * power optimization flow. Tab clicks and the retry link go through reload, which serves a cached
 * list for the selected range or calls loadData; loadData queries PowerMonitor on the IO
 * dispatcher and returns the result on the main thread. The two cache lists, the current range and
 * the loading dialog are shared by these paths. Cancelling the coroutine scope in onDestroy stops
 * pending loads from touching the views afterwards.
 */
package defPackage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.batterymonitor.databinding.ListEmptyBinding
import app.batterymonitor.databinding.PowerConsumptionBinding
import app.battery.monitor.dialog.LoadingDialog
import app.battery.monitor.ui.batteryinfo.AppUsageAdapter
import net.ads.request.params.bundle.AdRequestParams
import app.splash.base.BindingActivity
import app.battery.monitor.bus.event.BatteryEvent
import androidx.appcompat.content.res.AppCompatResources
import app.sdk.battery.VipService
import app.battery.EventTracker
import org.greenrobot.eventbus.EventBus
import app.battery.monitor.ui.DebugConfig
import app.common.core.activity.ActivitySetup
import app.cache.ipc.RemotePrefs
import app.sdk.battery.ValdeZaNavigator
import app.battery.config.BatteryConstants
import app.prefs.Prefs
import app.log.PowerMonitor
import app.log.AppUsageStats
import app.clean.group.ViewClickKt
import trade.battery.matrices.batterymonitor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 应用功耗监控页面
 */
class BatteryMonitorActivity : BindingActivity<PowerConsumptionBinding>() {
    /**
     * The two time windows the list can show; each one has its own cache list below.
     */
    enum class PowerRange { POWER_24_HOUR, POWER_7_DAY }

    private val getTag = "BatteryMonitorActivity"

    /**
     * Main-thread scope that owns every usage query; it is cancelled in onDestroy.
     */
    private val scope: CoroutineScope = MainScope()

    /**
     * Per-range caches, filled only by a load that returned data, so reload shows a revisited tab
     * without querying again.
     */
    private val usageList24Hour = arrayListOf<AppUsageStats>()
    private val usageList7Day = arrayListOf<AppUsageStats>()

    private lateinit var mAdapter: AppUsageAdapter
    lateinit var emptyViewBinding: ListEmptyBinding
    private var loadingDialog: LoadingDialog? = null

    /**
     * The tab selected right now; a load in progress compares its own range against this before
     * updating the adapter.
     */
    private var range: PowerRange = PowerRange.POWER_24_HOUR
    private var fromSource = "PowerPage"
    private var flag = "PowerOptimization"

    companion object Launcher {
        /**
         * Puts old, flag and fromSource into the intent; bindView later reads them back to
         * override the default fields.
         */
        fun launch(context: Context, fromSource: String, flag: String, old: Int) {
            val intent: Intent = Intent(context, BatteryMonitorActivity::class.java)
            intent.putExtra(BatteryConstants.WHERE_FROM_KEY, old)
            intent.putExtra("flag", flag)
            intent.putExtra("from_source", fromSource)
            context.startActivity(intent)
        }
    }

    /**
     * A back press finishes the activity and also posts the same BatteryEvent as the back icon.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        goBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling first means a query still running cannot call its callback on a destroyed
        // activity's views.
        scope.cancel()
        clearLists()
        loadingDialog?.let {
            it.dismiss()
            loadingDialog = null
        }
    }

    fun goBack() {
        EventBus.getDefault().post(
            BatteryEvent(type = 1)
        )
        finish()
    }

    override fun bindView(binding: PowerConsumptionBinding, savedInstanceState: Bundle?) {
        ActivitySetup.prepare(this)
        ActivitySetup.apply(this)

        intent.getIntExtra(BatteryConstants.WHERE_FROM_KEY, 0)
        clearLists()
        // This runs before mAdapter is assigned. With empty caches it only starts a load, and the
        // MainScope coroutine is dispatched to the main thread after bindView returns, so the
        // adapter exists before the callback uses it.
        reload()
        mAdapter = AppUsageAdapter(this)

        // A repeated tap on the tab that is already selected skips the background change but still
        // calls reload, which refetches if that range's cache is empty.
        ViewClickKt.clickThrottle(binding.tv24Hour, ViewClickKt.DEFAULT_INTERVAL_MS) {
            if (range != PowerRange.POWER_24_HOUR) {
                setTabSelected(binding.tv24Hour, true)
                setTabSelected(binding.tv7Day, false)
            }
            range = PowerRange.POWER_24_HOUR
            reload()
        }

        ViewClickKt.clickThrottle(binding.tv7Day, ViewClickKt.DEFAULT_INTERVAL_MS) {
            if (range != PowerRange.POWER_7_DAY) {
                setTabSelected(binding.tv24Hour, false)
                setTabSelected(binding.tv7Day, true)
            }
            range = PowerRange.POWER_7_DAY
            reload()
        }

        // If a timestamp is stored and the trial flag is false, the save flag and the timestamp
        // are reset before opening optimization. If the trial flag is true, a stored save flag
        // leads straight to the result page; otherwise the time is stamped and optimization opens.
        // With no timestamp (0), the flag is reset and the time stamped. Every branch then
        // finishes this page.
        ViewClickKt.clickThrottle(binding.tvWipeOutApp, ViewClickKt.DEFAULT_INTERVAL_MS) {
            val inColdTime = VipService.INSTANCE.get().isTrial
            if (DebugConfig.debugEnabled) {
                Log.e(getTag, "inColdTime ->$inColdTime")
            }
            if (Prefs.getLong("sd_consume_power_time", 0L) > 0L) {
                if(!inColdTime){
                    RemotePrefs.putBoolean(
                        this,
                        BatteryConstants.FILE_NAME,
                        BatteryConstants.KEY_SAVE_TASK,
                        false
                    )
                    Prefs.putLong("sd_consume_power_time", 0L)
                    openOptimization()
                }else{
                    val isSaveMode = RemotePrefs.getBoolean(
                        this,
                        BatteryConstants.FILE_NAME,
                        BatteryConstants.KEY_SAVE_TASK,
                        false
                    )
                    if (isSaveMode) {
                        ValdeZaNavigator.LOCATOR.resolve().startResultActivity(
                            this, fromSource, flag,
                            0, true, true
                        )
                    } else {
                        Prefs.putLong(
                            "sd_consume_power_time",
                            System.currentTimeMillis()
                        )
                        openOptimization()
                    }
                }
            } else {
                RemotePrefs.putBoolean(
                    this,
                    BatteryConstants.FILE_NAME,
                    BatteryConstants.KEY_SAVE_TASK,
                    false
                )
                Prefs.putLong("sd_consume_power_time", System.currentTimeMillis())
                openOptimization()
            }
            finish()
        }

        ViewClickKt.clickThrottle(binding.ivBack, ViewClickKt.DEFAULT_INTERVAL_MS) {
            goBack()
        }

        // At this point range still holds its 24-hour default, so this branch highlights the
        // 24-hour tab.
        if (range == PowerRange.POWER_24_HOUR) {
            setTabSelected(binding.tv24Hour, true)
            setTabSelected(binding.tv7Day, false)
        } else {
            setTabSelected(binding.tv24Hour, false)
            setTabSelected(binding.tv7Day, true)
        }

        binding.rvAppList.layoutManager = LinearLayoutManager(this)
        binding.rvAppList.adapter = mAdapter

        // Read after the click handlers are registered; this works because the handlers read
        // fromSource only when clicked.
        intent.getStringExtra("from_source")?.let {
            fromSource = it
        }
        intent.getStringExtra("flag")?.let {
            flag = it
        }

        EventTracker().apply {
            eventName = "FunctionEntranceShow"
            category = "Applicationmonitoring"
            fromSource = this@BatteryMonitorActivity.fromSource
        }

        EventTracker().apply {
            eventName = "FunctionPageShow"
            category = "Applicationmonitoring"
            fromSource = this@BatteryMonitorActivity.fromSource
        }
    }
    /**
     * Increments the stored open counter and starts PowerSaveActivity with the current fromSource
     * and flag.
     */
    fun openOptimization(){
        val adRequestParams = AdRequestParams().apply {
            action = "FunctionEntranceClick"
            page = "PowerOptimization"
            sessionToken = fromSource
        }
        // Count how often the optimization was opened
        val aNull = RemotePrefs.getInt(
            this,
            BatteryConstants.FILE_NAME,
            BatteryConstants.POWER_SAVE_COUNT_KEY,
            -1
        )
        // -1 is the default returned when no count is stored yet, so the first open writes 1; a
        // stored 3 becomes 4.
        if (aNull != -1) {
            RemotePrefs.putInt(
                this, BatteryConstants.FILE_NAME,
                BatteryConstants.POWER_SAVE_COUNT_KEY,
                aNull + 1
            )

        } else {
            RemotePrefs.putInt(
                this,
                BatteryConstants.FILE_NAME,
                BatteryConstants.POWER_SAVE_COUNT_KEY,
                1
            )
        }
        PowerSaveActivity.start(
            this, fromSource, flag, BatteryConstants.POPUP_DAYS
        )
    }
    fun clearLists() {
        usageList24Hour.clear()
        usageList7Day.clear()
    }

    /**
     * end defaults to the current time. onReady runs on the main thread and receives the query
     * result as returned, which may be null.
     */
    fun loadData(start: Long, end: Long = System.currentTimeMillis(), onReady: ((List<AppUsageStats>?) -> Unit)) {
        scope.launch {
            val appList = withContext(Dispatchers.IO) {
                PowerMonitor.getUsageStats(start, end)
            }
            onReady.invoke(appList)
        }
    }

    private fun reload() {
        // A non-empty cache is shown at once with no dialog. An empty result is never cached, so
        // that range is queried again on the next visit.
        if (range == PowerRange.POWER_24_HOUR && usageList24Hour.isNotEmpty()) {
            binding.emptyContainer.visibility = View.GONE
            mAdapter.setItems(usageList24Hour)
            return
        }
        if (range == PowerRange.POWER_7_DAY && usageList7Day.isNotEmpty()) {
            binding.emptyContainer.visibility = View.GONE
            mAdapter.setItems(usageList7Day)
            return
        }
        // The window ends now and starts one or seven days earlier, depending on the tab.
        val start = if (range == PowerRange.POWER_7_DAY) {
            System.currentTimeMillis() - BatteryConstants.SEVEN_DAYS_MILLIS
        } else {
            System.currentTimeMillis() - BatteryConstants.ONE_DAY_MILLIS
        }

        loadingDialog = LoadingDialog(this)
        loadingDialog?.show()

        // 调用异步命令
        val requestedRange = range
        loadData(start) { appList ->
            loadingDialog?.dismiss()
            loadingDialog = null
            val debugEnabled = DebugConfig.debugEnabled
            if (debugEnabled) {
                Log.e(getTag, "getBatteryUsageStats list ->" + (appList == null))
            }
            // Clears a previously added empty view so addView below never adds it to the container
            // a second time.
            if (binding.emptyContainer.childCount > 0) {
                binding.emptyContainer.removeAllViews()
            }
            if (appList.isNullOrEmpty()) {
                binding.emptyContainer.visibility = View.VISIBLE
                // The retry link reloads whichever range is selected when it is tapped.
                ViewClickKt.clickThrottle(emptyViewBinding.retryText, ViewClickKt.DEFAULT_INTERVAL_MS) {
                    reload()
                }
                binding.emptyContainer.addView(emptyViewBinding.root)
            } else {
                binding.emptyContainer.visibility = View.GONE
                if (requestedRange == PowerRange.POWER_24_HOUR) {
                    usageList24Hour.addAll(appList)
                } else if (requestedRange == PowerRange.POWER_7_DAY) {
                    usageList7Day.addAll(appList)
                }
                if (requestedRange == range) {
                    mAdapter.setItems(appList)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): PowerConsumptionBinding {
        // The empty-state view is inflated here, before bindView runs, because reload's callback
        // adds it to the container on an empty result.
        emptyViewBinding = ListEmptyBinding.inflate(inflater, null, false)
        return PowerConsumptionBinding.inflate(inflater, null, false)
    }

    /**
     * Swaps between the two tab backgrounds, one for the selected state and one for the unselected
     * state.
     */
    fun setTabSelected(v: View, isSelect: Boolean) {
        v.background =
            AppCompatResources.getDrawable(
                this,
                if (isSelect) R.drawable.cm_main_power_monitor_shape_ffffff_bg else R.drawable.cm_main_power_monitor_shape_cbe4ff_bg
            )
    }
}
