/*
 * The activity shows one category of nodes from a cached scan result, lets the user check them one
 * by one or all at once, and deletes the checked ones after a confirmation. bindView reads the
 * extras written by the Launcher start methods, takes the cleaner and cached result from
 * ScanActivity, and fills items through showItems before building the adapter. After confirmation,
 * the cleaner's add callback drops the checked nodes from items, opens the completion screen and
 * prunes the same nodes from the cached result through showCleanDialog. Selection lives in each
 * JunkNode's enabled flag, and onPause hands the select-all state to GroupChangeReceiver.
 */
package defPackage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import android.widget.Toast
import app.scan.result.ScanProvider
import app.scan.result.ScanResult2
import app.clean.group.LoadingDialogFragment
import app.clean.group.GroupChangeReceiver
import app.clean.group.ConfirmDialog
import app.clean.group.ViewClickKt
import app.clean.group.adapter.DocumentAdapter
import app.ui.binding.ActivityDeleteListCommonBinding
import app.common.core.activity.ActivitySetup
import app.clean.model.ScanType
import app.clean.junk.model.JunkNode
import app.garbage.scan.GarbageCleaner
import base.util.core.helper.CollectionUtils
import app.util.common.ToastUtils
import kotlin.concurrent.thread
import app.splash.base.BindingActivity
import app.splash.base.ViewPaddingUtils
import trade.battery.matrices.main.R

class ScanCleanActivity : BindingActivity<ActivityDeleteListCommonBinding>() {

    /**
     * Replaced from the intent in bindView; it picks the matching rule in showItems, the pruning
     * path in showCleanDialog and the message sent in onPause.
     */
    private var scanType = ScanType.WECHAT
    /**
     * Read with getIntExtra, so it is 0 rather than null when the extra is absent; it is matched
     * against group sortOrder for document-like types and child type for APK.
     */
    private var documentType: Int? = 0

    /**
     * Matched against group key for WECHAT and QQ; it stays null when the activity is started
     * through the Int overload.
     */
    private var categoryType: String? = ""
    private var defaultCheck: Boolean? = false
    /**
     * Tracks whether every item is checked; it is flipped by the check-all toggle and recomputed
     * in onAllSelectChanged.
     */
    private var isAllChecked = false

    /**
     * The adapter gets this same list, so removals followed by notifyDataSetChanged update the
     * screen without handing the adapter a new list.
     */
    private var items = mutableListOf<JunkNode>()
    private var adapter: DocumentAdapter? = null

    /**
     * Holds the GarbageCleaner from ScanActivity.getProvider; the confirm handler uses it to run
     * the deletion.
     */
    private var scanResult: GarbageCleaner? = null

    /**
     * Loading dialog shown before the cleaner runs and dismissed in its completion callback.
     */
    private val helper = LoadingDialogFragment()

    override fun createBinding(inflater: LayoutInflater): ActivityDeleteListCommonBinding {
        return ActivityDeleteListCommonBinding.inflate(inflater)
    }

