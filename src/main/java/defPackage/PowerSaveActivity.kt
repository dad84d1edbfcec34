/*
 * Runs a power-saving scan screen: an asset animation plays once over a horizontal item picker
 * whose app list is loaded off the main thread, and the user cannot drag the picker. When the
 * animation ends, the picker is scrolled to its last item. Once that scroll settles, or right away
 * if the picker is already there, the screen fades out, opens the result screen with the item
 * count and finishes. An empty app list skips straight to the result with zero. Back press or the
 * back button posts a BatteryEvent and closes with no result.
 */
package defPackage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.core.tracking.events.EventTracker
import app.battery.monitor.bus.event.BatteryEvent
import app.sdk.battery.ValdeZaNavigator
import app.sdk.battery.VipService
import app.adapter.list.BindingViewHolder
import app.battery.config.BatteryConstants
import app.batterymonitor.databinding.PowerSaveTaskBinding
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView as ItemPickerView
import app.ui.fade.ViewTransitions
import layout.adapter.BatteryDetailsAdapter
import layout.adapter.DiscreteAdapterWrapper
import app.ui.transform.ScaleTransformer
import app.log.AppInfo
import app.log.PowerMonitor
import app.common.core.activity.ActivitySetup
import app.splash.base.BindingActivity
import app.batterymonitor.databinding.AppTaskItemBinding as AppItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.cache.ipc.RemotePrefs

class PowerSaveActivity : BindingActivity<PowerSaveTaskBinding>(),
    ItemPickerView.OnItemChangedListener<BindingViewHolder<AppItemBinding>> {
    /**
     * Kept current by onCurrentItemChanged; when the animation ends it decides whether the picker
     * must scroll first.
     */
    private var selectedIndex = 0
    private val transitions = ViewTransitions()

    private lateinit var adapter: BatteryDetailsAdapter
    /**
     * Runs on the main thread and is cancelled in onDestroy, so a pending app load cannot deliver
     * its callback to a finished activity.
     */
    private val scope = MainScope()

    /**
     * Both defaults are replaced by readIntentExtras when the extras exist, then passed to
     * tracking and the result screen.
     */
    private var pageName = "PowerPage"
    private var flag = "PowerOptimization"

    override fun onBackPressed() {
        closeAndTrack()
    }

    companion object {
        /**
         * The three extras use the keys that bindView and readIntentExtras read back.
         */
        fun start(ctx: Context, fromSource: String, flag: String, i: Int) {
            Intent(ctx, PowerSaveActivity::class.java).apply {
                putExtra(BatteryConstants.WHERE_FROM_KEY, i)
                putExtra("flag", flag)
                putExtra("from_source", fromSource)
                ctx.startActivity(this)
            }
        }

        /**
         * Posted from bindView so it runs after layout. With 5 items and selectedIndex 0, it
         * scrolls to 4 and the idle scroll listener finishes the flow. With no items, i is -1, so
         * it calls showSelectionDialog directly.
         */
        private fun anim(binding: PowerSaveTaskBinding, activity: PowerSaveActivity) {
            binding.run {
                animationLoading.setImageAssetsFolder("images/")
                animationLoading.setAnimation("power_save_data.json")
                animationLoading.loop(false)
                animationLoading.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // 动画结束：未到最后一项则滚动过去，否则直接进入选择
                        val i = activity.adapter.items.size - 1
                        if (activity.selectedIndex < i) {
                            itemPicker.smoothScrollToPosition(i)
                            return
                        }
                        activity.showSelectionDialog(itemPicker)
                    }
                })
                animationLoading.playAnimation()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun createBinding(inflater: LayoutInflater) =
        PowerSaveTaskBinding.inflate(layoutInflater, null, false)

    /**
     * The fade runs first, then the adapter's item count is handed on as the result.
     */
    fun showSelectionDialog(view: View) {
        transitions.fadeOutAndFinish(this, view) {
            finishWithSelection(adapter.items.size)
        }
    }

    /**
     * The list is loaded on the IO dispatcher, while onLoaded runs back on the main thread through
     * MainScope.
     */
    fun loadAppInfo(onLoaded: (List<AppInfo>) -> Unit) {
        scope.launch {
            val battLevel = withContext(Dispatchers.IO) { PowerMonitor.loadApps() }
            onLoaded(battLevel)
        }
    }

    /**
     * The launched load suspends before its callback runs, so these fields are already set when
     * finishWithSelection uses them.
     */
    fun readIntentExtras() {
        intent.getStringExtra("from_source")?.let {
            pageName = it
        }
        intent.getStringExtra("flag")?.let {
            flag = it
        }
        EventTracker().run {
            setScreen("ScanningAnimation")
            setAction("PowerOptimization")
            setSource(pageName)
            build()
        }.send()
    }

    /**
     * Also forwards the trial state from VipService, then closes this screen so back navigation
     * skips it.
     */
    fun finishWithSelection(i: Int) {
        ValdeZaNavigator.LOCATOR.resolve().startResultActivity(
            this@PowerSaveActivity, pageName, flag, i, VipService.INSTANCE.get().isTrial, false
        )
        finish()
    }

    /**
     * Leaves without opening the result screen.
     */
    private fun closeAndTrack() {
        EventBus.getDefault().post(BatteryEvent(type = 1))
        finish()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindView(binding: PowerSaveTaskBinding, savedInstanceState: Bundle?) {
        ActivitySetup.prepare(this)
        ActivitySetup.apply(this)
        adapter = BatteryDetailsAdapter(this)
        intent.getIntExtra(BatteryConstants.WHERE_FROM_KEY, 0)

        binding.run {
            // 初始化
            itemPicker.setOrientation(DSVOrientation.HORIZONTAL)
            itemPicker.addOnItemChangedListener(this@PowerSaveActivity)
            itemPicker.adapter = DiscreteAdapterWrapper.wrap(adapter)
            itemPicker.setItemTransitionTimeMillis(200)
            itemPicker.setItemTransformer(ScaleTransformer.Builder().setMinScale(1f).build())
            // Dragging is blocked, so the picker only goes idle after the programmatic scroll
            // started in anim.
            itemPicker.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    showSelectionDialog(itemPicker)
                }
            })
            // 屏蔽手动拖动
            itemPicker.setOnTouchListener { _, event -> event?.action == MotionEvent.ACTION_MOVE }
            binding.animationLoading.post { anim(binding, this@PowerSaveActivity) }
            loadAppInfo {
                // The animation is not awaited here: an empty or null list finishes at once with
                // 0.
                if (it.isNullOrEmpty()) {
                    finishWithSelection(0)
                    return@loadAppInfo
                }
                adapter.setData(it)
            }
            binding.ivBack.setOnClickListener { closeAndTrack() }
            // Marks the save task in the remote preferences file before the extras are read.
            RemotePrefs.putBoolean(
                this@PowerSaveActivity,
                BatteryConstants.FILE_NAME,
                BatteryConstants.KEY_SAVE_TASK,
                true
            )
            readIntentExtras()
        }
    }

    /**
     * Stores the position that anim compares with the last index.
     */
    override fun onCurrentItemChanged(holder: BindingViewHolder<AppItemBinding>?, position: Int) {
        selectedIndex = position
    }
}
