/*
 * Runs a power-saving or charging-optimisation screen: it picks its visuals from the "flag" extra,
 * asks PowerMonitor for a save time, then animates a list of items off the screen one at a time
 * before reporting the result and finishing. bindView drives the setup: it reads the extras and
 * sends a page-show event, binds the recycler to the shared items list, records notification-tool
 * visits, and starts loadInfoData. Either PowerMonitor callback stores bonusTime in the companion,
 * posts a SaveTimeEvent and calls saveBatteryComplete. saveBatteryComplete collects running apps
 * into appList on the IO dispatcher, refills items and removes them on a timed loop.
 */
package defPackage

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.report.EventTracker
import app.battery.event.SaveTimeEvent
import app.valdeza.ui.adapter.ValdeZaItem
import app.battery.save.SaveItemAnimator
import app.battery.util.ValdeZaItems
import app.battery.util.ValdeZaTimer
import app.battery.util.SpaceItemDecoration
import app.battery.util.TimeFormatter
import app.valdeza.binding.SaveBatteryListBinding
import app.battery.save.adapter2.SaveListAdapter
import app.cache.ipc.RemotePrefs
import org.greenrobot.eventbus.EventBus
import app.log.AppInfo
import app.log.BatteryCallback
import app.log.BatterySnapshot
import app.log.PowerMonitor
import app.battery.monitor.ui.DebugConfig
import app.splash.base.BindingActivity
import app.common.core.activity.ActivitySetup
import app.splash.base.SizeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import trade.battery.matrices.valdeza.R

/**
 * SaveBattery - Battery Save List Activity
 * Battery power-saving list activity
 */
class SaveBatteryActivity : BindingActivity<SaveBatteryListBinding>() {
    /**
     * Assigned in setupRecycler, which bindView runs before loadInfoData, so the callbacks find it
     * set.
     */
    private lateinit var adapter: SaveListAdapter
    /**
     * The same list object is handed to SaveListAdapter, so clearing, filling and removing here
     * changes what the adapter is given.
     */
    private val items = ArrayList<ValdeZaItem>()
    /**
     * Coroutines run on the main thread, so the removal loop can touch views directly; onDestroy
     * cancels the scope, which stops any pending delay.
     */
    private val scope = MainScope()
    private var isSaving = false
    /**
     * Milliseconds; set by showSavingState or showChargingState and used as the start value in
     * runAnimation.
     */
    private var remainingTime: Long = 0
    /**
     * Both defaults match the fallbacks in parseIntent; only the exact value "Savepower" selects
     * the saving state, and any other flag selects charging.
     */
    private var fromSource = "HomePage"
    private var flag = "Savepower"

    private var batteryInfo: BatterySnapshot? = null

    /**
     * Replaced in bindView by the snapshot level, or 0 when PowerMonitor returns no snapshot.
     */
    private var batteryLevel = 10
    /**
     * Kept so onDestroy can cancel a running count-up.
     */
    private var animator: ValueAnimator? = null

    override fun createBinding(inflater: LayoutInflater): SaveBatteryListBinding {
        return SaveBatteryListBinding.inflate(layoutInflater);
    }

    /**
     * Stops both animations and cancels the coroutines, so no delayed step updates the adapter or
     * calls finish after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.animSave.cancelAnimation()
        animator?.cancel()
        scope.cancel()
        items.clear()
    }


    private fun setListeners(binding: SaveBatteryListBinding) {

        binding.backButton.setOnClickListener { v -> finish() }

    }

    /**
     * parseIntent must run first, because setupRecycler passes flag to the adapter and
     * setupStatistics reads fromSource and flag.
     */
    override fun bindView(binding: SaveBatteryListBinding, savedInstanceState: Bundle?) {
        ActivitySetup.prepare(this)
        ActivitySetup.apply(this)
        parseIntent()
        setupRecycler(binding)
        setupStatistics()
        loadInfoData()
        setListeners(binding)
        // This runs after loadInfoData has launched, but batteryLevel is read only when a callback
        // fires.
        batteryInfo = PowerMonitor.getInstance();
        batteryLevel = batteryInfo?.level ?: 0
        Log.d("Save-savebattery", "batteryInfo=${batteryInfo}")
        if (flag == "Savepower") {
            showSavingState()
        } else {
            showChargingState()
        }
    }