    override fun onPause() {
        super.onPause()

        // WECHAT and QQ report by category key, all other types by document type; a WECHAT or QQ
        // page started with the Int overload has a null key and sends nothing.
        if (scanType == ScanType.WECHAT || scanType == ScanType.QQ) {
            if (categoryType != null) {
                GroupChangeReceiver.Companion().sendWeChatGroupChange(this, isAllChecked, categoryType!!)
            }
        } else {
            if (documentType != null) {
                GroupChangeReceiver.Companion().sendOtherGroupChange(this, isAllChecked, documentType!!)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindView(binding: ActivityDeleteListCommonBinding, savedInstanceState: Bundle?) {
        ActivitySetup.prepare(this)
        ViewPaddingUtils.apply(binding)
        ViewClickKt.clickThrottle(binding.ivBack, ViewClickKt.DEFAULT_INTERVAL_MS) {
            finish()
        }

        // Both start overloads always put SCAN_TYPE, which this cast relies on.
        scanType = intent.getSerializableExtra(Launcher.SCAN_TYPE) as ScanType
        documentType = intent.getIntExtra(Launcher.DOCUMENT_TYPE, 0)
        categoryType = intent.getStringExtra(Launcher.CATEGORY_TYPE)
        defaultCheck = intent.getBooleanExtra(Launcher.DEFAULT_CHECK, false)
        binding.tvTitle.text = intent.getStringExtra(Launcher.PAGE_TITLE)

        scanResult = ScanActivity.getProvider()

        // 获取缓存的扫描结果数据
        val flatData = (ScanActivity.getResult()?.data as ScanProvider).scanResult

        // Runs before the adapter is built, so the adapter starts with the filled list.
        showItems(flatData)

        binding.rvList.layoutManager = LinearLayoutManager(this)
        // The adapter calls back on each selection change, keeping the check-all icon in step with
        // individual checks.
        adapter = DocumentAdapter(R.layout.cm_main_adapter_wxqq_document_item, scanType, items, DocumentAdapter.OnSelectChangeListener {
            onAllSelectChanged()
        })
        binding.rvList.adapter = adapter
        // Enabled from the start; an empty selection is caught by the toast in the clean handler
        // instead.
        this.binding.btnClean.isEnabled = true

        isAllChecked = defaultCheck as Boolean
        if (isAllChecked) {
            this.binding.ivCheckAll.setImageResource(R.drawable.cm_main_checkbox_select)
        } else {
            this.binding.ivCheckAll.setImageResource(R.drawable.cm_main_checkbox_normal)
        }
        // Flipping check-all copies the new state onto every item, so the per-item flags stay the
        // source of truth.
        ViewClickKt.clickThrottle(binding.checkAll, ViewClickKt.DEFAULT_INTERVAL_MS) {
            isAllChecked = !isAllChecked
            if (isAllChecked) {
                binding.ivCheckAll.setImageResource(R.drawable.cm_main_checkbox_select)
            } else {
                binding.ivCheckAll.setImageResource(R.drawable.cm_main_checkbox_normal)
            }

            if (!CollectionUtils.isEmpty(items)) {
                for (item in items) {
                    item.enabled = isAllChecked
                }
                adapter?.notifyDataSetChanged()
            }

            updateCleanButton()
        }
        ViewClickKt.clickThrottle(binding.btnClean, ViewClickKt.DEFAULT_INTERVAL_MS) {
            // Only nodes whose enabled flag is set are passed to the cleaner.
            val selectItems: MutableList<JunkNode> = mutableListOf()
            if (!CollectionUtils.isEmpty(items)) {
                for (item in items) {
                    if (item.enabled) {
                        selectItems.add(item)
                    }
                }
            }
            if (!CollectionUtils.isEmpty(selectItems)) {
                ConfirmDialog("", "", object : ConfirmDialog.ConfirmListener {
                    override fun onConfirm() {
                        helper.show(supportFragmentManager, "")
                        // selectItems comes from mutableListOf, which is an ArrayList on the JVM,
                        // so the cast holds; the callback's value is passed on to
                        // CommonCleaningActivity.
                        scanResult?.add(this@ScanCleanActivity, flatData.totalSize, selectItems as ArrayList<JunkNode>) {
                            helper.dismiss()
                            ToastUtils.show(this@ScanCleanActivity, "清理完成", Toast.LENGTH_SHORT)
                            CommonCleaningActivity.start(this@ScanCleanActivity, it, scanType)
                            // Walking indices backwards keeps removeAt from shifting entries not
                            // yet visited: with [a checked, b, c checked], i=2 removes c, i=1
                            // keeps b, i=0 removes a, leaving [b].
                            for (i in items.indices.reversed()) {
                                val item = items[i]
                                if (item.enabled) {
                                    items.removeAt(i)
                                }
                            }

                            // Despite its name, this prunes the cleaned nodes from the cached scan
                            // result so other screens reading it see the new sizes.
                            showCleanDialog(selectItems)

                            // The page closes once nothing is left; otherwise the list redraws
                            // without the removed rows.
                            if (CollectionUtils.isEmpty(items)) {
                                finish()
                            } else {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }).show(supportFragmentManager, "")
            } else {
                ToastUtils.show(this@ScanCleanActivity, "请选择需要清理的文件", Toast.LENGTH_SHORT)
            }
        }
    }


    /**
     * Non-APK groups hold nodes directly, so a found node is removed and its size subtracted from
     * the group. APK groups hold child groups; only children whose type equals documentType are
     * searched, and a removal lowers both totals, e.g. group 500, child 300, node 100 gives 400
     * and 200. Sizes change only when remove returns true, so a node absent from the cache leaves
     * totals alone.
     */
    fun showCleanDialog(selected: List<JunkNode>) {
        // removes the cleaned entries from the cached scan result on the main thread
        runOnUiThread {
            val data = (ScanActivity.getResult()?.data as ScanProvider).scanResult.data
            for (item in selected) {
                if (data == null) {
                    continue
                }
                for (group in data) {
                    if (scanType != ScanType.APK) {
                        if (group.items?.contains(item) == true) {
                            if (group.items?.remove(item) == true) {
                                group.totalSize -= item.totalSize
                            }
                        }
                        continue
                    }
                    if (!CollectionUtils.isEmpty(group.items)) {
                        for (child in group.items!!) {
                            if (child.type != documentType || CollectionUtils.isEmpty(child.children)) {
                                continue
                            }
                            if (child.children?.contains(item) == true) {
                                if (child.children?.remove(item) == true) {
                                    child.totalSize -= item.totalSize
                                    group.totalSize -= item.totalSize
                                }
                            }
                        }
                    }
                }
            }
            // This block already runs on the UI thread, so the refresh runs straight after the
            // pruning.
            runOnUiThread {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Appends matching nodes to items without clearing it and sets each node's enabled flag to
     * defaultCheck, so the first screen reflects the launch choice.
     */
    fun showItems(scanResult: ScanResult2) {
        if (scanResult.data == null) {
            return
        }
        val data = scanResult.data!!
        if (CollectionUtils.isEmpty(data)) {
            return
        }

        for (grade in data) {
            when (scanType) {
                ScanType.WECHAT,
                ScanType.QQ,
                -> {
                    // TextUtils.equals accepts null, so a null categoryType never matches a
                    // non-null key.
                    if (TextUtils.equals(categoryType, grade.key) && !CollectionUtils.isEmpty(grade.items)) {
                        for (wxItem in grade.items!!) {
                            wxItem.enabled = defaultCheck as Boolean
                            items.add(wxItem)
                        }
                    }
                }

                ScanType.DOCUMENT,
                ScanType.AUDIO,
                ScanType.DOWNLOAD,
                ScanType.DEEP_CLEAN,
                -> {
                    // For these types a group is chosen by its sortOrder equalling the launched
                    // documentType.
                    if (grade.sortOrder == documentType) {
                        if (CollectionUtils.isEmpty(grade.items)) {
                            continue
                        }
                        for (wxItem in grade.items!!) {
                            wxItem.enabled = defaultCheck as Boolean
                            items.add(wxItem)
                        }
                    }
                }

                // APK results nest one level deeper: each group's items are containers whose type
                // is compared with documentType, and their children are the listed nodes.
                ScanType.APK -> {
                    val infos = grade.items
                    if (CollectionUtils.isEmpty(infos)) {
                        continue
                    }
                    for (group in infos!!) {
                        if (group.type == documentType) {
                            if (CollectionUtils.isEmpty(group.children)) {
                                continue
                            }
                            for (wxItem in group.children!!) {
                                wxItem.enabled = defaultCheck as Boolean
                                items.add(wxItem)
                            }
                        }
                    }
                }

                else -> {
                    // nothing to do
                }
            }
        }
    }

    /**
     * With an empty list the button's state is left as it was.
     */
    fun updateCleanButton() {
        if (!CollectionUtils.isEmpty(items)) {
            // looks for a selected item; the clean button is enabled either way
            val iterator = items.iterator()
            while (iterator.hasNext() && !iterator.next().enabled) {
            }
            binding.btnClean.isEnabled = true
        }
    }

    /**
     * Stops at the first unchecked item; with an empty list isAllChecked and the icon keep their
     * previous state.
     */
    fun onAllSelectChanged() {
        updateCleanButton()
        if (CollectionUtils.isEmpty(items)) {
            return
        }

        var allChecked = true
        for (item in items) {
            if (!item.enabled) {
                allChecked = false
                break
            }
        }

        isAllChecked = allChecked
        if (allChecked) {
            binding.ivCheckAll.setImageResource(R.drawable.cm_main_checkbox_select)
        } else {
            binding.ivCheckAll.setImageResource(R.drawable.cm_main_checkbox_normal)
        }
    }

    /**
     * Extra keys shared by the start methods and bindView.
     */
    companion object Launcher {

        const val SCAN_TYPE = "SCAN_TYPE"
        const val DOCUMENT_TYPE = "document_type"
        const val PAGE_TITLE = "page_title"

        const val CATEGORY_TYPE = "category_type"

        const val DEFAULT_CHECK = "default_check"

        /**
         * Used for WECHAT and QQ pages; DOCUMENT_TYPE is not put, so documentType reads as 0.
         */
        fun start(context: Context, pageType: ScanType, categoryType: String, selectAll: Boolean, title: String) {
            val intent = Intent(context, ScanCleanActivity::class.java)
            intent.putExtra(SCAN_TYPE, pageType)
            intent.putExtra(CATEGORY_TYPE, categoryType)
            intent.putExtra(DEFAULT_CHECK, selectAll)
            intent.putExtra(PAGE_TITLE, title)
            context.startActivity(intent)
        }

        /**
         * Used for pages selected by document type; CATEGORY_TYPE is not put, so categoryType
         * reads as null.
         */
        fun start(context: Context, pageType: ScanType, documentType: Int, selectAll: Boolean, title: String) {
            val intent = Intent(context, ScanCleanActivity::class.java)
            intent.putExtra(SCAN_TYPE, pageType)
            intent.putExtra(DOCUMENT_TYPE, documentType)
            intent.putExtra(DEFAULT_CHECK, selectAll)
            intent.putExtra(PAGE_TITLE, title)
            context.startActivity(intent)
        }
    }
}
