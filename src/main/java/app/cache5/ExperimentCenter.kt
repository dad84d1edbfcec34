/*
 * Keeps an in-memory set of experiment entries in step with a cache store and with other processes
 * of the app. Incoming lists are merged by updateExperiments, which persists them and broadcasts a
 * reload. Starts and finishes travel as package-scoped broadcasts that
 * ExperimentMainProcessReceiver turns into flag changes and store writes. Readers copy the set
 * under its lock before iterating, while entry fields are changed outside it. initialize must run
 * first so the receiver, decoder and restored entries exist.
 */
package app.cache5

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import app.base.net.SdkFacade
import app.config.event.Events
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

object ExperimentCenter {

    /**
     * Restored entries are added to whatever the set already holds rather than replacing it, and
     * the load runs on a background coroutine after the receiver is registered.
     */
    fun initialize() {
        val context: Context = SdkFacade.getContext()
        val receiver = ExperimentMainProcessReceiver()
        val filter = IntentFilter("action_experiment_begin").apply {
            addAction("act_exper_data_reload")
            addAction("action_experiment_finish")
        }
        // From API 33 the receiver is not exported; every broadcast sent here also sets the
        // package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }

        // The event layer pulls the active-experiment JSON through this decoder, which also
        // finishes expired entries as a side effect.
        Events.setDecoder(object : Events.Decoder {
            override fun decode(): String? = getExperimentsJson()
        })

        GlobalScope.launch(AppConstants.dispatcher()) {
            val activeSet = getExperiments()
            val restored = CacheStore.loadExperiments()
            synchronized(activeSet) { activeSet.addAll(restored) }
        }
    }

    /**
     * Only disabled, unexpired entries listing cacheKey are selected; they are enabled later, by
     * onExperimentStart, when the broadcast arrives. Send failures are swallowed, leaving such an
     * entry disabled with pending cleared.
     */
    fun startExperimentsFor(cacheKey: String) {
        val snapshot = HashSet<CacheEntry>().also { snapshotBuffer ->
            synchronized(experiments) { snapshotBuffer.addAll(experiments) }
        }
        val targets = snapshot.filterTo(ArrayList()) {
            !it.enabled && it.keys.contains(cacheKey) && !it.isExpired()
        }
        // Clearing pending lets onExperimentStart's enabled && !pending filter include the entry
        // in its next store write.
        targets.forEach { it.pending = false }
        targets.forEach { entry ->
            val intent = Intent("action_experiment_begin").apply {
                setPackage(SdkFacade.getContext().packageName)
                putExtra("ext_fid", entry.fid)
                putExtra("ext_lid", entry.url)
                putExtra("ext_vid", entry.vid)
            }
            runCatching {
                SdkFacade.getContext().sendBroadcast(intent)
            }
        }
    }

    /**
     * Ignores enabled, so any unexpired entry listing cacheKey counts.
     */
    fun hasActiveExperiment(cacheKey: String): Boolean {
        val snapshot = HashSet<CacheEntry>()
        synchronized(experiments) { snapshot.addAll(experiments) }
        return snapshot.firstOrNull { it.keys.contains(cacheKey) && !it.isExpired() } != null
    }

    fun notifyExperimentFinish(entry: CacheEntry) {
        entry.enabled = false
        entry.pending = false
        sendExperimentEvent(entry.fid, entry.url, entry.vid, FINISH)
        Intent("action_experiment_finish").apply {
            setPackage(SdkFacade.getContext().packageName)
            putExtra("ext_fid", entry.fid)
            putExtra("ext_lid", entry.url)
            putExtra("ext_vid", entry.vid)
        }.also { intent ->
            runCatching {
                SdkFacade.getContext().sendBroadcast(intent)
            }
        }
    }

    fun getExperimentsJson(): String? = buildExperimentsJson()

    /**
     * Existing instances are kept for entries equal to an incoming one and take its timestamp and
     * keys. Example: set {A, B}, incoming [B', C] with B' equal to B: sizes match but A is
     * dropped, so stateChanged is true; B takes B''s fields, incoming shrinks to [C], C is enabled
     * if flagged active, and the set becomes {B, C}. The caller's list is overwritten with the
     * merged contents.
     */
    fun updateExperiments(incoming: ArrayList<CacheEntry>) {
        val snapshotBuffer = HashSet<CacheEntry>()
        val workingSet = HashSet<CacheEntry>()
        synchronized(experiments) {
            snapshotBuffer.addAll(experiments)
            workingSet.addAll(experiments)
        }
        val countChanged = workingSet.size != incoming.size
        val mergedResults = workingSet intersect incoming
        val previousActive = mergedResults.filterNotTo(ArrayList()) { !it.enabled }
        // After this removal, workingSet holds only existing entries that have an equal in
        // incoming.
        var stateChanged = workingSet.retainAll(mergedResults).let { removed ->
            removed || countChanged
        }
        workingSet.forEach { entry ->
            val newer = incoming[incoming.indexOf(entry)]
            if (entry.timestamp != newer.timestamp) {
                entry.timestamp = newer.timestamp
                stateChanged = true
            }
            if (entry.keys != newer.keys) {
                entry.keys = newer.keys
                stateChanged = true
            }
        }
        // incoming now holds only entries new to the set, and only these can begin here.
        incoming.removeAll(workingSet)
        incoming.forEach { entry ->
            if (entry.flag == FLAG_ACTIVE) {
                entry.enabled = true
                sendExperimentEvent(entry.fid, entry.url, entry.vid, BEGIN)
            }
        }
        if (workingSet.addAll(incoming)) {
            stateChanged = true
        }
        incoming.clear()
        incoming.addAll(workingSet)
        // pending is set only when the insert succeeds.
        if (CacheStore.insertEntries(incoming)) {
            incoming.forEach { it.pending = true }
        }
        // Other processes answer this broadcast with reloadExperimentDataFromLocal.
        if (stateChanged) {
            val intent = Intent("act_exper_data_reload").apply {
                setPackage(SdkFacade.getContext().packageName)
            }
            runCatching {
                SdkFacade.getContext().sendBroadcast(intent)
            }
            val previous = snapshotBuffer.intersect(workingSet)
            val pendingDisable = previous.filter { it.enabled }
            pendingDisable.forEach { notifyExperimentFinish(it) }
        }
        // The shared set is replaced last, so the notifications above run while readers still see
        // the old contents.
        synchronized(experiments) {
            experiments.clear()
            experiments.addAll(workingSet)
        }
    }

