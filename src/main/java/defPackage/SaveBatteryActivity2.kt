/*
 * Runs an animated battery-saving screen: it loads a list of items, plays a "loading" then a
 * "complete" payload on the adapter for each one, removes it, and finally opens
 * BatteryResultActivity and finishes. bindView reads the configuration extra first, because
 * setupAdapter and the page background both depend on it. It then either asks for Bluetooth
 * permission or starts loading right away. PowerMonitor feeds the screen in two ways: a listener
 * writes the battery level and remaining time, and an estimate callback sets intervalMillis, which
 * is later passed to the result page. The permission callbacks both lead back to loadInfoData.
 */
package defPackage

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.valdeza.ui.adapter.ValdeZaItem
import app.battery.save.SaveItemAnimator
import app.battery.save.adapter.SaveLoadingAdapter
import app.bluetooth.PermissionHelper as BluetoothHelper
import app.log.AppInfo
import app.log.BatteryListener
import app.log.BatterySnapshot
import app.log.BatteryCallback
import app.log.PowerMonitor
import app.shared.privacy.callback.binding.SaveBatteryListBinding
import app.splash.base.BindingActivity
import cleaner.stats.report.model.builder.EventTracker
import app.common.core.activity.ActivitySetup
import app.core.main.battery.common.BatteryItems
import app.core.main.battery.common.DurationFormat
import app.util.common.ToastUtils
import android.widget.Toast
import battery.config.Background
import battery.config.ColorBackground
import battery.config.ColorResBackground
import battery.config.DrawableResBackground
import battery.config.SaveBatteryConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Random

class SaveBatteryActivity2 : BindingActivity<SaveBatteryListBinding>() {
    private lateinit var adapter: SaveLoadingAdapter
    private val items = ArrayList<ValdeZaItem>()
    private var batteryListener: BatteryListener? = null
    /**
     * Starts at 10, which is outside 11..20, so until the first listener update arrives,
     * resolveInterval picks from the 30–50 minute range.
     */
    private var batteryLevel = 10
    private val scope = MainScope()
    private val defaultInterval = 600_000L //10分钟

    /**
     * Written by the estimate callbacks and read once, when the result page opens; if no callback
     * has arrived by then, the initial ten minutes is passed on.
     */
    private var intervalMillis = 600_000L

    //来源参数
    private var fromSource = "VipHomePage"

    //flag参数
    private var flag = "Savepower"

    var powerSaving = false

    private var config: SaveBatteryConfiguration? = null

    companion object{
        /**
         * Held in the companion, so it is shared by every instance of this activity; loadInfoData
         * empties it and fills it again.
         */
        private val savedItems = ArrayList<AppInfo>()
        /**
         * Returns the shared list itself, so callers see each later clear and refill made by
         * loadInfoData.
         */
        fun getSavedItems(): ArrayList<AppInfo> {
            return savedItems
        }

        fun start(context: Context,fromSource: String, flag: String,configuration: SaveBatteryConfiguration) {
            val intent = Intent(context, SaveBatteryActivity2::class.java)
            intent.putExtra("flag", flag)
            intent.putExtra("from_source", fromSource)
            // The key must match the one read in bindView, or config stays null and the
            // default backgrounds are used.
            intent.putExtra("Battery Configuration", configuration)
            context.startActivity(intent)
        }

    }

    override fun createBinding(inflater: LayoutInflater): SaveBatteryListBinding {
        return SaveBatteryListBinding.inflate(layoutInflater)
    }

