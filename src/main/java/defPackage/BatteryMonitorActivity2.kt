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
import app.event.EventDispatcher
import app.monitor.ui.UsageAdapter
import app.shared.privacy.callback.binding.EmptyStateBinding
import app.shared.privacy.callback.binding.MonitorAppBinding
import app.splash.base.BindingActivity
import app.splash.base.ViewPaddingUtils
import app2.BatteryInfo
import app2.BatteryInfo.AppUsageStats
import app2.util.ListCursor
import app2.util.setThrottledClick
import battery.config.Background
import battery.config.BatteryMonitorConfiguration
import battery.config.ColorBackground
import battery.config.ColorResBackground
import battery.config.DrawableResBackground
import battery.event.Offset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.ads.request.params.bundle.SearchArgs

class BatteryMonitorActivity2 : BindingActivity<MonitorAppBinding>() {
    private lateinit var mAdapter: UsageAdapter
    private var loadingDialog: LoadingDialog? = null
    lateinit var emptyViewBinding: EmptyStateBinding
    private var powerMode = PowerMode.POWER_24_HOUR
    private val scope = MainScope()
    private var fromSource: String = "PowerPage"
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
     * Both back paths post Offset(value = 1) before the page closes.
     */
    private fun handleBack() {
        var event = Offset(value = 1)
        EventDispatcher.getDefault().post(event)
        finish()
    }

