/*
 * Shows per-app usage statistics for either the last 24 hours or the last 7 days, with two tabs to
 * switch between them, a loading dialog while fetching and an empty state with a retry action.
 * bindView styles the page from an optional BatteryMonitorConfiguration intent extra, builds the
 * adapter, wires throttled click handlers and triggers the first load. loadData shows the cached
 * list for the current mode if it has entries; otherwise it fetches on the IO dispatcher, returns
 * to the main thread and fills that cache. Both closing paths post an Offset event, and
 * Launcher.start builds the intent that bindView reads.
 */
package defPackage

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.battery.constants.BatteryConstants
import app.battery.dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus as EventDispatcher
import app.clean.group.ViewClickKt
import app.monitor.ui.UsageAdapter
import app.shared.privacy.callback.binding.EmptyStateBinding
import app.shared.privacy.callback.binding.MonitorAppBinding
import app.splash.base.BindingActivity
import app.splash.base.ViewPaddingUtils
import app.log.PowerMonitor as BatteryInfo
import app.log.AppUsageStats
import app.common.core.activity.ActivitySetup
import battery.config.Background
import battery.config.BatteryMonitorConfiguration
import battery.config.ColorBackground
import battery.config.ColorResBackground
import battery.config.DrawableResBackground
import app.core.ui.toast.model.Offset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.ads.request.params.bundle.SearchArgs

class BatteryMonitorActivity2 : BindingActivity<MonitorAppBinding>() {
    /**
     * Assigned in bindView after the first loadData call; that load starts with empty caches, so
     * it only reaches the adapter in the fetch callback, which runs after bindView has returned.
     */
    private lateinit var mAdapter: UsageAdapter
    private var loadingDialog: LoadingDialog? = null
    lateinit var emptyViewBinding: EmptyStateBinding
    /**
     * Selects both the highlighted tab and which cache list loadData reads and fills; it starts on
     * the 24-hour tab.
     */
    private var powerMode = PowerMode.POWER_24_HOUR
    /**
     * Main-thread scope for usage fetches, cancelled in onDestroy.
     */
    private val scope = MainScope()
    /**
     * Replaced in bindView when the "from_source" extra is present.
     */
    private var fromSource: String = "PowerPage"
    /**
     * Per-mode caches: once one is non-empty, switching back to that tab reuses it instead of
     * fetching again.
     */
    private val list24Hour = ArrayList<AppUsageStats>()
    private val list7Day = ArrayList<AppUsageStats>()

    private enum class PowerMode {
        POWER_24_HOUR,
        POWER_7_DAY
    }


    override fun onBackPressed() {
        super.onBackPressed()
        handleBack()
    }

