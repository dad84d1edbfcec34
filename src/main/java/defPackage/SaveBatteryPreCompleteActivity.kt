/*
 * Shows a follow-up screen after a battery-saving step: a list of running apps alongside
 * actionable items, plus a line with the time gained. bindView builds the adapter first, then
 * fills the app list on a background thread and hands it to the adapter once loading finishes.
 * Item taps send a click event keyed by item type and then open a target screen or handle
 * Bluetooth. The source and flag read from the launch intent tag every event, and the page is left
 * through either the back button or the step text.
 */
package defPackage

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.ads.request.params.bundle.AdRequestParams
import app.stats.event.report.params.FunctionPageClickParams
import app.log.AppInfo
import app.log.PowerMonitor
import app.common.core.activity.ActivitySetup
import app.permission.usage.UsagePermissionUtils
import app.splash.base.SizeUnit
import app.splash.base.BindingActivity
import app.util.common.ToastUtils
import app.sdk.battery.BatteryMonitor
import app.battery.save.adapter2.SavePreDescAdapter
import app.valdeza.binding.SaveBatteryPreCompleteListBinding
import app.valdeza.ui.adapter.ValdeZaItem
import app.battery.util.ValdeZaItems
import app.battery.util.SpaceItemDecoration
import app.battery.util.TimeFormatter
import app.battery.util.WriteSettingPermissionHelper
import trade.battery.matrices.valdeza.R

class SaveBatteryPreCompleteActivity : BindingActivity<SaveBatteryPreCompleteListBinding>() {
    companion object {
        /**
         * Extra keys here must match those read in bindView and readIntentExtras; any extra
         * missing at read time falls back to 0 or the field defaults.
         */
        fun start(context: Context, saveTime: Long, fromSource: String, flag: String) {
            val intent = Intent(context, SaveBatteryPreCompleteActivity::class.java)
            intent.putExtra("from_source", fromSource)
            intent.putExtra("flag", flag)
            intent.putExtra("saveTime", saveTime)
            context.startActivity(intent)
        }
    }


    private lateinit var adapterDes: SavePreDescAdapter
    private var saveTime = 0L
    private val items = ArrayList<ValdeZaItem>()
    /**
     * Default kept when the launch intent carries no "from_source" extra.
     */
    private var fromSource: String = "VipHomePage"
    /**
     * Default kept when no "flag" extra is given; it also selects the battery-save title branch in
     * bindView.
     */
    private var flag: String = "Savepower"
    /**
     * Filled off the main thread by loadRunningAppList and cleared again in onDestroy.
     */
    private val runningApps: MutableList<AppInfo> =
        ArrayList()
    private val scope = MainScope()
    /**
     * Lets onResume skip a reload on the resume that directly follows bindView, which has already
     * started one.
     */
    private var firstResume = true

    /**
     * initRecyclerView must run before loadRunningAppList, because the coroutine writes to
     * adapterDes. The adapter is built while runningApps and items are still empty, and initItems
     * fills items afterwards.
     */
    override fun bindView(binding: SaveBatteryPreCompleteListBinding, savedInstanceState: Bundle?) {
        ActivitySetup.prepare(this)
        initRecyclerView(binding)
        loadRunningAppList()
        initItems()
        initListeners(binding)
        saveTime = intent.getLongExtra("saveTime", 0L)
        // This must come before the flag check below, which picks the branch from the resolved
        // flag.
        readIntentExtras()
        // With flag "Savepower" the title is replaced and the label reads as an estimated
        // extension. Any other flag keeps the layout's title and labels the time as saved charging
        // time. In both branches a saveTime of 0 or less hides the label.
        if ("Savepower" == flag) {
            binding.titleText.text = getString(R.string.cm_battery_save_title)
            if (saveTime > 0) {
                binding.timeText.visibility = View.VISIBLE
                binding.timeText.text = "预计延长 " + TimeFormatter.formatDuration(saveTime)
            } else {
                binding.timeText.visibility = View.GONE
            }
        } else {
            if (saveTime > 0) {
                binding.timeText.visibility = View.VISIBLE
                binding.timeText.text =
                    "节约充电时长 " + TimeFormatter.formatDuration(saveTime)
            } else {
                binding.timeText.visibility = View.GONE
            }
        }
    }


