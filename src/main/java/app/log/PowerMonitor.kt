/*
 * Serves as the entry point for battery logging: a companion object holds the Application, an init
 * flag, the log configuration, a listener list and a settings controller, and the public calls go
 * through it. initialize must run first. It stores the Application, then on a background thread
 * reads PowerProfile values into BatteryState, registers the power and screen broadcast receivers
 * and seeds ChargeTracker. Queries against LogRepository launch on MainScope and hand their result
 * to a Callback, while the settings toggles delegate synchronously to the ValueChecks controller.
 * An instance of the class is handed to PowerReceiver as its Listener2, and its init stores a
 * fresh snapshot and notifies the registered listeners.
 */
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
import app.log.entries.BatteryLog
import core.BatteryState
import app.battery.BatteryLogMerger
import app.battery.BatteryTimes
import app.battery.readBatteryState
import app.battery.toSnapshot
import app.log.ChargeCounter
import core.ChargeTracker
import app.battery.DayBucketCallback
import app.battery.ReadingListCallback
import kotlin.jvm.internal.Ref
import app.battery.Listener2
import core.LogRepository
import app.battery.PowerReceiver
import app.battery.ValueChecks
import app.battery.ScreenReceiver
import app.battery.SystemSettingsController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import android.content.ContentResolver
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * The constructor is private, so instances are created only inside the companion, in
 * initReceivers. Such an instance holds no state of its own, since everything lives in the
 * companion.
 */