    /**
     * Both back paths post Offset(false, 1) before the page closes.
     */
    private fun handleBack() {
        var event = Offset(false, 1)
        EventDispatcher.getDefault().post(event)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope first stops a fetch still in flight from calling back into views or
        // the dialog of a destroyed activity.
        scope.cancel()
        clearLists()
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun createBinding(inflater: LayoutInflater): MonitorAppBinding {
        // Inflated once and reused; loadData attaches its root to emptyContainer only when a fetch
        // returns null or an empty list.
        emptyViewBinding = EmptyStateBinding.inflate(inflater, null, false)
        return MonitorAppBinding.inflate(inflater, null, false)
    }

    override fun bindView(binding: MonitorAppBinding, savedInstanceState: Bundle?) {
        ActivitySetup.prepare(this@BatteryMonitorActivity2)
        ViewPaddingUtils.apply(binding)

        val configuration = intent?.getParcelableExtra<BatteryMonitorConfiguration>("Battery Configuration")

        configuration?.let {
            // Only a ColorResBackground yields a state list; any other background kind leaves the
            // tab text colours as laid out.
            val colorStateList = toTextColor(it.homeTopTabTextColor)
            colorStateList?.let {
                binding.hour24Text.setTextColor(colorStateList)
                binding.day7Text.setTextColor(colorStateList)
            }
            binding.wipeOutApp.background = AppCompatResources.getDrawable(this@BatteryMonitorActivity2, it.homeConfirmBtnOption.drawableRes)
            // Without a configuration none of this styling runs, and the adapter below receives
            // null drawables.
            binding.main.background = it.backgroundOfCloseAppPage.toDrawable()
            binding.tabContainer.background = it.backgroundOfCloseAppPage.toDrawable()
        }


        intent.getIntExtra(BatteryConstants.whereFrom, 0)
        clearLists()
        loadData()
        mAdapter =
            UsageAdapter(this, configuration?.homeProgressDrawableOption?.drawableRes?.let { AppCompatResources.getDrawable(this, it) }, configuration?.backgroundOfCloseAppPage?.toDrawable())

        // 设置点击事件
        binding.ll24Hour.isSelected = true
        // Tapping the already-active tab skips the view toggles but still calls loadData, which
        // shows the cache or refetches if it is empty.
        ViewClickKt.clickThrottle(binding.ll24Hour, ViewClickKt.DEFAULT_INTERVAL_MS) {
            if (powerMode != PowerMode.POWER_24_HOUR) {
                setSelectedState(binding.ll24Hour, true)
                setVisible(binding.view24Hour, true)
                setSelectedState(binding.ll7Day, false)
                setVisible(binding.view7Day, false)
            }
            powerMode = PowerMode.POWER_24_HOUR
            loadData()
        }
        // 点击 7天 区域
        ViewClickKt.clickThrottle(binding.ll7Day, ViewClickKt.DEFAULT_INTERVAL_MS) {
            if (powerMode != PowerMode.POWER_7_DAY) {
                setSelectedState(binding.ll24Hour, false)
                setVisible(binding.view24Hour, false)
                setSelectedState(binding.ll7Day, true)
                setVisible(binding.view7Day, true)
            }
            powerMode = PowerMode.POWER_7_DAY
            loadData()
        }
        ViewClickKt.clickThrottle(binding.wipeOutApp, ViewClickKt.DEFAULT_INTERVAL_MS) {
            CommonCleaningActivity.start(this@BatteryMonitorActivity2, 0, 5, configuration)
            finish()
        }
        ViewClickKt.clickThrottle(binding.ivBack, ViewClickKt.DEFAULT_INTERVAL_MS) {
            handleBack()
        }
        // powerMode is still POWER_24_HOUR here because no click has run yet, so the first branch
        // sets the initial text selection that the colour state list reacts to.
        if (powerMode == PowerMode.POWER_24_HOUR) {
            setSelectedState(binding.hour24Text, true)
            setSelectedState(binding.day7Text, false)
        } else {
            setSelectedState(binding.hour24Text, false)
            setSelectedState(binding.day7Text, true)
        }
        binding.rvAppList.layoutManager = LinearLayoutManager(this@BatteryMonitorActivity2)
        binding.rvAppList.adapter = mAdapter

        intent.getStringExtra("from_source")?.let {
            fromSource = it
        }

        intent.getStringExtra("flag")

        var classificationAd = SearchArgs()
        classificationAd.setSortOrder("FunctionEntranceShow")
        classificationAd.setCategory("Applicationmonitoring")
        classificationAd.setFromSource(fromSource)

        var detailsAd = SearchArgs()
        detailsAd.setSortOrder("FunctionPageShow")
        detailsAd.setCategory("Applicationmonitoring")
        detailsAd.setFromSource(fromSource)
    }

    private fun clearLists() {
        list24Hour.clear()
        list7Day.clear()
    }

    private fun loadData() {
        // Cache hit: hide the empty state, hand the stored list to the adapter and skip the fetch
        // and dialog.
        if (powerMode == PowerMode.POWER_24_HOUR) {
            if (list24Hour.isNotEmpty()) {
                binding.emptyContainer.visibility = View.GONE
                mAdapter.setItems(list24Hour)
                return
            }
        }
        if (powerMode == PowerMode.POWER_7_DAY) {
            if (list7Day.isNotEmpty()) {
                binding.emptyContainer.visibility = View.GONE
                mAdapter.setItems(list7Day)
                return
            }
        }

        // Example: in 7-day mode startTime is now minus weekMillis, otherwise now minus dayMillis.
        // This endTime is only used for that subtraction, because the fetch below takes its own
        // default end time when it is called.
        var endTime = System.currentTimeMillis()
        var startTime = if (powerMode == PowerMode.POWER_7_DAY) {
            endTime - BatteryConstants.weekMillis
        } else {
            endTime - BatteryConstants.dayMillis
        }
        loadingDialog = LoadingDialog(this@BatteryMonitorActivity2)
        loadingDialog?.show()
        getBatteryUsageStats(startTime) {
            loadingDialog?.dismiss()
            loadingDialog = null

            // The same emptyViewBinding root is reused, so it must be detached before being added
            // again; Android throws if a view that already has a parent is added.
            if (binding.emptyContainer.childCount > 0) {
                binding.emptyContainer.removeAllViews()
            }
            // Null and empty results both show the empty state, and its retry button reruns
            // loadData for the current mode.
            if (it.isNullOrEmpty()) {
                binding.emptyContainer.visibility = View.VISIBLE
                ViewClickKt.clickThrottle(emptyViewBinding.retryText, ViewClickKt.DEFAULT_INTERVAL_MS) {
                    loadData()
                }
                binding.emptyContainer.addView(emptyViewBinding.root)
            } else {
                binding.emptyContainer.visibility = View.GONE
                if (powerMode == PowerMode.POWER_24_HOUR) {
                    // The result is copied into the cache for whichever mode is active when the
                    // callback runs.
                    list24Hour.addAll(it)
                } else if (powerMode == PowerMode.POWER_7_DAY) {
                    list7Day.addAll(it)
                }
                mAdapter.setItems(it)
            }
        }
    }

    private fun getBatteryUsageStats(
        startTime: Long, endTime: Long = System.currentTimeMillis(), callback: (List<AppUsageStats>?) -> Unit
    ) {
        // The usage query runs on Dispatchers.IO, and the callback resumes on the main thread of
        // MainScope, so it may touch views directly.
        scope.launch {
            val data = withContext(Dispatchers.IO) {
                BatteryInfo.getUsageStats(startTime, endTime)
            }
            callback(data)
        }
    }

    /**
     * Returns null for every background type except ColorResBackground, which callers treat as
     * "leave the text colour unchanged".
     */
    fun toTextColor(background: Background): ColorStateList? {
        if (background is ColorResBackground) {
            return ContextCompat.getColorStateList(this@BatteryMonitorActivity2, background.colorRes)
        }
        return null
    }

    /**
     * A ColorBackground uses its colour value directly, while a ColorResBackground resolves its
     * colour resource against this activity first. Any other subtype gives null, which clears the
     * view's background.
     */
    private fun Background.toDrawable(): Drawable? {
        return when (this) {
            is ColorBackground -> ColorDrawable(this.color)
            is ColorResBackground -> ColorDrawable(ContextCompat.getColor(this@BatteryMonitorActivity2, this.colorRes))
            is DrawableResBackground -> AppCompatResources.getDrawable(this@BatteryMonitorActivity2, this.drawableRes)
            else -> null
        }
    }

    /**
     * 控制控件显示状态
     *
     * @param view     目标控件
     * @param isSelected 是否显示
     */
    private fun setVisible(view: View, isSelected: Boolean) {
        // INVISIBLE rather than GONE keeps the indicator's space, so switching tabs does not shift
        // the layout.
        if (isSelected) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.INVISIBLE
        }
    }

    private fun setSelectedState(view: View, isSelected: Boolean) {
        view.isSelected = isSelected
    }

    /**
     * These extra keys must match the ones read in bindView.
     */
    companion object Launcher {
        /**
         * extraKey is stored under BatteryConstants.whereFrom, and the configuration is put as a
         * Parcelable under "Battery Configuration".
         */
        fun start(
            context: Context, fromSource: String, flag: String, extraKey: Int, configuration: BatteryMonitorConfiguration
        ) {
            val intent = Intent(context, BatteryMonitorActivity2::class.java)
            intent.putExtra(BatteryConstants.whereFrom, extraKey)
            intent.putExtra("flag", flag)
            intent.putExtra("from_source", fromSource)
            intent.putExtra("Battery Configuration", configuration)
            context.startActivity(intent)
        }
    }
}