    override fun bindView(binding: SaveBatteryListBinding, savedInstanceState: Bundle?) {
        ActivitySetup.prepare(this)
        // Read before setupAdapter, which takes the item background from it.
        config = intent?.getParcelableExtra<SaveBatteryConfiguration>("Battery Configuration")

        setupAdapter(binding)
        //蓝牙
        if (!BluetoothHelper.hasBluetoothPermission(this)) {
            BluetoothHelper.requestBluetoothPermissions(this)
        }else{
            loadInfoData()
        }
        batteryListener =
            BatteryListener { batteryInfo -> updateBatteryLevel(binding, batteryInfo) }
        // The listener is removed again in onDestroy.
        PowerMonitor.addListener(batteryListener!!)
        PowerMonitor.requestEstimate(object : BatteryCallback {
            override fun onError(code: Int, errorMsg: String?) {
                // On an estimate error, intervalMillis falls back to ten minutes.
                intervalMillis = defaultInterval
            }

            override fun onProgress(millis: Long, total: Long) {
                // Each progress report replaces intervalMillis, and resolveInterval reads the
                // current batteryLevel, so the result depends on whether a level update has come
                // in first.
                intervalMillis = resolveInterval(millis)
            }
        })
        // Runs only when a configuration was passed; otherwise the layout's own background stays.
        config?.run {
            binding.clList.background = createBackground(backgroundOfSavePage)
        }
        // 关闭
        setupCloseButton(binding)

        readIntentExtras()
    }

    private fun createBackground(background: Background): Drawable? {
        // Any other Background subtype gives null, which leaves the list with no background.
        return when(background) {
            is ColorBackground -> ColorDrawable(background.color)
            is ColorResBackground -> ColorDrawable(ContextCompat.getColor(this, background.colorRes))
            is DrawableResBackground -> AppCompatResources.getDrawable(this, background.drawableRes)
            else -> null
        }
    }

    private fun readIntentExtras() {
        intent.getStringExtra("from_source")?.let { fromSource = it }
        intent.getStringExtra("flag")?.let { flag = it }
        // Sent after the extras are read, so the event carries the passed source and flag, or the
        // defaults when an extra is absent.
        EventTracker().apply {
            recordEvent("FunctionPageShow")
            setFlag(flag)
            setFromSource(fromSource)
        }.build().send()

    }

    /**
     * 更新电池电量显示
     *
     * @param batteryInfo 电池信息实体
     */
    private fun updateBatteryLevel(binding: SaveBatteryListBinding, batteryInfo: BatterySnapshot) {
        this.batteryLevel = batteryInfo.level
        val duration = batteryInfo.remainingTime

        // Only the remaining time is shown; the level is kept for resolveInterval.
        binding.tvTimeTxt.text = " ${DurationFormat.format(duration)}"
    }

    /**
     * 设置RecyclerView与适配器
     *
     */
    private fun setupAdapter(binding: SaveBatteryListBinding) {
        val layoutManager = LinearLayoutManager(this)
        binding.rvContent.layoutManager = layoutManager
        // Null when there is no configuration, so the adapter receives a null item background.
        val background = config?.run { AppCompatResources.getDrawable(this@SaveBatteryActivity2, backgroundOfSaveItemOption.drawableRes) }

        adapter = SaveLoadingAdapter(this, items,background)
        binding.rvContent.adapter = adapter
        binding.rvContent.itemAnimator = SaveItemAnimator()
    }