class PowerMonitor private constructor(): Listener2 {
    companion object{
        private var app: Application?=null

        /** Java callers reach the companion as PowerMonitor.INSTANCE / PowerMonitor.instance. */
        @JvmField val INSTANCE = this
        @JvmField val instance = this

        /**
         * -1 means not initialized for the current Application and 1 means initialize has run;
         * isPowerSaving and currentSnapshot read it.
         */
        private val initState = AtomicInteger(-1)
        /**
         * Guarded by synchronizing on the list itself; readers take a copy through listenerArray
         * instead of iterating it directly.
         */
        private var listeners = ArrayList<BatteryListener>()
        /**
         * Default configuration, used until initialize or setConfig supplies another.
         */
        private var config= LogConfig.Builder().build()
        /**
         * Each settings toggle below delegates to this controller and returns its Boolean result
         * unchanged.
         */
        private val response: ValueChecks=SystemSettingsController()

        private fun initReceivers(app: Application){
            // Passes a new PowerMonitor as the receiver's Listener2 and subscribes it to the
            // battery level and power connection actions.
            PowerReceiver(PowerMonitor()).also {
                app.registerReceiver(it, IntentFilter().apply {
                    addAction(Intent.ACTION_BATTERY_CHANGED)
                    addAction(Intent.ACTION_BATTERY_LOW)
                    addAction(Intent.ACTION_BATTERY_OKAY)
                    addAction(Intent.ACTION_POWER_CONNECTED)
                    addAction(Intent.ACTION_POWER_DISCONNECTED)
                })
            }
            // Registered with no listener and subscribed only to the screen on and off actions.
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
            return try {
                // Looked up by reflection and instantiated with the given Context on every call.
                // Any failure lands in the catch, including a missing class, a missing method or a
                // result that is not a Double.
                val cls = Class.forName("com.android.internal.os.PowerProfile")
                cls.getDeclaredMethod("getAveragePower", String::class.java)
                    .invoke(cls.getConstructor(Context::class.java).newInstance(context), key) as Double
            } catch (e: Exception) {
                e.printStackTrace()
                -1.0
            }
        }

        fun initialize(app: Application, options: InitOptions) {
            // Another Application (a new process, or a new test run) gets its own receivers.
            if (this.app !== app) initState.set(-1)
            this.app = app
            val custom = options.config
            // The configuration is replaced on every call, even when already initialized. A null
            // options.config keeps the current one.
            setConfig(custom ?: getConfig())
            if (initState.get() == 1) return
            // The flag is set before the background thread runs. isPowerSaving and currentSnapshot
            // therefore report initialized while the PowerProfile reads and receiver registration
            // are still in progress.
            initState.set(1)
            thread {
                BatteryState.ampHours = averagePower(app, "battery.capacity")
                BatteryState.energyFull = averagePower(app, "screen.on")
                BatteryState.energyNow = averagePower(app, "screen.full")
                BatteryState.power = averagePower(app, "cpu.suspend")
                BatteryState.currentNow = averagePower(app, "cpu.idle")
                BatteryState.energyFullDesign = averagePower(app, "cpu.active")
                averagePower(app, "wifi.scan")
                averagePower(app, "wifi.on")
                BatteryState.capacity = averagePower(app, "wifi.active")
                BatteryState.timeToFull = averagePower(app, "wifi.controller.idle")
                averagePower(app, "wifi.controller.rx")
                averagePower(app, "wifi.controller.tx")
                BatteryState.timeToEmpty = averagePower(app, "bluetooth.controller.idle")
                averagePower(app, "bluetooth.controller.rx")
                averagePower(app, "bluetooth.controller.tx")
                // Receivers are registered only after every PowerProfile read has finished.
                // Because the flag is already 1, currentSnapshot then reads the sticky battery
                // intent, and its status seeds ChargeTracker.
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

        /**
         * Copies the repository's sessions into a new ArrayList before the callback receives them
         * on the main dispatcher.
         */
        fun loadSessions(start: Long, end: Long, callback: Callback<in ArrayList<ChargeTimer>>){
            MainScope().launch {
                callback.onResult(ArrayList(LogRepository.sessions(start, end)))
            }
        }
        fun setPowerSaving(enable: Boolean):Boolean{
            return response.setWifiEnabled(enable)
        }

        fun checkLevel(level:Int):Boolean{
            // level is the screen-off timeout in ms (PowerSaveModeConfig passes firstScreenOffTime).
            return response.hasIndex(level)
        }
        fun currentSnapshot(): BatterySnapshot?{
            // Returns null until initialize has set the flag to 1.
            if (!PowerMonitor.isPowerSaving()) return null
            val context=currentContext()
            // Registering a null receiver only returns the sticky ACTION_BATTERY_CHANGED intent
            // without subscribing. If there is none, an empty Intent is parsed instead.
            val intent=context.registerReceiver(null,IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val nRaw=readBatteryState(intent ?: Intent(),context)
            return toSnapshot(nRaw)
        }
        fun isPowerSaving():Boolean{
            return initState.get() == 1
        }
        fun currentContext(): Context{
            // Prefers the Application stored by initialize. Otherwise it asks
            // ActivityThread.currentApplication by reflection, and the final !! throws
            // NullPointerException when neither yields a Context.
            if(app!=null){
                return app!!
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
            return context!!
        }

        fun count(): Int{
            return response.count()
        }

        /**
         * With no arguments, level comes from the controller's count() and option is -1.
         */
        fun applyLevel(level: Int = count(), option: Int = -1): Boolean {
            return response.setBrightness(level, option)
        }

        fun setValue(value: Int): Boolean {
            return response.checkRange(value)
        }

        fun toggle(enable: Boolean): Boolean {
            return response.setHapticFeedback(enable)
        }

        fun setState(enable: Boolean): Boolean {
            return response.setAutoRotate(enable)
        }

        fun getSamples(start: Long,end: Long): List<AppUsageStats>{
            // A null result from findUsage becomes an empty list.
            return AppUsageStats.findUsage(currentContext(),start,end) ?: emptyList()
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

        fun loadRecords(start: Long, end: Long, callback: Callback<in List<BatteryLog>>) {
            MainScope().launch {
                callback.onResult(LogRepository.records(start, end, true))
            }
        }

        fun loadLatestRecord(callback: Callback<BatteryLog>) {
            // Reads every record from time 0 to now and passes on only the last one; with no
            // records the callback is never invoked.
            val now = System.currentTimeMillis()
            val onRecords = Callback<List<BatteryLog>> { records ->
                records.lastOrNull()?.let { callback.onResult(it) }
            }
            MainScope().launch {
                onRecords.onResult(LogRepository.records(0L, now, true))
            }
        }

        fun loadDailyStats(start: Long, end: Long, callback: Callback<in ArrayList<ChargeCounter>>) {
            // Three independent repository queries fill these holders, and the merge waits for all
            // of them.
            var recordsByDay: Map<Long, List<ChargeTimer>>? = null
            var chargesByDay: Map<Long, List<ChargeTimer>>? = null
            var screenOnByDay: Map<Long, Long>? = null

            // delivers once all three queries have returned
            fun deliverIfReady() {
                // Each early return leaves delivery to whichever query finishes last. The merge
                // runs when the third map arrives.
                val records = recordsByDay ?: return
                val charges = chargesByDay ?: return
                val screenOn = screenOnByDay ?: return
                // Discharge segments give the mAh used, charge sessions the mAh charged, and the
                // screen map the duration, one ChargeCounter per day.
                BatteryLogMerger.merge(Ref.ObjectRef<Any>().apply { element = records },
                    Ref.ObjectRef<Any>().apply { element = charges },
                    Ref.ObjectRef<Any>().apply { element = screenOn }, callback)
            }

            val onRecords = Callback<Map<Long, List<ChargeTimer>>> {
                recordsByDay = it
                deliverIfReady()
            }
            // onRecords expects a map keyed by Long, which DayBucketCallback produces from the
            // repository result; the same wrapping is applied to the charge records.
            val groupedRecords = DayBucketCallback(onRecords)
            MainScope().launch {
                groupedRecords.onResult(LogRepository.dischargeSegments(start, end, true))
            }
            val onCharges = Callback<Map<Long, List<ChargeTimer>>> {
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

        /**
         * Duplicates are allowed, so a listener added twice is notified twice; removeListener
         * drops only the first matching occurrence.
         */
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

        private fun listenerArray(): Array<BatteryListener> {
            // Copies the listeners under the lock so callbacks run without holding it, and a
            // listener may add or remove itself while being notified. An empty list yields an
            // empty array.
            var array = emptyArray<BatteryListener>()
            synchronized(listeners) {
                if (listeners.size > 0) {
                    array = listeners.toTypedArray()
                }
            }
            return array
        }

        fun enable(enable:Boolean):Boolean{
            return response.isFlagged(enable)
        }

        fun buildSettingsIntent(shortcut: SettingsShortcut,pkg:String?=null): Intent?{
            // FORCE_STOP and BATTERY_USAGE_DETAIL need a package name and return null without one;
            // the other shortcuts ignore pkg.
            val app=currentContext()
            return when (shortcut) {
                SettingsShortcut.FORCE_STOP -> {
                    if (pkg == null) return null
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", pkg, null)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                }
                SettingsShortcut.BATTERY_USAGE_DETAIL -> { // 电池用量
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
                        // If the explicit Settings component does not resolve, falls back to the
                        // generic power usage summary, and to null if that does not resolve
                        // either. The fallback carries no CLEAR_TASK flag.
                        Intent(Intent.ACTION_POWER_USAGE_SUMMARY).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }.takeIf {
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
                SettingsShortcut.LOCATION_SERVER -> {
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                }
                SettingsShortcut.DARK_MODE -> {
                    Intent(Settings.ACTION_DISPLAY_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                }
                SettingsShortcut.SOUNDS -> {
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
                SettingsShortcut.VOICE_ASSISTANT -> {
                    Intent(Settings.ACTION_VOICE_INPUT_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                }
                SettingsShortcut.BLUETOOTH -> {
                    Intent(Settings.ACTION_BLUETOOTH_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                }
            }
        }

        // Names the rest of the app calls the engine by.
        val application: Context get() = currentContext()
        /**
         * Each alias here re-reads through currentContext, currentSnapshot or getRunningApps on
         * every access; nothing is cached.
         */
        val context: Context get() = currentContext()
        val settings: LogConfig get() = config
        val latestSnapshot: BatterySnapshot? get() = currentSnapshot()
        val appList: List<AppInfo>? get() = getRunningApps()

        fun getSnapshot(): BatterySnapshot? = currentSnapshot()
        fun getCurrentSnapshot(): BatterySnapshot? = currentSnapshot()
        fun latest(): BatterySnapshot? = currentSnapshot()
        /**
         * getInstance returns a battery snapshot, not a PowerMonitor.
         */
        fun getInstance(): BatterySnapshot? = currentSnapshot()

        fun getUsageStats(start: Long, end: Long): List<AppUsageStats> = getSamples(start, end)
        fun getRunningApps(): List<AppInfo>? = AppInfo.findApps(currentContext())
        fun loadInstalledApps(): List<AppInfo>? = getRunningApps()
        fun loadAppInfos(): List<AppInfo>? = getRunningApps()
        /**
         * Unlike the other app-list aliases, turns a null result into an empty list.
         */
        fun loadApps(): List<AppInfo> = getRunningApps() ?: emptyList()

        fun setBrightness(brightness: Int, percent: Int): Boolean = applyLevel(brightness, percent)
        fun setVolume(percent: Int): Boolean = setValue(percent)
        fun setVibration(enable: Boolean): Boolean = toggle(enable)
        fun setAutoRotate(enable: Boolean): Boolean = setState(enable)
        /**
         * Both Bluetooth aliases go through enable, which passes the flag to the controller's
         * isFlagged.
         */
        fun setBluetooth(enable: Boolean): Boolean = enable(enable)
        fun setBluetoothEnabled(enable: Boolean): Boolean = enable(enable)

        fun setAutoSync(enable: Boolean): Boolean {
            return try {
                // Returns false when ContentResolver throws, for example a SecurityException when
                // the app lacks the WRITE_SYNC_SETTINGS permission.
                ContentResolver.setMasterSyncAutomatically(enable)
                true
            } catch (e: Exception) {
                false
            }
        }

        /** The engine holds no wake lock of its own, so there is nothing to switch. */
        fun setWakeLock(enable: Boolean): Boolean = false

        /** Gain in ms from switching the power features off (BatteryTimes.measureDrain). */
        fun requestEstimate(callback: BatteryCallback) = BatteryTimes.measureDrain(currentContext(), callback)
        fun requestSaveTime(callback: BatteryCallback) = requestEstimate(callback)

        fun queryLogs(start: Long, end: Long, callback: Callback<in List<BatteryLog>>) = loadRecords(start, end, callback)
        fun queryActiveTime(start: Long, end: Long, callback: Callback<Long>) = loadScreenOnTime(start, end, callback)
        fun queryScreenTimes(start: Long, end: Long, callback: Callback<Map<Long, Long>>) = loadScreenOnTimeByDay(start, end, callback)
        fun queryCounters(start: Long, end: Long, callback: Callback<in ArrayList<ChargeCounter>>) = loadDailyStats(start, end, callback)
        fun queryTimers(start: Long, end: Long, callback: Callback<in ArrayList<ChargeTimer>>) = loadSessions(start, end, callback)

        fun setBatteryListener(listener: BatteryListener) = addListener(listener)

        /** Delivers the most recent charge session (or null when there is none). */
        fun addListener(callback: Callback<ChargeTimer>) {
            // Overloads addListener, but unlike the BatteryListener form it registers nothing. It
            // answers once from the sessions between time 0 and now.
            MainScope().launch {
                ReadingListCallback(callback).onResult(LogRepository.sessions(0L, System.currentTimeMillis()))
            }
        }

        /**
         * A null intent from buildSettingsIntent becomes an empty Intent, so callers never receive
         * null.
         */
        fun buildAction(shortcut: SettingsShortcut, pkg: String?): Intent = buildSettingsIntent(shortcut, pkg) ?: Intent()

        /** Java form of buildSettingsIntent with Kotlin's default-argument mask (bit 2: pkg defaults). */
        fun createIntent(companion: Companion, shortcut: SettingsShortcut, pkg: String?, mask: Int, marker: Any?): Intent? =
            companion.buildSettingsIntent(shortcut, if (mask and 2 != 0) null else pkg)
    }

    override fun init(){
        // Listeners get the snapshot built from the shared BatteryState, while the one read from
        // the sticky intent is the one stored.
        val snapshot = toSnapshot(BatteryState)
        val current = currentSnapshot()
        if (current != null) {
            // The insert runs on Dispatchers.IO and is not awaited, so listeners may be notified
            // before the row is written. Before initialize, nothing is stored because
            // currentSnapshot is null, but listeners are still notified.
            CoroutineScope(Dispatchers.IO).launch { LogRepository.insert(current) }
        }
        listenerArray().forEach {
            it.onBatteryChanged(snapshot)
        }
    }
}