    /**
     * Cancelling the scope stops a pending fetch, so its callback never runs against destroyed
     * views.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        clearLists()
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun inflateBinding(inflater: LayoutInflater): MonitorAppBinding {
        // Inflated without a parent; it is attached to llContainer only when a result comes back
        // empty.
        emptyViewBinding = EmptyStateBinding.inflate(inflater, null, false)
        return MonitorAppBinding.inflate(inflater, null, false)
    }

    override fun onBindingCreated(binding: MonitorAppBinding, savedInstanceState: Bundle?) {
        ListCursor.setup(this@BatteryMonitorActivity2)
        ViewPaddingUtils.applyPadding(binding)

        // Without a configuration, the page keeps its layout colors and the adapter gets no
        // background.
        val configuration = intent?.getParcelableExtra<BatteryMonitorConfiguration>("Battery Configuration")

        configuration?.let {
            val colorStateList = toTextColor(it.textColor)
            colorStateList?.let {
                binding.tv24Hour.setTextColor(colorStateList)
                binding.tv7Day.setTextColor(colorStateList)
            }
            binding.tvWipeOutApp.background = AppCompatResources.getDrawable(this@BatteryMonitorActivity2, it.wipeOutBackground.resId)
            binding.pageBackground.background = it.background.toDrawable()
            binding.tabContainer.background = it.bottomBackground.toDrawable()
        }


        intent.getIntExtra(BatteryConstants.intentExtraKey, 0)
        clearLists()
        // The lists were just cleared, so this always starts a fetch and only touches mAdapter in
        // the coroutine callback, which runs after mAdapter is assigned below.
        loadData()
        mAdapter =
            UsageAdapter(this, AppCompatResources.getDrawable(this, configuration?.topDrawable?.resId ?: -1), configuration?.background?.toDrawable())

        // 设置点击事件
        binding.ll24Hour.isSelected = true
        binding.ll24Hour.setThrottledClick {
            // Tab visuals change only on an actual switch, but data is always reloaded.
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
        binding.ll7Day.setThrottledClick {
            if (powerMode != PowerMode.POWER_7_DAY) {
                setSelectedState(binding.ll24Hour, false)
                setVisible(binding.view24Hour, false)
                setSelectedState(binding.ll7Day, true)
                setVisible(binding.view7Day, true)
            }
            powerMode = PowerMode.POWER_7_DAY
            loadData()
        }
        binding.tvWipeOutApp.setThrottledClick {
            CommonCleaningActivity.start(this@BatteryMonitorActivity2, 0, 5, configuration)
            finish()
        }
        binding.ivBack.setThrottledClick {
            handleBack()
        }
        if (powerMode == PowerMode.POWER_24_HOUR) {
            setSelectedState(binding.tv24Hour, true)
            setSelectedState(binding.tv7Day, false)
        } else {
            setSelectedState(binding.tv24Hour, false)
            setSelectedState(binding.tv7Day, true)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this@BatteryMonitorActivity2)
        binding.recyclerView.adapter = mAdapter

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

    /**
     * Each mode caches its first non-empty result, so switching tabs or tapping the current tab
     * reuses it without a new fetch.
     */
    private fun loadData() {
        if (powerMode == PowerMode.POWER_24_HOUR) {
            if (list24Hour.isNotEmpty()) {
                mAdapter.setData(list24Hour)
                return
            }
        }
        if (powerMode == PowerMode.POWER_7_DAY) {
            if (list7Day.isNotEmpty()) {
                mAdapter.setData(list7Day)
                return
            }
        }

        // The window is one day or one week back from now; getBatteryUsageStats takes its own end
        // time through the default argument.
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

            // Clear before adding, because emptyViewBinding.root is reused on every empty result
            // and a view cannot be added while it still has a parent.
            if (binding.llContainer.childCount > 0) {
                binding.llContainer.removeAllViews()
            }
            // Empty or null results are not cached, so a retry or a later tab switch fetches
            // again.
            if (it.isNullOrEmpty()) {
                binding.llContainer.visibility = View.VISIBLE
                emptyViewBinding.tvRetry.setThrottledClick {
                    loadData()
                }
                binding.llContainer.addView(emptyViewBinding.root)
            } else {
                binding.llContainer.visibility = View.GONE
                if (powerMode == PowerMode.POWER_24_HOUR) {
                    list24Hour.addAll(it)
                } else if (powerMode == PowerMode.POWER_7_DAY) {
                    list7Day.addAll(it)
                }
                mAdapter.setData(it)
            }
        }
    }

    private fun getBatteryUsageStats(
        startTime: Long, endTime: Long = System.currentTimeMillis(), callback: (List<AppUsageStats>?) -> Unit
    ) {
        // The query runs on the IO dispatcher, and the callback resumes on the main thread through
        // MainScope.
        scope.launch {
            val data = withContext(Dispatchers.IO) {
                BatteryInfo.getUsageStats(startTime, endTime)
            }
            callback(data)
        }
    }

    /**
     * Only ColorResBackground gives a text color; for other kinds this returns null and the tab
     * labels keep their layout colors.
     */
    fun toTextColor(background: Background): ColorStateList? {
        if (background is ColorResBackground) {
            return ContextCompat.getColorStateList(this@BatteryMonitorActivity2, background.resId)
        }
        return null
    }

    /**
     * With no else branch, a new Background subtype will not compile here until it is handled.
     */
    private fun Background.toDrawable(): Drawable? {
        return when (this) {
            is ColorBackground -> ColorDrawable(this.color)
            is ColorResBackground -> ColorDrawable(ContextCompat.getColor(this@BatteryMonitorActivity2, this.resId))
            is DrawableResBackground -> AppCompatResources.getDrawable(this@BatteryMonitorActivity2, this.resId)
        }
    }

    /**
     * 控制控件显示状态
     *
     * @param view     目标控件
     * @param isSelected 是否显示
     */
    private fun setVisible(view: View, isSelected: Boolean) {
        if (isSelected) {
            view.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the indicator's space, so the tab layout does not shift.
            view.visibility = View.INVISIBLE
        }
    }

    private fun setSelectedState(view: View, isSelected: Boolean) {
        view.isSelected = isSelected
    }

    /**
     * These extra keys must match the ones read in onBindingCreated.
     */
    companion object Launcher {
        fun start(
            context: Context, fromSource: String, flag: String, extraKey: Int, configuration: BatteryMonitorConfiguration
        ) {
            val intent = Intent(context, BatteryMonitorActivity2::class.java)
            intent.putExtra(BatteryConstants.intentExtraKey, extraKey)
            intent.putExtra("flag", flag)
            intent.putExtra("from_source", fromSource)
            intent.putExtra("Battery Configuration", configuration)
            context.startActivity(intent)
        }
    }
}
