/*
 * Runs one junk-scan screen for the ScanType passed in the launching Intent. bindView first calls
 * initScanType, which picks the title, the cleaner stored in the companion and the result page. It
 * then adds the scan fragment and calls checkPermission, which starts the matching scanner with
 * the shared callback. Only WECHAT, QQ and DEEP_CLEAN wait for the private-file permission first.
 * The callback stores a ScanResult2 in the companion's static result and then adds the result page
 * on top of the scan fragment. Because result and provider live in the companion, they are shared
 * by every instance and stay set after this activity finishes.
 */
package defPackage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.clean.junk.model.JunkGroup
import app.clean.model.CleanCallback
import app.clean.model.CleanError
import app.clean.model.ScanType
import android.widget.Toast
import app.util.common.ToastUtils
import app.splash.base.BindingActivity
import app.common.core.activity.ActivitySetup
import app.permission.dialog.PrivateFilePermission
import app.garbage.scan.DownloadScanner
import app.garbage.scan.QqScanner
import app.garbage.scan.ImageScanner
import app.garbage.scan.BigFileCategory
import app.garbage.scan.DocumentCategory
import app.garbage.scan.WeChatScanner
import app.garbage.scan.ApkTarget
import app.garbage.scan.AudioTarget
import app.garbage.scan.DeepCleanAction
import app.garbage.scan.QqCleaner
import app.garbage.scan.DocumentCleaner
import app.garbage.scan.DownloadCleaner
import app.garbage.scan.ImageCleaner
import app.garbage.scan.AudioCleaner
import app.garbage.scan.WeChatCleaner
import app.garbage.scan.GarbageCleaner
import app.garbage.scan.DeepCleaner
import app.garbage.scan.ApkCleaner
import app.garbage.scan.Headers
import app.scan.result.ScanProvider
import app.config.core.DebugSwitch
import app.clean.group.JunkUtils
import app.ui.binding.CleanUpActivityBinding
import app.permission.rationale.TermsDialog
import app.clean.ui.BasePageConfig
import app.clean.ui.Call
import app.clean.ui.PicResultFragment
import app.clean.ui.ScanFragment
import app.scan.model.ScanResult2
import trade.battery.matrices.main.R

class ScanActivity : BindingActivity<CleanUpActivityBinding>() {

    // 扫描类型
    private var scanType: ScanType = ScanType.UNKNOW
    /**
     * Created in initScanType. bindView force-unwraps it, so initScanType must run before the
     * fragment is added.
     */
    private var scanFragment: ScanFragment? = null
    /**
     * Stays null for ScanType values that initScanType does not handle. In that case the result
     * page is never shown and setScanType is skipped.
     */
    private var pageConfig: BasePageConfig<*>? = null

