package app.log

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.Settings
import app.log.api.InitOptions
import app.log.api.LogConfig
import app.log.callback.Callback
import app.log.entity.LogSession
import core.BatteryState
import app.battery.BatteryStatsReader
import app.log.ChargeCounter
import core.ChargeTracker
import app.battery.DayBucketCallback
import core.DayGroupingCallback
import app.battery.Listener2
import core.LogRepository
import app.battery.PowerReceiver
import core.Response
import app.battery.ScreenReceiver
import app.battery.SystemSettingsController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

class PowerMonitor private constructor(): Listener2 {
    companion object{
        private var application: Application?=null

        /**
         * -1 until initialize runs, then 1; isPowerSaving and currentSnapshot read this flag.
         */
        private val initState = AtomicInteger(-1)
        private var listeners = ArrayList<BatteryListener>()
        private var config= LogConfig.Builder().build()
        private val response: Response=SystemSettingsController()

        private fun initReceivers(app: Application){
            PowerReceiver(PowerMonitor()).also {
                app.registerReceiver(it, IntentFilter().apply {
                    addAction(Intent.ACTION_BATTERY_CHANGED)
                    addAction(Intent.ACTION_BATTERY_LOW)
                    addAction(Intent.ACTION_BATTERY_OKAY)
                    addAction(Intent.ACTION_POWER_CONNECTED)
                    addAction(Intent.ACTION_POWER_DISCONNECTED)
                })
            }
            ScreenReceiver().also {
                app.registerReceiver(it, IntentFilter().apply {
                    addAction(Intent.ACTION_SCREEN_ON)
                    addAction(Intent.ACTION_SCREEN_OFF)
                })
            }
        }

        /**
         * Reads a value from the hidden PowerProfile class; -1.0 when it cannot be read.
         */
        private fun averagePower(context: Context, key: String): Double {
            // Every failure, including a missing class, method or key, gives -1.0, so BatteryState
            // fields may hold -1.0 and readers must allow for it.
            return try {
                val cls = Class.forName("com.android.internal.os.PowerProfile")
                cls.getDeclaredMethod("getAveragePower", String::class.java)
                    .invoke(cls.getConstructor(Context::class.java).newInstance(context), key) as Double
            } catch (e: Exception) {
                e.printStackTrace()
                -1.0
            }
        }

        fun initialize(app: Application, options: InitOptions) {
            application = app
            val custom = options.config
            // Config is replaced before the state check, so a repeated call still updates the
            // config and then returns without a second setup.
            setConfig(custom ?: getConfig())
            if (initState.get() == 1) return
            initState.set(1)
            // Reflection reads and receiver registration run on a new thread, so the caller's
            // thread is not held up; initialize returns before any of this finishes.
            thread {
                BatteryState.batteryCapacity = averagePower(app, "battery.capacity")
                BatteryState.screenOn = averagePower(app, "screen.on")
                BatteryState.screenFull = averagePower(app, "screen.full")
                BatteryState.cpuSuspend = averagePower(app, "cpu.suspend")
                BatteryState.cpuIdle = averagePower(app, "cpu.idle")
                BatteryState.cpuActive = averagePower(app, "cpu.active")
                averagePower(app, "wifi.scan")
                averagePower(app, "wifi.on")
                BatteryState.wifiActive = averagePower(app, "wifi.active")
                BatteryState.wifiControllerIdle = averagePower(app, "wifi.controller.idle")
                averagePower(app, "wifi.controller.rx")
                averagePower(app, "wifi.controller.tx")
                BatteryState.bluetoothControllerIdle = averagePower(app, "bluetooth.controller.idle")
                averagePower(app, "bluetooth.controller.rx")
                averagePower(app, "bluetooth.controller.tx")
                // Receivers are registered only after the BatteryState fields are filled, because
                // ACTION_BATTERY_CHANGED is sticky and its current value arrives right after
                // registration, so the first event already sees the profile values.
                initReceivers(app)
                currentSnapshot()?.let {
                    ChargeTracker.update(it.status)
                }
            }
        }

        fun setConfig(l: LogConfig){
            config=l
        }

        fun getConfig(): LogConfig{
            return config
        }

        fun loadSessions(start: Long, end: Long, callback: Callback<List<LogSession>>){
            // The result is delivered on the main thread.
            MainScope().launch {
                callback.onResult(LogRepository.sessions(start, end))
            }
        }
        fun setPowerSaving(enable: Boolean):Boolean{
            return response.setPowerSaving(enable)
        }

        fun checkLevel(level:Int):Boolean{
            return response.checkRange(level)
        }
        fun currentSnapshot(): BatterySnapshot?{
            // Null until initialize has set the state flag, so callers must handle a missing
            // snapshot.
            if (!PowerMonitor.isPowerSaving()) return null
            val context=currentContext()
            // A null receiver only returns the current sticky battery intent and registers
            // nothing; the result can be null, which is why an empty Intent is substituted below.
            val intent=context.registerReceiver(null,IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val nRaw=BatteryStatsReader.readBatteryState(intent ?: Intent(),context)
            return BatteryStatsReader.read(nRaw)
        }
        fun isPowerSaving():Boolean{
            return initState.get() == 1
        }
        /**
         * Prefers the Application stored by initialize; otherwise it tries
         * ActivityThread.currentApplication by reflection.
         */
        fun currentContext(): Context{
            if(application!=null){
                return application!!
            }
            var context: Context? = null
            try {
                val app = Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentApplication")
                    .invoke(null)
                if (app is Context) {
                    context = app
                }
            } catch (e: Exception) {
                // no application available through reflection
            }
            // Throws NullPointerException when neither source gives a context.
            return context!!
        }

        fun count(): Int{
            return response.count()
        }

        /**
         * With no arguments, the level defaults to the value count() reports.
         */
        fun applyLevel(level: Int = count(), option: Int = -1): Boolean {
            return response.applyLevel(level, option)
        }

        fun setValue(value: Int): Boolean {
            return response.setValue(value)
        }

        fun toggle(enable: Boolean): Boolean {
            return response.toggle(enable)
        }

        fun setState(enable: Boolean): Boolean {
            return response.setState(enable)
        }

        fun getSamples(start: Long,end: Long): List<AppUsageStats>{
            return AppUsageStats.query(currentContext(),start,end)
        }

        fun getAppEntries(): List<AppEntry> {
            return AppEntry.load(currentContext())
        }

        fun saveCounterConfig(counterConfig: CounterConfig) {
            ChargeCounter.save(currentContext(), counterConfig)
        }

        fun readCounter(): Long {
            return ChargeCounter.read(currentContext())
        }

        fun loadScreenOnTime(start: Long, end: Long, callback: Callback<Long>) {
            MainScope().launch {
                callback.onResult(LogRepository.screenOnTime(start, end))
            }
        }

        fun loadScreenOnTimeByDay(start: Long, end: Long, callback: Callback<Map<Long, Long>>) {
            MainScope().launch {
                callback.onResult(LogRepository.screenOnTimeByDay(start, end))
            }
        }

        fun loadRecords(start: Long, end: Long, callback: Callback<List<BatteryRecord>>) {
            MainScope().launch {
                callback.onResult(LogRepository.records(start, end, true))
            }
        }

        fun loadLatestRecord(callback: Callback<BatteryRecord>) {
            val now = System.currentTimeMillis()
            // When the range has no records the callback is never invoked.
            val onRecords = Callback<List<BatteryRecord>> { records ->
                records.lastOrNull()?.let { callback.onResult(it) }
            }
            MainScope().launch {
                onRecords.onResult(LogRepository.records(0L, now, true))
            }
        }

        fun loadDailyStats(start: Long, end: Long, callback: Callback<List<DailyStats>>) {
            // The three queries are launched separately and may finish in any order; each result
            // is stored and the merge waits for the other two.
            var recordsByDay: Map<Long, List<BatteryRecord>>? = null
            var chargesByDay: Map<Long, List<BatteryRecord>>? = null
            var screenOnByDay: Map<Long, Long>? = null

            // delivers once all three queries have returned
            fun deliverIfReady() {
                // An empty map is non-null and counts as arrived; only a query that has not
                // returned yet stops delivery.
                val records = recordsByDay ?: return
                val charges = chargesByDay ?: return
                val screenOn = screenOnByDay ?: return
                callback.onResult(DailyStats.merge(records, charges, screenOn))
            }

            // The coroutines run on the main dispatcher, so these shared locals are written from
            // one thread.
            val onRecords = Callback<Map<Long, List<BatteryRecord>>> {
                recordsByDay = it
                deliverIfReady()
            }
            val groupedRecords = DayGroupingCallback(onRecords, true)
            MainScope().launch {
                groupedRecords.onResult(LogRepository.records(start, end, true))
            }
            val onCharges = Callback<Map<Long, List<BatteryRecord>>> {
                chargesByDay = it
                deliverIfReady()
            }
            val groupedCharges = DayBucketCallback(onCharges)
            MainScope().launch {
                groupedCharges.onResult(LogRepository.chargeRecords(start, end, true))
            }
            val onScreenOn = Callback<Map<Long, Long>> {
                screenOnByDay = it
                deliverIfReady()
            }
            MainScope().launch {
                onScreenOn.onResult(LogRepository.screenOnTimeByDay(start, end))
            }
        }

        fun addListener(listener: BatteryListener) {
            synchronized(listeners) {
                listeners.add(listener)
            }
        }

        fun removeListener(listener: BatteryListener) {
            synchronized(listeners) {
                listeners.remove(listener)
            }
        }

        /**
         * Listeners are copied under the lock so their callbacks run without holding it, and a
         * listener may add or remove itself during dispatch.
         */
        private fun listenerArray(): Array<BatteryListener> {
            var array = emptyArray<BatteryListener>()
            synchronized(listeners) {
                if (listeners.size > 0) {
                    array = listeners.toTypedArray()
                }
            }
            return array
        }

        fun enable(enable:Boolean):Boolean{
            return response.enable(enable)
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK is needed on every intent because the context may be the
         * Application rather than an Activity.
         */
        fun buildSettingsIntent(shortcut: SettingsShortcut,pkg:String?=null): Intent?{
            val app=currentContext()
            return when (shortcut) {
                SettingsShortcut.APP_DETAILS -> {
                    // Returns null when no package is given, since the details screen needs one.
                    if (pkg == null) return null
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", pkg, null)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                }
                SettingsShortcut.BATTERY_USAGE -> { // 电池用量
                    if (pkg == null) return null
                    val intent = Intent(Intent.ACTION_POWER_USAGE_SUMMARY).apply {
                        // 跳转到指定应用的详情页面
                        setClassName("com.android.settings", "com.android.settings.fuelgauge.PowerUsageDetail")
                        putExtra("packageName", pkg)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                    // 检查 Activity 是否存在
                    if (app.packageManager.resolveActivity(intent, 0) == null) {
                        Intent(Intent.ACTION_POWER_USAGE_SUMMARY).takeIf {
                            app.packageManager.resolveActivity(it, 0) != null
                        }
                    } else intent
                }
                SettingsShortcut.NFC -> {
                    Intent(Settings.ACTION_NFC_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                }
                SettingsShortcut.LOCATION -> {
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                }
                SettingsShortcut.DISPLAY -> {
                    Intent(Settings.ACTION_DISPLAY_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                }
                SettingsShortcut.SOUND -> {
                    Intent(Settings.ACTION_SOUND_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                }
                SettingsShortcut.REFRESH_RATE -> {
                    Intent(Settings.ACTION_DISPLAY_SETTINGS).apply {
                        putExtra(":settings:fragment_args_key", "refresh_rate_settings")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                }
                SettingsShortcut.VOICE_INPUT -> {
                    Intent(Settings.ACTION_VOICE_INPUT_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                }
            }
        }
    }

    override fun init(){
        // Listeners get a snapshot built from the static BatteryState, while the stored record
        // comes from the live sticky intent.
        val snapshot = BatteryStatsReader.read(BatteryState)
        val current = currentSnapshot()
        if (current != null) {
            // The insert runs on the IO dispatcher without being awaited, so listeners may be
            // notified before the record is stored; nothing is stored while currentSnapshot is
            // null.
            CoroutineScope(Dispatchers.IO).launch { LogRepository.insert(current) }
        }
        listenerArray().forEach {
            it.onBatteryChanged(snapshot)
        }
    }
}