    private fun showSavingState() {
        ActivitySetup.apply(this)
        binding.backButton.setImageResource(R.drawable.cm_battery_save_icon_black_arrow)
        binding.titleText.setTextColor(getResources().getColor(R.color.cm_battery_save_color_black));
        binding.animSave.imageAssetsFolder = "savebattery/images"
        binding.animSave.setAnimation("savebattery/data.json")
        binding.animSave.loop(true)
        binding.animSave.playAnimation()
        binding.clContent.setBackgroundResource(R.drawable.cm_battery_save_home_bg)
        binding.tvLoadingTxt.text = "省电优化中…"
        if (DebugConfig.INSTANCE.isDebugEnabled)
            Log.d("Save-savebattery", "batteryInfo=${batteryInfo}")
        // With no snapshot, this falls back to defaultTime (10 × 60 × 1000 = 600000 ms). A
        // snapshot reporting 0 shows the "detecting" text instead.
        remainingTime = batteryInfo?.dischargeTime ?: defaultTime
        if (remainingTime == 0L) {
            binding.tvTimeTxt.setText("检测中...")
        } else {

            val formatDuration = TimeFormatter.formatDuration(remainingTime)
            val message = "预计可用 $formatDuration"

            binding.tvTimeTxt.setText(message)
        }

        binding.tvTimeTxt.setCompoundDrawablesWithIntrinsicBounds(
            getDrawable(R.drawable.cm_battery_save_time_ic), null, null, null
        )
        binding.tvTimeTxt.setBackgroundResource(R.drawable.cm_battery_save_bg_e6f3ff_conner_18)
        binding.tvLoadingTxt.setTextColor(ContextCompat.getColor(this, R.color.cm_battery_save_color_333333))
        binding.tvTimeTxt.setTextColor(ContextCompat.getColor(this, R.color.cm_battery_save_color_1A67FF))
    }


