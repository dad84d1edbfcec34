/*
 * Runs a timed cleaning screen: the scan type, delete size and optional battery configuration
 * arrive as intent extras, bindView reads them and applies an optional background, and initView
 * sets the texts for the type. Installed apps load on the IO dispatcher into appList while a
 * main-scope coroutine waits three seconds. It then opens BatteryResultActivity with whatever app
 * count has arrived by then and finishes. onDestroy stops the dots animation and cancels the
 * scope, so nothing runs after the activity is gone.
 */
package defPackage

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.splash.base.BindingActivity
import app.splash.base.ViewPaddingUtils
import app.clean.model.ScanType
import app.log.AppInfo
import app.log.PowerMonitor
import app.common.core.activity.ActivitySetup
import app.bootstrap.ContextHolder
import battery.config.Background
import battery.config.BatteryMonitorConfiguration
import battery.config.ColorBackground
import battery.config.ColorResBackground
import battery.config.DrawableResBackground
import app.shared.privacy.callback.binding.BatteryInfo as ScanBinding
import core.shared.privacy.icon.AppIconProvider
import trade.battery.matrices.wp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommonCleaningActivity : BindingActivity<ScanBinding>() {

    private val scope = MainScope()
    val handler = Handler(Looper.getMainLooper())
    private var dotsRunnable: Runnable? = null
    /**
     * Every branch of initView overwrites this, so the default is only seen if the result screen
     * is opened before initView runs.
     */
    var currentTag: String = "Savepower"
    private val appList = ArrayList<AppInfo>()
    /**
     * Values 0, 1, 2, 4 and 5 have their own branches in initView; 3 and any other value fall to
     * the audio branch.
     */
    var scanType: Int = 0
    private var cleaningType : ScanType = ScanType.QQ
    private var deleteSize: Long = 0
    private var batteryConfig: BatteryMonitorConfiguration? = null

    companion object {
        /**
         * The extra keys here must match the ones read back in bindView.
         */
        fun start(context: Context, deleteSize: Long, mType: Int, batteryConfig: BatteryMonitorConfiguration?){
            // A null batteryConfig is still put as an extra, and bindView then reads back null.
            val intent = Intent(context, CommonCleaningActivity::class.java)
            intent.putExtra("scan_type", mType)
            intent.putExtra("delete_size",deleteSize)
            intent.putExtra("Battery Configuration",batteryConfig)
            context.startActivity(intent)
        }

        /** The clean-by-type pages pass their scan type; other types have no cleaning screen. */
        fun start(context: Context, deleteSize: Long, type: ScanType) {
            // Type 5 (power optimization) is reachable only through the other overload; unlisted
            // scan types return without starting anything.
            val mType = when (type) {
                ScanType.QQ -> 0
                ScanType.IMAGE -> 1
                ScanType.DOCUMENT -> 2
                ScanType.AUDIO -> 3
                ScanType.WECHAT -> 4
                else -> return
            }
            start(context, deleteSize, mType, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dots runnable reposts itself every 500 ms, so it has to be removed here or it would
        // keep writing to the binding after destroy.
        dotsRunnable?.let { handler.removeCallbacks(it) }
        // Cancelling the scope also aborts the three-second delay in initView, so the result
        // screen is not opened for a destroyed activity.
        scope.cancel()
    }

    fun loadAppInfo(callback: (List<AppInfo>) -> Unit) {
        scope.launch {
            val apps = withContext(Dispatchers.IO) {
                // A null app list is turned into an empty list so the callback never receives
                // null.
                PowerMonitor.loadInstalledApps() ?: emptyList()
            }
            // The callback runs on the main thread because MainScope resumes on the main
            // dispatcher after withContext.
            callback(apps)
        }
    }

    fun startLoadingAnimation() {
        var dotCount = 0
        // Cycles between one and four dots every 500 ms
        val runnable = object : Runnable {
            override fun run() {
                val sb = StringBuilder()
                // For example, dotCount 0 gives one dot, 3 gives four dots and 4 wraps back to one
                // dot.
                repeat((dotCount % 4) + 1) {
                    sb.append(".")
                }
                binding.desc2Text.text = sb.toString()
                dotCount++
                handler.postDelayed(this, 500)
            }
        }
        dotsRunnable = runnable
        handler.post(runnable)
    }

    override fun bindView(binding: ScanBinding, savedInstanceState: Bundle?) {
        ActivitySetup.prepare(this)
        ViewPaddingUtils.apply(binding)
        // Missing extras default to 0, which selects the QQ branch, and to a delete size of 0.
        scanType = intent?.getIntExtra("scan_type", 0) ?: 0
        deleteSize = intent?.getLongExtra("delete_size",0)?:0

        // With no configuration the layout's own background is kept.
        batteryConfig = intent?.getParcelableExtra("Battery Configuration")
        batteryConfig?.let {
            binding.rootView.background = getBackgroundDrawable(it.backgroundOfCompletePage)
        }

        initView()
    }

    override fun createBinding(inflater: LayoutInflater): ScanBinding =
        ScanBinding.inflate(inflater)

    fun initView() {
        loadAppInfo { result ->
            if (!result.isNullOrEmpty()) {
                appList.clear()
                appList.addAll(result)
            }
        }
        scope.launch {
            binding.animLoading.setImageResource(AppIconProvider.getInstance().getIconResource(ContextHolder().context))
            binding.scanSizeText.visibility = View.GONE
            binding.descText.text = getString(R.string.cm_main_wait_for_cleaning)
            when(scanType){
                0 -> {
                    binding.titleText.text = "QQ清理"
                    setCleaningType(ScanType.QQ)
                    currentTag = "QQ"
                }
                1 -> {
                    binding.titleText.text = getString(R.string.cm_main_photocleaning_title)
                    setCleaningType(ScanType.IMAGE)
                    currentTag = "PhotoCleaner"
                }
                2 -> {
                    binding.titleText.text = getString(R.string.cm_main_document_title)
                    setCleaningType(ScanType.DOCUMENT)
                    currentTag = "DOC"
                }
                4 -> {
                    binding.titleText.text = "微信清理"
                    setCleaningType(ScanType.WECHAT)
                    currentTag = "WECHAT"
                }
                5 -> {
                    binding.titleText.text = getString(R.string.cm_battery_wp_monitor_save_battery_title)
                    binding.scanSizeText.visibility = View.GONE
                    binding.descText.text = getString(R.string.cm_battery_wp_monitor_cleaning_txt)
                    // Power optimization records DOCUMENT as its cleaning type but sends its own
                    // tag, and it is the only branch that starts the dots animation.
                    setCleaningType(ScanType.DOCUMENT)
                    currentTag = "PowerOptimization"
                    startLoadingAnimation()
                }
                else -> {
                    binding.titleText.text = getString(R.string.cm_main_audio_title)
                    setCleaningType(ScanType.AUDIO)
                    currentTag = "AUDIO"
                }
            }
            // The wait is fixed at three seconds, whether or not loadAppInfo has finished.
            delay(3000)
            // The completion page background from the configuration is forwarded, or null when
            // there is none.
            BatteryResultActivity.start(
                this@CommonCleaningActivity,
                deleteSize,
                appList.size,
                "VipHomePage",
                currentTag,
                batteryConfig?.backgroundOfCompletePage
            )
            // Finishing removes this screen from the back stack, so going back from the result
            // screen skips it.
            finish()
        }
    }

    /**
     * Any other Background subtype yields null, and assigning that in bindView clears the root
     * view's background.
     */
    fun getBackgroundDrawable(background: Background): Drawable? =
        when (background) {
            is ColorBackground -> ColorDrawable(background.color)
            is ColorResBackground -> ColorDrawable(ContextCompat.getColor(this, background.colorRes))
            is DrawableResBackground -> AppCompatResources.getDrawable(this, background.drawableRes)
            else -> null
        }

    fun setCleaningType(cleaningType: ScanType) {
        this.cleaningType = cleaningType
    }
}