    /**
     * Does nothing unless all three ids are non-null. The matching disabled entry is enabled;
     * then, only with permission, all enabled unwritten entries are written on a coroutine and
     * marked pending on success, and a BEGIN event is sent even if nothing matched.
     */
    fun onExperimentStart(fid: String?, lid: String?, vid: String?) {
        if (fid != null && lid != null && vid != null) {
            val snapshot = HashSet<CacheEntry>().also {
                synchronized(experiments) { it.addAll(experiments) }
            }
            snapshot.find {
                it.fid == fid && it.url == lid && it.vid == vid && !it.enabled
            }?.also { matched ->
                matched.pending = false
                matched.enabled = true
            }
            if (SdkFacade.hasPermission()) {
                val activeList = snapshot.filterTo(ArrayList()) { it.enabled && !it.pending }
                GlobalScope.launch(AppConstants.dispatcher()) {
                    if (CacheStore.updateEntries(activeList, true)) {
                        activeList.forEach { it.pending = true }
                    }
                }
                sendExperimentEvent(fid, lid, vid, BEGIN)
            }
        }
    }

    /**
     * The lid extra carries the entry's url.
     */
    class ExperimentMainProcessReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.also { data ->
                when (data.action) {
                    "action_experiment_begin" -> {
                        val fid = data.getStringExtra("ext_fid")
                        val lid = data.getStringExtra("ext_lid")
                        val vid = data.getStringExtra("ext_vid")
                        onExperimentStart(fid, lid, vid)
                    }
                    "act_exper_data_reload" -> {
                        reloadExperimentDataFromLocal()
                    }
                    "action_experiment_finish" -> {
                        val fid = data.getStringExtra("ext_fid")
                        val lid = data.getStringExtra("ext_lid")
                        val vid = data.getStringExtra("ext_vid")
                        val currentExperiments = HashSet<CacheEntry>().also { snapshotBuffer ->
                            synchronized(experiments) {
                                snapshotBuffer.addAll(experiments)
                            }
                        }
                        // Matches regardless of enabled, so a repeated finish broadcast removes
                        // the entry's config keys again.
                        val finishedEntry = currentExperiments.find {
                            it.fid == fid && it.url == lid && it.vid == vid
                        }
                        finishedEntry?.let { entry ->
                            entry.pending = false
                            entry.enabled = false
                            ConfigCache.removeKeys(entry.keys)
                        }
                        // Without permission only in-memory state and ConfigCache change.
                        if (finishedEntry != null && SdkFacade.hasPermission()) {
                            GlobalScope.launch(AppConstants.dispatcher()) {
                                val entries = listOf(finishedEntry)
                                CacheStore.updateEntries(entries, false)
                                CacheStore.pruneNames(finishedEntry.keys)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the live set, so callers must synchronize on it as the code here does.
     */
    fun getExperiments(): HashSet<CacheEntry> = experiments

    /**
     * Runs only when SdkFacade.hasPermission() is false, and reads the store while holding the
     * set's lock.
     */
    fun reloadExperimentDataFromLocal() {
        if (!SdkFacade.hasPermission()) {
            GlobalScope.launch(AppConstants.dispatcher()) {
                synchronized(experiments) {
                    experiments.clear()
                    experiments.addAll(CacheStore.loadExperiments())
                }
            }
        }
    }

    /**
     * Expired enabled entries are finished first; the result is an array like
     * [{"fid":..,"lid":..,"vid":..}] of enabled, unexpired entries, or null if none. Example: one
     * expired and one live enabled entry give one finish broadcast and a one-object array.
     */
    fun buildExperimentsJson(): String? {
        val snapshot = HashSet<CacheEntry>().apply {
            synchronized(experiments) { addAll(experiments) }
        }
        snapshot.filterTo(ArrayList()) { it.enabled && it.isExpired() }.let { toFinish ->
            toFinish.forEach { notifyExperimentFinish(it) }
        }
        snapshot.filterTo(ArrayList()) { it.enabled && !it.isExpired() }.let { inProgress ->
            if (inProgress.isEmpty()) return null
            return inProgress.fold(JSONArray()) { acc, entry ->
                acc.put(JSONObject().apply {
                    put("fid", entry.fid)
                    put("lid", entry.url)
                    put("vid", entry.vid)
                })
                acc
            }.toString()
        }
    }

    fun sendExperimentEvent(fid: String, lid: String, vid: String, action: String) {
        val bundle = Bundle().apply {
            putString("action_s", action)
            putString("fid_s", fid)
            putString("lid_s", lid)
            putString("vid_s", vid)
        }
        SdkFacade.notifyListener(EventLogger.source(), 84017269, bundle)
    }

    @JvmField
    val experiments = HashSet<CacheEntry>()

    private const val BEGIN = "begin"
    private const val FINISH = "finish"
    /**
     * Compared with entry.flag to decide whether a new entry starts enabled.
     */
    private const val FLAG_ACTIVE: Byte = 0x1
}