    /**
     * Used by the usage-permission callback and by onActivityResult; each call also sends a click
     * event with position "1".
     */
    private fun openValdeZaApp() {
        SaveBatteryAppActiveActivity.start(this, flag, fromSource)
        FunctionPageClickParams().also {
            it.setFlag(flag)
            it.setEvent("FunctionPageClick")
            it.setPosition("1")
            it.setFrom(fromSource)
        }.build().send()
    }

    override fun createBinding(inflater: LayoutInflater): SaveBatteryPreCompleteListBinding {
        return SaveBatteryPreCompleteListBinding.inflate(layoutInflater)
    }


    private fun initRecyclerView(binding: SaveBatteryPreCompleteListBinding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this@SaveBatteryPreCompleteActivity)
        val adapterData: MutableList<AppInfo> = ArrayList()
        // More than seven apps are cut to the first six, indices 0 to 5; seven or fewer are passed
        // whole. For example, 10 apps give 6 rows and 7 apps give 7.
        if (runningApps.size > 7) {
            adapterData.addAll(runningApps.subList(0, 6))
        } else {
            adapterData.addAll(runningApps)
        }
        adapterDes = SavePreDescAdapter(this@SaveBatteryPreCompleteActivity, adapterData, items,
            { item ->
                when (item.type) {
                    11 -> FunctionPageClickParams().also {
                        it.setFlag(flag)
                        it.setEvent("FunctionPageClick")
                        it.setPosition("2")
                        it.setFrom(fromSource)
                    }.build().send()

                    12 -> FunctionPageClickParams().also {
                        it.setFlag(flag)
                        it.setEvent("FunctionPageClick")
                        it.setPosition("3")
                        it.setFrom(fromSource)
                    }.build().send()

                    13 -> FunctionPageClickParams().also {
                        it.setFlag(flag)
                        it.setEvent("FunctionPageClick")
                        it.setPosition("7")
                        it.setFrom(fromSource)
                    }.build().send()

                    14 -> FunctionPageClickParams().also {
                        it.setFlag(flag)
                        it.setEvent("FunctionPageClick")
                        it.setPosition("5")
                        it.setFrom(fromSource)
                    }.build().send()

                    15 -> FunctionPageClickParams().also {
                        it.setFlag(flag)
                        it.setEvent("FunctionPageClick")
                        it.setPosition("4")
                        it.setFrom(fromSource)
                    }.build().send()

                    16 -> FunctionPageClickParams().also {
                        it.setFlag(flag)
                        it.setEvent("FunctionPageClick")
                        it.setPosition("6")
                        it.setFrom(fromSource)
                    }.build().send()
                }
                // Type 10 is the Bluetooth item; every other item opens its own intent
                if (item.type == 10) {
                    // Without permission, the request is made and a "BluetoothShow" event is sent.
                    // The outcome arrives in onRequestPermissionsResult.
                    if (!WriteSettingPermissionHelper.checkBluetoothPermission(this@SaveBatteryPreCompleteActivity)) {
                        WriteSettingPermissionHelper.requestBluetoothPermission(this@SaveBatteryPreCompleteActivity)
                        AdRequestParams().also {
                            it.setName("BluetoothShow")
                            it.setFlag(flag)
                            it.setFrom(fromSource)
                        }.build().send()
                    } else {
                        // Once permission is held, a tap turns Bluetooth off and shows a toast
                        // saying it is off.
                        PowerMonitor.setBluetoothEnabled(false)
                        ToastUtils.show(
                            this@SaveBatteryPreCompleteActivity,
                            "蓝牙已关闭", 0
                        )
                    }
                } else {
                    startActivity(Intent(item.pakIntent))
                }
            }
        ) {
            // The usage-access check only happens on Android O and above. If access is missing,
            // openValdeZaApp runs from the request callback; otherwise it runs at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!UsagePermissionUtils.hasUsagePermission(this@SaveBatteryPreCompleteActivity)) {
                    BatteryMonitor.INSTANCE.get().requestPermission(
                        this@SaveBatteryPreCompleteActivity,
                        0
                    ) {
                        openValdeZaApp()
                    }
                } else {
                    openValdeZaApp()
                }
            } else {
                openValdeZaApp()
            }
        }
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                SizeUnit.dp(12f), SizeUnit.dp(12f)
            )
        )
        binding.recyclerView.adapter = adapterDes
    }

    private fun loadRunningAppList() {
        // Clearing first means a reload from onResume replaces the list instead of appending
        // duplicates.
        runningApps.clear()
        scope.launch {
            withContext(Dispatchers.IO) {
                // Null entries in the shared list from SaveBatteryActivity are skipped; a null
                // list adds nothing.
                SaveBatteryActivity.getAppList()?.forEach {
                    if (it == null) return@forEach
                    runningApps.add(it)
                }
            }
            // Back on the main dispatcher after withContext returns, so the adapter is updated on
            // the UI thread.
            adapterDes.setAppList(runningApps)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 11 is treated as the write-settings grant. Success opens the app-active
        // screen; failure shows a toast saying authorization failed.
        if (requestCode == 11) {
            if (WriteSettingPermissionHelper.checkWriteSettings(this@SaveBatteryPreCompleteActivity)) {
                openValdeZaApp()
            } else {
                ToastUtils.show(this@SaveBatteryPreCompleteActivity, "授权失败", 0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        runningApps.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var deny = false
        // deny can only become true for request code 31. Any other code, or an empty grantResults,
        // is reported as "BluetoothAgreeClick".
        if (requestCode == 31) {
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    deny = true
                }
            }
        }
        if (deny) {
            AdRequestParams().also {
                it.setName("BluetoothNoClick")
                it.setFlag(flag)
                it.setFrom(fromSource)
            }.build().send()
        } else {
            AdRequestParams().also {
                it.setName("BluetoothAgreeClick")
                it.setFlag(flag)
                it.setFrom(fromSource)
            }.build().send()
        }
        // Runs whatever the grant result was.
        PowerMonitor.setBluetoothEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        // A reload only happens on later resumes, and only while the list is empty, for example
        // after a failed or empty first load.
        if (runningApps.size == 0 && !firstResume) {
            loadRunningAppList()
        }
        firstResume = false
    }

    private fun initListeners(binding: SaveBatteryPreCompleteListBinding) {
        binding.backButton.setOnClickListener { finish() }
        binding.stepText.setOnClickListener {
            // The result screen receives the same source, flag and saveTime this page was opened
            // with.
            ValdeZaResultActivity.companion.start(
                this@SaveBatteryPreCompleteActivity,
                fromSource, flag, 0, false, false, saveTime
            )
            finish()
            // The shared list is emptied before its reference is set to null, so no other holder
            // of that same list keeps the old entries.
            SaveBatteryActivity.getAppList()?.clear()
            SaveBatteryActivity.setAppList(null)
        }
    }

    private fun readIntentExtras() {
        // Null extras leave the field defaults in place, so the "FunctionPage" event below always
        // carries a non-null flag and source.
        val source = intent.getStringExtra("from_source")
        if (source != null) {
            fromSource = source
        }
        val flagCurrent = intent.getStringExtra("flag")
        if (flagCurrent != null) {
            flag = flagCurrent
        }
        AdRequestParams().also {
            it.setFlag(flag)
            it.setName("FunctionPage")
            it.setFrom(fromSource)
        }.build().send()
    }

    private fun initItems() {
        // Clearing first keeps repeated calls from duplicating the close items.
        items.clear()
        items.addAll(ValdeZaItems.Companion.getCloseItems(this))
    }
}
