/*
 * Shows a battery details screen: a header with battery readings, estimated run times for six
 * usage scenarios, a permission-status row and up to three per-app usage rows from the last 24
 * hours. bindView sets up the list adapter and calls updateBatteryState, which wires the buttons,
 * builds the rows from the current PowerMonitor snapshot and registers a listener that rebuilds
 * them on every new snapshot. Rows are built synchronously, and the app usage part is loaded on
 * the IO dispatcher inside a main-thread coroutine scope before being handed to the adapter. The
 * button actions first ask for usage access, remember the pending action in taskType, and resume
 * it in onActivityResult. onDestroy removes the listener, cancels the scope and unregisters from
 * EventBus.
 */
package defPackage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import net.ads.request.params.bundle.AdRequestParams as ClickEvent
import net.ads.request.params.bundle.AdRequestParams as EventTracker
import app.battery.monitor.bus.event.BatteryEvent
import app.sdk.battery.VipService
import app.sdk.battery.ValdeZaNavigator
import app.battery.monitor.ui.DebugConfig
import ui.batteryinfo.BatteryInfoAdapter
import app.battery.config.BatteryConstants
import app.core.common.battery.result.ResultCodes
import app.batterymonitor.databinding.ActivityDetails1Binding
import model.BatteryDetailsInfo
import model.BatteryDetailsTopInfo
import model.BatteryInfo as TypedItem
import app.permission.usage.UsagePermissionUtils
import type.TaskType
import app.common.core.activity.ActivitySetup
import app.clean.group.ViewClickKt
import app.log.AppUsageStats
import app.log.BatteryListener as BatteryCallback
import app.log.BatterySnapshot
import app.log.PowerMonitor
import app.prefs.Prefs
import app.cache.ipc.RemotePrefs as PrefsUtils
import app.splash.base.BindingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import trade.battery.matrices.batterymonitor.R

class BatteryDetailsActivity : BindingActivity<ActivityDetails1Binding>() {

    /**
     * Only one listener is registered with PowerMonitor at a time: updateBatteryState removes the
     * old one before adding a new one, and onDestroy removes it.
     */
    private var batteryListener: BatteryCallback? = null
    private lateinit var mAdapter: BatteryInfoAdapter
    /**
     * Pending action chosen before the permission dialog, read again when the result comes back in
     * onActivityResult and handlePendingAction.
     */
    private var taskType: TaskType? = null
    /**
     * Coroutines launched here run on the main thread and are cancelled in onDestroy, so a usage
     * load still in flight never calls back into a destroyed screen.
     */
    private val scope = MainScope()
    /**
     * Defaults stay in place when the intent has no matching extra; readIntentExtras overwrites
     * them otherwise.
     */
    private var fromSource: String = "PowerPage"
    private var flag = "PowerOptimization"