    /**
     * Unlike the saving state, there is no default time here: a missing snapshot or a zero charge
     * time hides the time view.
     */
    private fun showChargingState() {
        binding.titleText.text = getString(R.string.cm_battery_save_charge_title);
        binding.backButton.setImageResource(R.drawable.cm_battery_save_icon_white_arrow);
        binding.titleText.setTextColor(getResources().getColor(R.color.cm_battery_save_color_white));
        binding.animSave.imageAssetsFolder = "chargbattery/images"
        binding.animSave.setAnimation("chargbattery/data.json")
        binding.animSave.loop(true)
        binding.animSave.playAnimation()
        binding.clContent.setBackgroundResource(R.drawable.cm_battery_save_charge_bg)
        binding.tvLoadingTxt.text = "充电优化中…"
        binding.tvLoadingTxt.setTextColor(getResources().getColor(R.color.cm_battery_save_color_white))
        remainingTime = batteryInfo?.chargeTime ?: 0L
        if (remainingTime == 0L) {
            binding.tvTimeTxt.visibility = View.GONE
        } else {
            binding.tvTimeTxt.visibility = View.VISIBLE
            binding.tvTimeTxt.setTextColor(getResources().getColor(R.color.cm_battery_save_color_white))
            binding.tvTimeTxt.setBackground(getDrawable(R.drawable.cm_battery_save_bg_tran))
            binding.tvTimeTxt.setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(R.drawable.cm_battery_save_battery_charg_time), null, null, null
            )
            binding.tvTimeTxt.setTextColor(ContextCompat.getColor(this, R.color.cm_battery_save_color_white))
            val formatDuration = TimeFormatter.formatDuration(remainingTime)
            val message = "充满需要 $formatDuration"
            binding.tvTimeTxt.setText(message)
        }
    }


    /**
     * Each call clears items and restarts the removal sequence from a fresh list.
     */
    private fun saveBatteryComplete() {
        scope.launch {
            // A new list replaces appList before the IO work fills it, so getAppList returns an
            // empty list until the loop adds entries; null entries are skipped.
            appList = java.util.ArrayList<AppInfo>()
            withContext(Dispatchers.IO) {
                PowerMonitor.getRunningApps()?.let {
                    for (appInfo in it) {
                        if (appInfo == null) continue;
                        if (DebugConfig.INSTANCE.isDebugEnabled) {
                            Log.d("Save-savebattery", "appList=${appInfo.label}")
                        }
                        appList?.add(appInfo)
                    }
                }
            }
            items.clear()
            val temp = ValdeZaItems.Companion.getScreenItems(this@SaveBatteryActivity)
            // A null result leaves items empty, which takes the early-exit path below.
            temp?.let {
                items.addAll(temp)
            }

            adapter.notifyDataSetChanged()

            val iterator = items.iterator()

            // An empty list reports the result and finishes at once, with no animation.
            if (!iterator.hasNext()) {
                isSaving = false
                SaveResult.report(this@SaveBatteryActivity, bonusTime, fromSource, flag)
                finish()
                return@launch
            }
            // Every item takes one cycle: wait 200 ms, send "loading", wait 400 ms, send
            // "complete", wait 200 ms, then remove it. For example, three items take 3 × 800 =
            // 2400 ms of delays before the report.
            delay(200)
            adapter.notifyPayload("loading")

            delay(400)
            adapter.notifyPayload("complete")

            delay(200)
            while (true) {
                val next = iterator.next()

                // The iterator always yields the current head of the list, so position is 0 on
                // every pass. The index has to be read before remove() for notifyItemRemoved.
                val position = items.indexOf(next)
                iterator.remove()
                adapter.notifyItemRemoved(position)

                // Once the last item has been removed, the result is reported with the current
                // bonusTime and the screen closes.
                if (!iterator.hasNext()) {
                    isSaving = false
                    SaveResult.report(this@SaveBatteryActivity, bonusTime, fromSource, flag)
                    finish()
                    return@launch
                }

                delay(200)
                adapter.notifyPayload("loading")

                delay(400)
                adapter.notifyPayload("complete")

                delay(200)
            }
        }
    }

    /**
     * Missing extras fall back to the field defaults, and the page-show event carries the resolved
     * values.
     */
    private fun parseIntent() {
        fromSource = intent.getStringExtra("from_source") ?: "HomePage"
        flag = intent.getStringExtra("flag") ?: "Savepower"

        val com_module_cleaner_page_show =
            EventTracker().apply {
                setAction("FunctionPageShow")
                setFlag(this@SaveBatteryActivity.flag)
                setSource(this@SaveBatteryActivity.fromSource)
            }
        com_module_cleaner_page_show.build().send()
    }

    private fun setupRecycler(binding: SaveBatteryListBinding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SaveListAdapter(this, items, flag)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(SizeUnit.dp(12f), SizeUnit.dp(12f)))
        binding.recyclerView.itemAnimator = SaveItemAnimator()
    }

    /**
     * Only visits from "NotificTools" are recorded. Each branch stores a boolean and the current
     * time in milliseconds under keys chosen by flag.
     */
    private fun setupStatistics() {
        if (fromSource != "NotificTools") {
            return
        }

        if ("Savepower" == this@SaveBatteryActivity.flag) {
            RemotePrefs.putBoolean(
                this, "KEY_FILE_NAMES_CLEAN", "sp_key_paid_home_click_power_saving", true
            )

            RemotePrefs.putLong(
                this, "KEY_FILE_NAMES_CLEAN",
                "sp_key_paid_home_click_power_saving_date", System.currentTimeMillis()
            )
        } else {
            RemotePrefs.putBoolean(
                this, "KEY_FILE_NAMES_CLEAN", "sp_key_paid_home_click_charging_optimize", true
            )
            RemotePrefs.putLong(
                this, "KEY_FILE_NAMES_CLEAN",
                "sp_key_paid_home_click_charging_optimize_date", System.currentTimeMillis()
            )
        }
    }

    /**
     * Ten minutes in milliseconds, used only when the saving state has no battery snapshot.
     */
    private var defaultTime: Long = 10 * 60 * 1000L

    /**
     * 计算时间动画
     */
    private fun runAnimation() {
        // Both ends are truncated to whole minutes. For example, remainingTime 600000 plus
        // bonusTime 300000 counts from 10 to 15 over 5 seconds, and the time text is rewritten on
        // each frame.
        val startTime = (remainingTime / 60000).toInt()
        val endTime = ((remainingTime + bonusTime) / 60000).toInt()

        animator = ValueAnimator.ofInt(startTime, endTime).apply {
            duration = 5000

            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                binding.tvTimeTxt.text = "预计可用 ${TimeFormatter.formatMinutes(value)}"
            }

            start()
        }
    }

    /**
     * Both callbacks end the same way, posting the bonus and starting saveBatteryComplete; they
     * differ only in the time passed to getNextCheckDelay.
     */
    private fun loadInfoData() {
        scope.launch {
            PowerMonitor.requestSaveTime(object : BatteryCallback {
                override fun onError(code: Int, errorMsg: String) {
                    // On error the bonus is computed from a time of 0 and no count-up runs.
                    bonusTime = ValdeZaTimer.INSTANCE.getNextCheckDelay(0L, batteryLevel, this@SaveBatteryActivity)
                    EventBus.getDefault().post(SaveTimeEvent(bonusTime))
                    saveBatteryComplete()
                }

                override fun onProgress(time: Long, extra: Long) {
                    bonusTime = ValdeZaTimer.INSTANCE.getNextCheckDelay(time, batteryLevel, this@SaveBatteryActivity)
                    if (DebugConfig.INSTANCE.isDebugEnabled) {
                        Log.d("Save-savebattery", "saveTime=${bonusTime}")
                    }
                    // The count-up runs only in the saving state; in the charging state the time
                    // text keeps its charge estimate.
                    if (flag == "Savepower") {
                        runAnimation()
                    }
                    EventBus.getDefault().post(SaveTimeEvent(bonusTime))
                    saveBatteryComplete()
                }
            })
        }
    }

    companion object {
        /**
         * Held in the companion, so it outlives any single activity instance. It is read by
         * runAnimation and by SaveResult.report, and other code can read or replace it through the
         * accessors below.
         */
        private var bonusTime = 0L

        fun getBonusTime(): Long {
            return bonusTime
        }

        fun setBonusTime(bonusTime: Long) {
            this.bonusTime = bonusTime
        }

        /**
         * Also held in the companion; null until saveBatteryComplete first runs, unless it is set
         * from outside through setAppList.
         */
        private var appList: MutableList<AppInfo>? = null

        fun getAppList(): MutableList<AppInfo>? {
            return appList
        }

        fun setAppList(appList: MutableList<AppInfo>?) {
            this.appList = appList
        }

        /**
         * 启动Activity
         */
        fun start(context: Context, fromSource: String, flag: String) {
            // The extra keys match the ones parseIntent reads.
            val intent = Intent(context, SaveBatteryActivity::class.java).apply {
                putExtra("flag", flag)
                putExtra("from_source", fromSource)
            }
            context.startActivity(intent)
        }
    }
}
