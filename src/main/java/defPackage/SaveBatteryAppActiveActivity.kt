/*
 * Shows a list of the apps that PowerMonitor reports as running and lets the user open the system
 * force-stop screen for each one. On every resume, loadRunningAppList fetches the list on the IO
 * dispatcher, replaces appList in place on the main thread and refreshes the MultiTypeAdapter.
 * bindView must build that adapter first, because it is lateinit. The flag and from_source extras
 * choose the title and tag both tracking calls.
 */
package defPackage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.valdeza.binding.SaveAppActiveListBinding
import app.valdeza.ui.adapter.ActiveAppAdapter
import app.splash.base.BindingActivity
import app.log.AppInfo
import app.log.PowerMonitor
import app.log.SettingsShortcut
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.ads.request.params.bundle.AdRequestParams
import net.ads.request.params.bundle.SearchArgs
import trade.battery.matrices.valdeza.R
import com.drakeet.multitype.MultiTypeAdapter
import app.common.core.activity.ActivitySetup

class SaveBatteryAppActiveActivity : BindingActivity<SaveAppActiveListBinding>() {

    companion object {
        /**
         * The two extras written here are read back in initTitleAndTrack. If either is missing,
         * the field defaults below stay in place.
         */
        fun start(context: Context, flag :String,  fromSource :String) {
            val intent = Intent(context, SaveBatteryAppActiveActivity::class.java).apply {
                putExtra("flag", flag)
                putExtra("from_source", fromSource)
            }
            context.startActivity(intent)
        }
    }
    private lateinit var adapter: MultiTypeAdapter
    private var fromSource: String = "VipHomePage"
    private var flag: String = "Savepower"

    /**
     * Coroutines here run on the main thread, and onDestroy cancels the scope so that a pending
     * load does not refresh the adapter after the screen is gone.
     */
    private var scope: CoroutineScope = MainScope()
    /**
     * The adapter is built on this same list, so its contents are only cleared and refilled, never
     * replaced by a new list.
     */
    private val appList: MutableList<AppInfo> = mutableListOf()

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        appList.clear()
    }

    /**
     * The list reloads on each resume, so returning from the force-stop screen shows the updated
     * set of running apps.
     */
    override fun onResume() {
        super.onResume()
        loadRunningAppList()
    }

    override fun createBinding(inflater: LayoutInflater): SaveAppActiveListBinding {
        return SaveAppActiveListBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadRunningAppList() {
        scope.launch {
            val allApps= withContext(Dispatchers.IO) {
                PowerMonitor.getRunningApps()
            }
            appList.clear()
            // A null or empty result leaves appList cleared, and the list shows no items.
            if (!allApps.isNullOrEmpty()) {
                appList.addAll(allApps)
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun bindView(binding: SaveAppActiveListBinding, savedInstanceState: Bundle?) {
        ActivitySetup.prepare(this)
        ActivitySetup.apply(this)
        // This must run before onResume's load touches the lateinit adapter.
        setupRecyclerView(binding)
        setupBackButton(binding)
        initTitleAndTrack()
    }

    fun setupBackButton(binding: SaveAppActiveListBinding) {
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    fun setupRecyclerView(binding: SaveAppActiveListBinding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeAdapter(appList)

        // Binds running-app items; a stop click opens the system force-stop screen for that package
        adapter.register(AppInfo::class.java, object : ActiveAppAdapter() {
            override fun onStopApp(item: AppInfo) {
                AdRequestParams().apply {
                    setPage("FunctionStopProcessPageClick")
                    // The flag and source are read at click time, after initTitleAndTrack has
                    // applied the intent extras.
                    setFlag(this@SaveBatteryAppActiveActivity.flag)
                    setFromSource(this@SaveBatteryAppActiveActivity.fromSource)
                }.build().request()
                val intent = Intent(PowerMonitor.buildAction(SettingsShortcut.FORCE_STOP, item.packageName))
                startActivity(intent)
            }
        })

        binding.recyclerView.adapter = adapter
    }

    fun initTitleAndTrack() {
        intent.getStringExtra("from_source")?.let {
            fromSource = it
        }
        intent.getStringExtra("flag")?.let {
            flag = it
        }

        // Any flag other than exactly "Savepower" gets the charge title.
        if (flag == "Savepower"){
            binding.titleText.text = getString(R.string.cm_battery_save_title)
        }else{
            binding.titleText.text = getString(R.string.cm_battery_save_charge_title)
        }

        // This runs after the extras are read, so it carries the final flag and source values.
        SearchArgs().apply {
            setSortOrder("FunctionStopProcessPage")
            setFlag(this@SaveBatteryAppActiveActivity.flag)
            setFromSource(this@SaveBatteryAppActiveActivity.fromSource)
        }.build().search()
    }
}
