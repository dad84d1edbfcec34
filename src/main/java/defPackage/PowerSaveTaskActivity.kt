/*
 * Runs a power-saving scan screen. A loading animation plays while app entries, loaded on the IO
 * dispatcher, fill a horizontal picker that the user cannot drag. When the animation ends, the
 * picker smooth-scrolls to its last entry. Once scrolling goes idle, the picker fades out, a VIP
 * dialog is shown and the activity finishes. Back press and the back icon instead open the result
 * screen with the source page and flag read from the intent. selectedPosition, updated by the
 * item-changed callback, decides whether the animation end scrolls or finishes.
 */
package defPackage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.battery.constants.BatteryConstants
import app.adapter.list.BindingViewHolder as ViewBinding
import layout.adapter.DiscreteAdapterWrapper
import app.monitor.ui.IconAdapter
import app.batterymonitor.databinding.PowerSaveTaskBinding
import com.yarolegovich.discretescrollview.DSVOrientation as PickerOrientation
import app.ui.fade.ViewTransitions as ViewAnimations
import app.ui.transform.ScaleTransformer
import app.sdk.battery.VipService
import app.analytics.core.tracking.events.EventTracker
import app.log.AppInfo
import app.log.PowerMonitor
import app.common.core.activity.ActivitySetup
import app.splash.base.BindingActivity
import app.sdk.battery.ValdeZaNavigator
import app.batterymonitor.databinding.AppTaskItemBinding as ItemViewBinding
import com.yarolegovich.discretescrollview.DiscreteScrollView as ItemPicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PowerSaveTaskActivity : BindingActivity<PowerSaveTaskBinding>(),
    ItemPicker.OnItemChangedListener<ViewBinding<ItemViewBinding>>  {

    // 1. 定义协程作用域，与 Activity 生命周期绑定
    private val scope = MainScope()
    private lateinit var adapter: IconAdapter

    private val viewAnimations = ViewAnimations()

    /**
     * 数据来源
     * */
    private var sourcePage: String = "PowerPage"

    /**
     * Index of the picker's current item. It starts at 0 and is compared with the last index when
     * the animation ends.
     */
    private var selectedPosition: Int = 0

    /**
     * Replaced by the "flag" extra in startScanTask and passed on to the result screen.
     */
    private var flag: String = "PowerOptimization"


    /**
     * Back skips the scan flow and opens the result screen directly.
     */
    override fun onBackPressed() {
        finishWithNavigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun createBinding(inflater: LayoutInflater): PowerSaveTaskBinding {
        // Uses the activity's own layoutInflater rather than the parameter, with no parent, so the
        // root is not attached here.
        return PowerSaveTaskBinding.inflate(layoutInflater, null, false)
    }


    /**
     * Shared by the idle-scroll listener and the animation-end handler. The dialog and finish run
     * only after the fade-out completes.
     */
    private fun showResultDialog(view: View) {
        viewAnimations.fadeOutAndFinish(this, view) {
            VipService.INSTANCE.get().showVipDialog(this)
            finish()
        }
    }

    /**
     * The callback runs on the main thread because the scope is MainScope. A null list is passed
     * through unchanged.
     */
    private fun loadAppInfo(callback: (List<AppInfo>?) -> Unit) {
        // 在 Activity 生命周期内安全的启动协程
        scope.launch {
            // 1. 在 IO 线程执行耗时操作
            val appList = withContext(Dispatchers.IO) {
                PowerMonitor.loadApps()
            }
            callback(appList)
        }
    }

    private fun startScanTask() {

        // Only non-null extras replace the defaults, so a missing extra keeps "PowerPage" or
        // "PowerOptimization".
        intent.getStringExtra("from_source")?.let {
            sourcePage = it
        }

        intent.getStringExtra("flag")?.let {
            flag = it
        }

        // run returns the value of build(), and send() is then called on that value.
        EventTracker().run {
            setScreen("ScanningAnimation")
            setAction("PowerOptimization")
            setSource(sourcePage)
            build()
        }.send()
    }

    private fun finishWithNavigation() {
        ValdeZaNavigator.LOCATOR.resolve().startResultActivity(this, sourcePage, flag, 0, VipService.INSTANCE.get().isTrial, false)
        finish()
    }

    // ─────────────────────────────────────────────────────────────────────────
    // 核心初始化逻辑
    // ─────────────────────────────────────────────────────────────────────────

    @SuppressLint("ClickableViewAccessibility")
    override fun bindView(binding: PowerSaveTaskBinding, savedInstanceState: Bundle?) {
        ActivitySetup.prepare(this)
        ActivitySetup.apply(this)
        adapter = IconAdapter(this)

        // 1. 读取入参
        intent.getIntExtra(BatteryConstants.getWhereFrom(), 0)

        // 1. 设置方向为水平
        binding.itemPicker.setOrientation(PickerOrientation.HORIZONTAL)

        // 2. 监听选中项变化
        binding.itemPicker.addOnItemChangedListener(this)

        // The picker gets the wrapper, while adapter keeps the direct reference used for setData
        // and the item count.
        binding.itemPicker.adapter = DiscreteAdapterWrapper.wrap(adapter)

        binding.itemPicker.setItemTransitionTimeMillis(200)
        // A minimum scale of 1.0 keeps off-center items at full size.
        binding.itemPicker.setItemTransformer(
            ScaleTransformer.Builder().setMinScale(1.0f).build())

                binding.itemPicker.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int,
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            // Any settle to idle starts the result flow, including the end of the
                            // programmatic smooth scroll.
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                showResultDialog(binding.itemPicker)
                            }

                            else -> {

                            }
                        }
                    }
                })

                // 禁止手动拖动列表
                binding.itemPicker.setOnTouchListener { view, event ->
                    when (event?.action) {
                        // Consuming only ACTION_MOVE blocks dragging, while down and up events
                        // still reach the picker.
                        MotionEvent.ACTION_MOVE -> {
                            true
                        }

                        else -> false
                    }
                }

        // Posting defers the animation setup until the view has been attached.
        binding.animationLoading.post {
            binding.animationLoading.imageAssetsFolder = "images/"
            binding.animationLoading.setAnimation("power_save_data.json")
            binding.animationLoading.loop(false)
            binding.animationLoading.addAnimatorListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)

                    // 最后一项的位置：尚未选中最后一项时先滑动过去，否则弹出结果
                    val totalItems: Int =  adapter.items.size -1
                    if (selectedPosition < totalItems) {
                        // 触发滑动
                        binding.itemPicker.smoothScrollToPosition(totalItems)
                        return
                    }

                    showResultDialog(binding.itemPicker)

                }

            })
            binding.animationLoading.playAnimation()
        }


        // On a null result the adapter stays empty.
        loadAppInfo {
            if (it != null) {
                adapter.setData(it)
            }
        }


        binding.ivBack.setOnClickListener {
            finishWithNavigation()
        }



        // Runs after the listeners are set. It reads the extras before sending the tracking event.
        startScanTask()

    }

    override fun onCurrentItemChanged(holder: ViewBinding<ItemViewBinding>?, position: Int) {
        // Also fires during the programmatic scroll, so by the time the picker is idle this holds
        // the last position.
        selectedPosition = position
    }

}