    /**
     * 加载数据，逐项展示省电过程后打开结果页
     *
     */
    private fun loadInfoData() {

        scope.launch {
            // The app list is read on the IO dispatcher and cleared first, so repeated calls do
            // not duplicate entries; null entries are skipped.
            withContext(Dispatchers.IO) {
                savedItems.clear()
                PowerMonitor.loadAppInfos()?.forEach {
                    if (it != null) {
                        savedItems.add(it)
                    }
                }
            }
            // If this returns null, items stays empty, the loop below is skipped and the result
            // page opens at once.
            val batteryItems = BatteryItems.load(this@SaveBatteryActivity2)
            batteryItems?.let {
                items.addAll(it)
            }

            adapter.notifyDataSetChanged()
            // Each pass takes about 1.6 s (300 ms, loading payload, 1000 ms, complete payload, 300
            // ms), so five items take about 8 s before the result page opens.
            val it = items.iterator()
            while (it.hasNext()) {
                delay(300)
                adapter.notifyItemPayload("loading")
                delay(1000)
                adapter.notifyItemPayload("complete")
                delay(300)
                // The iterator always yields the current first element, so pos is 0 on every pass.
                val pos = items.indexOf(it.next()) //可变列表 索引有变化 应该在删除前获取索引
                it.remove()
                adapter.notifyItemRemoved(pos)
            }
            powerSaving = false
            // Passes the resolved interval and the completion-page background, which is null when
            // no configuration was given.
            BatteryResultActivity.start(
                this@SaveBatteryActivity2,
                intervalMillis,
                0,
                fromSource,
                flag,
                config?.backgroundOfSaveCompletePage
            ) // 显示结果页
            // Finishing here means pressing back on the result page does not return to this
            // screen.
            finish()

        }

    }



    /**
     * Example: millis 300_000 at level 15 gives 10–20 minutes, say 15, which is 900_000; at level
     * 50 it gives 30–50 minutes; millis 1_200_000 is returned unchanged.
     */
    private fun resolveInterval(millis: Long):Long {
        // The caller assigns the return value to intervalMillis, so this zero never survives the
        // call.
        intervalMillis = 0L
        // 不超过默认时长时按电量随机生成时长
        if (millis <= defaultInterval) {
            val minutes = if(batteryLevel in 11..20) {
                randomInRange(10, 20)
            }else {
                randomInRange(30, 50)
            }
            return minutes * 60_000L
        }
        return millis
    }

    /**
     * The bounds are inclusive and may come in either order: for (20, 10), min is 10 and max is
     * 20, nextInt(11) gives 0..10, and adding 10 gives 10..20.
     */
    fun randomInRange(a: Int, b: Int): Int {
        if (a == b) return a
        val min = minOf(a, b)
        val max = maxOf(a, b)
        return Random().nextInt(max - min + 1) + min
    }

    /**
     * 初始化关闭按钮监听
     *
     */
    private fun setupCloseButton(binding: SaveBatteryListBinding) {
        binding.ivBack.setOnClickListener { onCloseClick(it) }
    }

    /**
     * 关闭按钮点击
     *
     */
    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Request code 11 goes on to the write-settings request when usage access is granted; code 12
     * starts loading. Either failure shows a toast and closes the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 权限请求 返回 检查是否都授权
        if (requestCode == 11) {
            if (BluetoothHelper.hasUsageStatsAccess(this)) {
                BluetoothHelper.requestWriteSettings(this)
            } else {
                ToastUtils.show(this, "授权失败", Toast.LENGTH_SHORT)
                finish()
            }
        }
        if (requestCode == 12) {
            if (BluetoothHelper.hasUsageStatsAccess(this)) {
                loadInfoData()
            } else {
                ToastUtils.show(this, "授权失败", Toast.LENGTH_SHORT)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        batteryListener?.let { PowerMonitor.removeListener(it) }
        // Cancelling the scope stops the loading loop when the screen closes early, so the result
        // page is not opened afterwards.
        scope.cancel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)


        // Only request code 31 inspects the results; for any other code hasDanied stays false and
        // the agree event is sent.
        var hasDanied = false
        if (requestCode == 31) {
            grantResults.forEach {
                if (it == PackageManager.PERMISSION_DENIED) {
                    hasDanied = true
                }
            }
        }

        if (hasDanied) {
            EventTracker().apply {
                recordEvent("BluetoothNoClick")
                setFlag(flag)
                setFromSource(fromSource)
            }.build().send()
        }else {
            EventTracker().apply {
                recordEvent("BluetoothAgreeClick")
                setFlag(flag)
                setFromSource(fromSource)
            }.build().send()
        }

        // Loading starts whether the permission was granted or denied.
        loadInfoData()
    }

}