    /**
     * Every scanner started in checkPermission reports here. Only failure and the final status
     * change are used; group, file and progress events are ignored.
     */
    private val callback: CleanCallback = object : CleanCallback {
        override fun onError(error: CleanError) {
            // A failure still opens the result page. The stored result carries success false, size
            // 0 and the error, so the page can tell it apart from a real scan.
            result = ScanResult2(false, 0, error)
            showCleanUp()
        }

        override fun onGroupFound(scanType: ScanType, position: Int, group: JunkGroup?) {}
        override fun onFileFound(scanType: ScanType, tag: String, cleanSize: Long, clean: Bundle?) {}
        override fun onProgress(scanType: ScanType, position: Int) {}
        override fun onStatusChanged(scanType: ScanType, scanResult: ScanProvider, isClean: Boolean) {
            // 如果扫描成功，则通过 scanResult 拿取清理数据
            result = ScanResult2(true,
                Headers.getSize(scanResult, this@ScanActivity.scanType),
                scanResult)
            // The merge is only done for WeChat. The list is cleared and refilled rather than
            // replaced, so any code already holding this same list object sees the merged groups.
            if (this@ScanActivity.scanType == ScanType.WECHAT)  {
                // 合并 WechatGroup
                scanResult.scanResult?.data?.let{ groups ->
                    JunkUtils.mergeGroups(groups).let{ newGroups ->
                        groups.clear()
                        groups.addAll(newGroups)
                    }
                }
            }
            showCleanUp()
        }
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * 获取对应的 ScanType
     */
    private fun initScanType() {
        // The cast fails if the Intent has no SCAN_TYPE extra. startScan in the companion always
        // sets it.
        scanType = this.intent.getSerializableExtra(SCAN_TYPE) as ScanType
        scanFragment = ScanFragment.newInstance(scanType)

        when (scanType) {
            ScanType.WECHAT -> {  // 初始化微信清理组件
                binding.title.text = getString(R.string.cm_main_clean_wx_title)
                provider = WeChatCleaner()
                pageConfig = Call.Companion.create()
            }
            ScanType.QQ -> {         // 初始化 QQ 清理组件
                binding.title.text = getString(R.string.cm_main_clean_qq_title)
                provider = QqCleaner()
                pageConfig = Call.Companion.create()
            }
            ScanType.IMAGE -> {      // 初始化 图片目录清理
                binding.title.text = getString(R.string.cm_main_clean_image_title)
                provider = ImageCleaner()
                pageConfig = PicResultFragment.newInstance()
            }
            ScanType.DOCUMENT -> {   // 初始化文档清理
                binding.title.text = getString(R.string.cm_main_clean_document_title)
                provider = DocumentCleaner()
                pageConfig = Call.Companion.create()
            }
            ScanType.AUDIO -> {      // 初始化音乐文件清理
                binding.title.text = getString(R.string.cm_main_clean_audio_title)
                provider = AudioCleaner()
                pageConfig = Call.Companion.create()
            }
            ScanType.APK -> {        // 初始化安装包清理
                binding.title.text = getString(R.string.cm_main_clean_apk_title)
                provider = ApkCleaner()
                pageConfig = Call.Companion.create()
            }
            ScanType.DOWNLOAD -> {   // 初始化下载目录清理
                binding.title.text = getString(R.string.cm_main_clean_download_title)
                provider = DownloadCleaner()
                pageConfig = Call.Companion.create()
            }
            ScanType.DEEP_CLEAN -> { // 初始化专业清理
                binding.title.text = getString(R.string.cm_main_clean_deep_title)
                provider = DeepCleaner()
                pageConfig = Call.Companion.create()
            }
            // BIG_FILE sets no title, so the layout's default text stays. It reuses DeepCleaner as
            // its cleaner.
            ScanType.BIG_FILE -> {
                provider = DeepCleaner()
                pageConfig = Call.Companion.create()
            }
            else -> {}
        }
        pageConfig?.setScanType(scanType)
    }

    /**
     * The order matters: initScanType fills scanFragment and pageConfig, which the next two calls
     * read.
     */
    override fun bindView(binding: CleanUpActivityBinding, savedInstanceState: Bundle?) {
        ActivitySetup.prepare(this)
        ActivitySetup.apply(this)

        // 返回按钮
        binding.back.setOnClickListener {
            finish()
        }

        // 获取扫描类型
        initScanType()

        // 添加扫描 Fragment
        addFragment(scanFragment!!, "ScanFragment")

        // 判断扫描权限授权情况
        checkPermission()
    }

    /**
     * 检查授权
     */
    private fun checkPermission() {

        // When this switch is on, scanning and permission checks are skipped and the result page
        // is shown at once. getResult then returns null or whatever an earlier scan left.
        val audioEnable = DebugSwitch.isEnabled()

        // 满足条件时直接显示清理页面
        if(audioEnable){
            pageConfig?.let { addFragment(it, "CleanUpFragment") }
            return
        }

        when (scanType) {
            ScanType.WECHAT -> {    // 获取微信目录授权
                // If permission is already granted, the scan starts directly. Otherwise the
                // request shows a TermsDialog; the first lambda starts the scan on grant, and the
                // second shows a toast and closes the screen on denial.
                if (PrivateFilePermission.INSTANCE.checkPermission(this)) {
                    WeChatScanner.INSTANCE.startScan(callback)
                } else
                    PrivateFilePermission.INSTANCE.requestPermission(
                        TermsDialog(this),
                        { WeChatScanner.INSTANCE.startScan(callback) },
                        { ToastUtils.show(this, "[隐私文件权限]已拒绝", Toast.LENGTH_SHORT); finish() }
                    )
            }
            ScanType.QQ -> {        // 获取QQ目录授权
                if (PrivateFilePermission.INSTANCE.checkPermission(this)) {
                    QqScanner.INSTANCE.startScan(callback)
                } else
                    PrivateFilePermission.INSTANCE.requestPermission(
                        TermsDialog(this),
                        { QqScanner.INSTANCE.startScan(callback) },
                        { ToastUtils.show(this, "[隐私文件权限]已拒绝", Toast.LENGTH_SHORT); finish() }
                    )
            }
            // Big-file, image, document, audio, APK and download scans start with no permission
            // check in this method.
            ScanType.BIG_FILE -> BigFileCategory.INSTANCE.startScan(callback)
            ScanType.DEEP_CLEAN -> { // 获取全存储权限
                if (PrivateFilePermission.INSTANCE.checkPermission(this)) {
                    DeepCleanAction.INSTANCE.startScan(callback)
                } else
                    PrivateFilePermission.INSTANCE.requestPermission(
                        TermsDialog(this),
                        { DeepCleanAction.INSTANCE.startScan(callback) },
                        { ToastUtils.show(this, "[隐私文件权限]已拒绝", Toast.LENGTH_SHORT); finish() }
                    )
            }
            ScanType.IMAGE    -> ImageScanner.INSTANCE.startScan(callback)
            ScanType.DOCUMENT -> DocumentCategory.INSTANCE.startScan(callback)
            ScanType.AUDIO    -> AudioTarget.INSTANCE.startScan(callback)
            ScanType.APK      -> ApkTarget.INSTANCE.startScan(callback)
            ScanType.DOWNLOAD -> DownloadScanner.INSTANCE.startScan(callback)
            else -> {}
        }
    }

    /**
     * 显示清理
     */
    private fun showCleanUp() {
        // Called from the callback after every scan, whether it succeeded or failed.
        pageConfig?.let { addFragment(it, "CleanUpFragment") }
    }

    /**
     * 添加 Fragment
     */
    private fun addFragment(fragment: Fragment, tag:String) {
        // commitAllowingStateLoss lets the commit run even after the activity has saved its state,
        // because the scan callback may arrive at any time. The transaction can then be dropped if
        // state is restored.
        supportFragmentManager.beginTransaction().run{
            // add stacks the fragment inside R.id.container, so the scan fragment stays underneath
            // the result page instead of being replaced.
            add(R.id.container, fragment, tag)
            commitAllowingStateLoss()
        }
    }

    // 当前扫描结果
    fun getCurrentResult() = result

    /**
     * The base class uses this to inflate the view binding that bindView receives.
     */
    override fun createBinding(inflater: LayoutInflater): CleanUpActivityBinding {
        return CleanUpActivityBinding.inflate(inflater)
    }

    companion object {

        // Intent 传参键
        private const val SCAN_TYPE = "SCAN_TYPE"

        /**
         * Static, so it is shared by every ScanActivity and outlives it. getCurrentResult and
         * getResult both return this same value.
         */
        private var result: ScanResult2? = null

        /**
         * Set by initScanType to the cleaner for the current type. Read through getProvider or
         * getScanner, which both return this same object.
         */
        private var provider: GarbageCleaner? = null

        fun getResult() = result

        fun getProvider() = provider

        fun getScanner() = provider

        /**
         * 启动清理组件
         */
        fun startScan(context: Context, type: ScanType) {
            // The ScanType goes in as a Serializable extra under SCAN_TYPE. initScanType reads it
            // back and casts it.
            Intent(context, ScanActivity::class.java).apply {
                putExtra(SCAN_TYPE, type)
            }.also { context.startActivity(it) }
        }
    }
}