    companion object {


        /**
         * 打开电池详情页
         *
         * @param context 上下文
         */
        fun start(context: Context, fromSource: String, flag: String) {
            // The extra keys must match the ones read in readIntentExtras.
            val intent = Intent(context, BatteryDetailsActivity::class.java)
            intent.apply {
                putExtra("flag", flag)
                putExtra("from_source", fromSource)
            }
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val hasPermission = UsagePermissionUtils.hasUsagePermission(this)
        // After the usage-access settings round trip, the remembered taskType picks the page to
        // open; without permission the screen closes.
        if (requestCode == 22) {
            // Both conditions must hold to bail out, so a screen that is only finishing still
            // carries on.
            if (isFinishing && isDestroyed) return
            if (hasPermission) {
                if (taskType == TaskType.MONITOR) {
                    openMonitor()
                } else if (taskType == TaskType.SAVE_TASK) {
                    // Stamps the current time before opening the save page, the same record the
                    // button handler checks in updateBatteryState.
                    Prefs.putLong(
                        "sd_consume_power_time",
                        System.currentTimeMillis()
                    )

                    openSaveTaskPage()
                }
            } else {
                finish()
            }


        } else if (requestCode == ResultCodes.getResultOk()) {
            // For this request code, the pending action runs unless the result equals
            // ResultCodes.getPopupDays(); it is skipped entirely in that case.
            if (resultCode != ResultCodes.getPopupDays()) {
                if (hasPermission) {
                    handlePendingAction()
                } else {
                    finish()
                }
            }

        }
    }

    private fun openMonitor() {
        val event = ClickEvent()
        event.action = "FunctionEntranceClick"
        event.page = "Batterydetails"
        event.setFrom("BatteryPage")
        // Reports the entrance click before navigating, always with the fixed source
        // "BatteryPage".
        event.build().send()


        val code = BatteryConstants.POPUP_DAYS
        BatteryMonitorActivity.launch(this, "CellPage", "PowerOptimization", code)
    }

    private fun openSaveTaskPage() {
        val event = ClickEvent()
        event.action = "FunctionEntranceClick"
        event.page = "PowerOptimization"
        event.setFrom(fromSource)
        event.build().send()

        // 记录进入省电页的次数
        val saveCount = PrefsUtils.getInt(
            this,
            BatteryConstants.FILE_NAME,
            BatteryConstants.POWER_SAVE_COUNT_KEY,
            -1
        )
        // A missing counter reads as -1 and becomes 1, and a stored 4 becomes 5.
        val newCount = if (saveCount != -1) saveCount + 1 else 1
        PrefsUtils.putInt(
            this,
            BatteryConstants.FILE_NAME,
            BatteryConstants.POWER_SAVE_COUNT_KEY,
            newCount
        )

        val code = BatteryConstants.POPUP_DAYS
        // Passes the same POPUP_DAYS code as openMonitor.
        PowerSaveActivity.start(this@BatteryDetailsActivity, "CellPage", "PowerOptimization", code)
    }

    /**
     * 销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // Detach from PowerMonitor so no further snapshots trigger list rebuilds after
        // destruction.
        batteryListener?.let {
            PowerMonitor.removeListener(it)
        }
        batteryListener = null
        scope.cancel()
        // Pairs with the register call at the end of bindView.
        EventBus.getDefault().unregister(this)
    }


    override fun bindView(binding: ActivityDetails1Binding, savedInstanceState: Bundle?) {
        ActivitySetup.prepare(this)
        ActivitySetup.apply(this)
        // The adapter is lateinit and is created here before updateBatteryState runs, because the
        // usage callback in fillList and the button handler both use mAdapter.
        mAdapter = BatteryInfoAdapter(this@BatteryDetailsActivity) {
            // The row action records MONITOR first so that a return from the permission screen
            // resumes the monitor page.
            taskType = TaskType.MONITOR
            UsagePermissionUtils.requestUsagePermissionDialog(this@BatteryDetailsActivity, 1) {
                openMonitor()
            }
        }
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(this@BatteryDetailsActivity)
            adapter = mAdapter
        }
        val hasPermission = UsagePermissionUtils.hasUsagePermission(this@BatteryDetailsActivity)
        // The permission state is read once here and passed on; it is refreshed only when an event
        // of type 1 arrives.
        updateBatteryState(hasPermission)
        // Runs after the list is built, so the show events use the intent's source and flag.
        readIntentExtras()
        EventBus.getDefault().register(this@BatteryDetailsActivity)


    }

    private fun fillList(
        arrayList: ArrayList<TypedItem>,
        batteryInfo: BatterySnapshot,
        hasPermission: Boolean
    ) {
        // The same list is reused for every snapshot, so it is cleared before the rows are built
        // again.
        arrayList.clear()
        // Each scenario passes its draw in mA to scenarioTime; a larger draw gives a shorter time.
        val screenOnStatistics = scenarioTime(batteryInfo, 120)
        val screenOffStatistics = scenarioTime(batteryInfo, 8)
        val phoneStatistics = scenarioTime(batteryInfo, 200)
        val musicStatistics = scenarioTime(batteryInfo, 60)
        val videoStatistics = scenarioTime(batteryInfo, 300)
        val playGamesStatistics = scenarioTime(batteryInfo, 450)

        val detailsTopInfo = BatteryDetailsTopInfo().apply {
            totalCapacity = batteryInfo.batteryCharge.toInt()
            voltage = batteryInfo.voltage.toInt()
            temperature = batteryInfo.temperature.toInt()
            levelPercent = batteryInfo.level
            currentCapacity = batteryInfo.energy.toInt()
            health = batteryInfo.health
        }
        // Row order: header, then a type 1 title row, then six type 3 scenario rows.
        arrayList.add(detailsTopInfo)

        val detailsTitleInfo = BatteryDetailsInfo().apply {
            type = 1
        }
        arrayList.add(detailsTitleInfo)

        val detailsInfoOnStandby = BatteryDetailsInfo().apply {
            type = 3
            appName = getString(R.string.cm_battery_monitor_screen_on_standby_text)
            appIcon = ContextCompat.getDrawable(
                this@BatteryDetailsActivity,
                R.drawable.cm_battery_monitor_icon_battery_details_open_standy
            )
            useTime = screenOnStatistics
        }
        arrayList.add(detailsInfoOnStandby)

        val detailsInfoOffStandby = BatteryDetailsInfo().apply {
            type = 3
            appName = getString(R.string.cm_battery_monitor_screen_off_standby_text)
            appIcon = ContextCompat.getDrawable(
                this@BatteryDetailsActivity,
                R.drawable.cm_battery_monitor_close_standby
            )
            useTime = screenOffStatistics
        }
        arrayList.add(detailsInfoOffStandby)

        val detailsInfoPhone = BatteryDetailsInfo().apply {
            type = 3
            appName = getString(R.string.cm_battery_monitor_phone_text)
            appIcon = ContextCompat.getDrawable(
                this@BatteryDetailsActivity,
                R.drawable.cm_battery_monitor_icon_battery_details_call
            )
            useTime = phoneStatistics
        }
        arrayList.add(detailsInfoPhone)

        val detailsInfoMusic = BatteryDetailsInfo().apply {
            type = 3
            appName = getString(R.string.cm_battery_monitor_music_text)
            appIcon = ContextCompat.getDrawable(
                this@BatteryDetailsActivity,
                R.drawable.cm_battery_monitor_icon_battery_details_music
            )
            useTime = musicStatistics
        }
        arrayList.add(detailsInfoMusic)

        val detailsInfoVideo = BatteryDetailsInfo().apply {
            type = 3
            appName = getString(R.string.cm_battery_monitor_video_text)
            appIcon = ContextCompat.getDrawable(
                this@BatteryDetailsActivity,
                R.drawable.cm_battery_monitor_icon_battery_details_video
            )
            useTime = videoStatistics
        }
        arrayList.add(detailsInfoVideo)

        val detailsInfoPlayGames = BatteryDetailsInfo().apply {
            type = 3
            appName = getString(R.string.cm_battery_monitor_games_text)
            appIcon = ContextCompat.getDrawable(
                this@BatteryDetailsActivity,
                R.drawable.cm_battery_monitor_icon_battery_details_play_games
            )
            useTime = playGamesStatistics
        }
        arrayList.add(detailsInfoPlayGames)

        // A type 2 row carries the permission flag, and it sits between the scenario rows and the
        // app rows.
        val statusItem = BatteryDetailsInfo().apply {
            type = 2
            this.hasPermission = hasPermission
        }
        arrayList.add(statusItem)

        val endTime = System.currentTimeMillis()
        // The usage window is the last 24 hours.
        val startTime: Long = endTime - BatteryConstants.ONE_DAY_MILLIS
        val usageEntries = ArrayList<BatteryDetailsInfo>()
        // Snapshot of the rows built so far; the async callback appends to this copy, so the
        // shared list can be cleared by the next fillList call without touching rows already sent
        // to the adapter.
        val rows = ArrayList<TypedItem>(arrayList)


        // Sets the hint and button text now, before the usage load finishes.
        updateHintContainer(hasPermission)

        // The usage load runs even without permission; an empty or null result adds a single type
        // 5 row.
        getBatteryUsageStats(startTime, endTime) { listData ->
            if (listData.isNullOrEmpty()) {
                val detailsInfo = BatteryDetailsInfo().apply { type = 5 }
                rows.add(detailsInfo)
            } else {
                listData.forEach { item ->
                    val detailsInfo = BatteryDetailsInfo().apply {
                        type = 4
                        appIcon = item.loadIcon(this@BatteryDetailsActivity)
                        appName = item.appName
                        useTime = item.usageTime
                        percent = item.percent
                    }
                    usageEntries.add(detailsInfo)
                }

                // Keeps the first three entries in the order PowerMonitor returned them; with two
                // entries, minOf gives 2 and both are kept.
                rows.addAll(usageEntries.subList(0, minOf(3, usageEntries.size)))


            }

            // Each call posts its own list to the adapter, so when snapshots come quickly the last
            // load to finish decides what is shown.
            mAdapter.setData(rows)

        }
    }

    /**
     * Time the remaining charge (mAh) lasts (ms) at a scenario's typical draw in mA.
     */
    private fun scenarioTime(batteryInfo: BatterySnapshot, drawMa: Int): Long {
        // With 3000 mAh and a 120 mA draw: 3000 × 3,600,000 / 120 = 90,000,000 ms, which is 25
        // hours. The multiplication is done before the division so that whole hours are not lost.
        return (batteryInfo.energy * 3_600_000L / drawMa).toLong()
    }

    fun getBatteryUsageStats(
        startTime: Long,
        endTime: Long = System.currentTimeMillis(),
        callback: (List<AppUsageStats>) -> Unit
    ) {
        // The callback is called on the main thread after the IO work, so it can touch the views
        // and the adapter directly.
        scope.launch {
            // 切换到 IO 线程执行耗时操作
            val data = withContext(Dispatchers.IO) {
                PowerMonitor.getSamples(startTime, endTime)
            }
            callback(data)
        }
    }

    private fun updateHintContainer(hasPermission: Boolean) {
        // With permission the hint is hidden and the button shows the app cleanup text; without it
        // the hint is shown and the button shows the agreement text.
        if (hasPermission) {
            binding.hintContainer.visibility = View.GONE
            binding.tvBatteryBtnState.text =
                this@BatteryDetailsActivity.getString(R.string.cm_battery_monitor_power_consumption_wipe_out_app_text)
        } else {
            binding.hintContainer.visibility = View.VISIBLE
            binding.tvBatteryBtnState.text =
                getString(R.string.cm_battery_monitor_battery_details_agreement_text)

        }
    }


    /**
     * Resumes whichever action was recorded before leaving for the permission screen; when
     * taskType is null nothing happens.
     */
    private fun handlePendingAction() {
        if (taskType == TaskType.SAVE_TASK) {
            openSaveTaskPage()
        } else if (taskType == TaskType.MONITOR) {
            openMonitor()
        }
    }


    /**
     * 获取 intent 中的参数
     */
    private fun readIntentExtras() {
        // 读取其他参数
        intent.getStringExtra("from_source")?.let {
            // Only a non-null extra replaces the default.
            fromSource = it
        }

        // 读取其他参数
        intent.getStringExtra("flag")?.let {

            flag = it
        }

        // Three show events are sent: one with the intent's flag, one with the fixed flag
        // "PowerOptimization", and one for "Batterydetails" with the fixed source "BatteryPage".
        val showTracker = EventTracker()
        showTracker.setAction("FunctionEntranceShow")
        showTracker.setFlag(flag)
        showTracker.setFrom(fromSource)
        showTracker.build().send()

        val optimizationTracker = EventTracker()
        optimizationTracker.setAction("FunctionEntranceShow")
        optimizationTracker.setFlag("PowerOptimization")
        optimizationTracker.setFrom(fromSource)
        optimizationTracker.build().send()

        val detailsTracker = EventTracker()
        detailsTracker.setAction("FunctionEntranceShow")
        detailsTracker.setFlag("Batterydetails")
        detailsTracker.setFrom("BatteryPage")
        detailsTracker.build().send()



    }

    /**
     * Called from bindView and again on each event of type 1, so the click handlers are set again
     * and the list is rebuilt each time.
     */
    private fun updateBatteryState(hasPermission: Boolean) {
        ViewClickKt.clickThrottle(binding.tvBatteryBtnState, ViewClickKt.DEFAULT_INTERVAL_MS) {
            // Records SAVE_TASK before the dialog so that onActivityResult can resume the save
            // page.
            this@BatteryDetailsActivity.taskType = TaskType.SAVE_TASK

            UsagePermissionUtils.requestUsagePermissionDialog(this@BatteryDetailsActivity, 1) {
                val inColdTime = VipService.INSTANCE.get().isTrial
                if (DebugConfig.debugEnabled) {
                    Log.e("BatteryDetailsActivity", "inColdTime ->" + inColdTime)
                }

                // 冷却期外直接进入省电页，冷却期内按记录决定是否展示结果
                if (Prefs.getLong("sd_consume_power_time", 0L) <= 0L) {
                    PrefsUtils.putBoolean(
                        this@BatteryDetailsActivity,
                        BatteryConstants.FILE_NAME,
                        BatteryConstants.KEY_SAVE_TASK,
                        false
                    )
                    Prefs.putLong(
                        "sd_consume_power_time",
                        System.currentTimeMillis()
                    )
                    openSaveTaskPage()
                } else if (!inColdTime) {
                    PrefsUtils.putBoolean(
                        this@BatteryDetailsActivity,
                        BatteryConstants.FILE_NAME,
                        BatteryConstants.KEY_SAVE_TASK,
                        false
                    )
                    Prefs.putLong("sd_consume_power_time", 0L)
                    openSaveTaskPage()
                } else if (PrefsUtils.getBoolean(
                        this@BatteryDetailsActivity,
                        BatteryConstants.FILE_NAME,
                        BatteryConstants.KEY_SAVE_TASK,
                        false
                    )
                ) {
                    // Passes the number of rows currently held by the adapter to the result page.
                    val itemCount = mAdapter.getItems().size
                    ValdeZaNavigator.LOCATOR.resolve().startResultActivity(
                        this@BatteryDetailsActivity,
                        fromSource,
                        flag,
                        itemCount,
                        VipService.INSTANCE.get().isTrial,
                        true
                    )
                } else {
                    Prefs.putLong(
                        "sd_consume_power_time",
                        System.currentTimeMillis()
                    )
                    openSaveTaskPage()
                }
            }

        }

        // Uses the same click throttle as the action button.
        ViewClickKt.clickThrottle(binding.ivBack, ViewClickKt.DEFAULT_INTERVAL_MS) { finish() }

        val batteryInfoList = ArrayList<TypedItem>()
        val battery = PowerMonitor.getCurrentSnapshot()

        if (DebugConfig.debugEnabled) {
            Log.e("BatteryDetailsActivity", "batteryInfo ->" + (battery != null))
        }

        // With no current snapshot, no rows are built now; the list fills in when the listener
        // below receives its first snapshot.
        battery?.let {
            fillList(batteryInfoList, it, hasPermission)

            if (DebugConfig.debugEnabled) {
                batteryInfoList.forEach { item ->
                    Log.i(
                        "BatteryDetailsActivity",
                        "init item data info-> $item "
                    )
                }
                Log.i(
                    "BatteryDetailsActivity",
                    "init resultList ${batteryInfoList.size} ----- "
                )
            }

        }

        // Remove any listener left from an earlier call so that calling this again does not stack
        // listeners.
        batteryListener?.let {
            PowerMonitor.removeListener(it)
        }
        // Each snapshot rebuilds the rows into the same list using the permission flag captured
        // when this method was called.
        this.batteryListener = BatteryCallback { data ->
            fillList(batteryInfoList, data, hasPermission)
            if (DebugConfig.debugEnabled) {
                batteryInfoList.forEach { item ->
                    Log.i(
                        "BatteryDetailsActivity",
                        "callback item data info-> $item "
                    )
                }
                Log.i(
                    "BatteryDetailsActivity",
                    "callback resultList ${batteryInfoList.size} ----- "
                )
            }

        }
        batteryListener?.let {
            PowerMonitor.addListener(it)
        }
    }


    /**
     * 消息事件监听
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BatteryEvent) {
        val hasPermission = UsagePermissionUtils.hasUsagePermission(this@BatteryDetailsActivity)
        // Only type 1 triggers a rebuild, with the permission checked again at that moment.
        if (event.type == 1) {
            updateBatteryState(hasPermission)
        }
    }


    override fun createBinding(inflater: LayoutInflater): ActivityDetails1Binding {
        // Inflated with no parent; BindingActivity is expected to attach the resulting root view.
        return ActivityDetails1Binding.inflate(inflater, null, false)
    }
}
