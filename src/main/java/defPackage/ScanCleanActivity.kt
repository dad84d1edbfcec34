package defPackage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.scan.result.ScanProvider
import app.cleaner.feature.ui.AliasDao
import app.cleaner.feature.ui.CleanActionDispatcher
import app.cleaner.feature.ui.ConfirmDialog
import app.clean.group.adapter.DocumentAdapter
import app.ui.binding.ActivityDeleteListCommonBinding
import com.base.common.ext.singleClick
import com.base.common.style.ActivityStyleHelper
import com.cynorix.comm.ScanType
import app.clean.junk.model.JunkNode
import com.cynorix.data.outer.IScanResult
import com.cynorix.data.outer.ScanData
import com.toolkit.core.util.CollectionUtils
import com.toolkit.core.util.ToastUtils
import kotlin.concurrent.thread
import app.splash.base.BindingActivity
import lib.base.ui.activity.BindingHelper
import trade.battery.matrices.main.R

class ScanCleanActivity : BindingActivity<ActivityDeleteListCommonBinding>() {

    private var scanType = ScanType.WECHAT
    private var documentType: Int? = 0

    private var categoryType: String? = ""
    private var defaultCheck: Boolean? = false
    private var isAllChecked = false

    private var items = mutableListOf<JunkNode>()
    private var adapter: DocumentAdapter? = null

    private var scanResult: ScanProvider? = null

    private val helper = AliasDao()

    override fun inflate(inflater: LayoutInflater): ActivityDeleteListCommonBinding {
        return ActivityDeleteListCommonBinding.inflate(inflater)
    }

    override fun onPause() {
        super.onPause()

        // WECHAT and QQ pages are launched by category key, the others by document type, so the
        // result is reported with whichever key this page was opened with.
        if (scanType == ScanType.WECHAT || scanType == ScanType.QQ) {
            if (categoryType != null) {
                CleanActionDispatcher.start(this, isAllChecked, categoryType!!)
            }
        } else {
            if (documentType != null) {
                CleanActionDispatcher.start(this, isAllChecked, documentType!!)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindingCreated(binding: ActivityDeleteListCommonBinding, savedInstanceState: Bundle?) {
        ActivityStyleHelper.apply(this)
        BindingHelper.setup(binding)
        binding.ivBack.singleClick {
            finish()
        }

        // SCAN_TYPE must always be present, so open this page through Launcher.start; the cast
        // fails without it.
        scanType = intent.getSerializableExtra(Launcher.SCAN_TYPE) as ScanType
        // A category launch never sets DOCUMENT_TYPE, so it reads as 0 here.
        documentType = intent.getIntExtra(Launcher.DOCUMENT_TYPE, 0)
        categoryType = intent.getStringExtra(Launcher.CATEGORY_TYPE)
        defaultCheck = intent.getBooleanExtra(Launcher.DEFAULT_CHECK, false)
        binding.tvTitle.text = intent.getStringExtra(Launcher.PAGE_TITLE)

        scanResult = ScanActivity.getScanProvider()

        // 获取缓存的扫描结果数据
        val flatData = (ScanActivity.getScanResult()?.data as IScanResult).flatData

        // items is filled before the adapter is built from it.
        showItems(flatData)

        binding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = DocumentAdapter(R.layout.cm_main_adapter_wxqq_document_item, scanType, items, object : DocumentAdapter.OnChildLongClickListener {
            override fun onAllSelectedChanged() {
                onAllSelectChanged()
            }
        })
        binding.rvList.adapter = adapter
        this.binding.btnClean.isEnabled = true

        // Comes from getBooleanExtra with a false default, so it is never null here and the cast
        // holds.
        isAllChecked = defaultCheck as Boolean
        if (isAllChecked) {
            this.binding.ivCheckAll.setImageResource(R.drawable.cm_main_checkbox_select)
        } else {
            this.binding.ivCheckAll.setImageResource(R.drawable.cm_main_checkbox_normal)
        }
        binding.checkAll.singleClick {
            // Toggling overwrites every entry's own selection, not only the icon.
            isAllChecked = !isAllChecked
            if (isAllChecked) {
                binding.ivCheckAll.setImageResource(R.drawable.cm_main_checkbox_select)
            } else {
                binding.ivCheckAll.setImageResource(R.drawable.cm_main_checkbox_normal)
            }

            if (!CollectionUtils.isEmpty(items)) {
                for (item in items) {
                    item.selected = isAllChecked
                }
                adapter?.notifyDataSetChanged()
            }

            updateCleanButton()
        }
        binding.btnClean.singleClick {
            val selectItems: MutableList<JunkNode> = mutableListOf()
            if (!CollectionUtils.isEmpty(items)) {
                for (item in items) {
                    if (item.selected) {
                        selectItems.add(item)
                    }
                }
            }
            if (!CollectionUtils.isEmpty(selectItems)) {
                ConfirmDialog("", "", object : ConfirmDialog.OnConfirmListener {
                    override fun onConfirm() {
                        helper.show(supportFragmentManager, "")
                        // The cleaning call gets the total size of the whole cached result
                        // together with only the selected entries.
                        scanResult?.clean(this@ScanCleanActivity, flatData.totalSize, selectItems as ArrayList<JunkNode>) {
                            helper.dismiss()
                            ToastUtils.show("清理完成")
                            // Walks from the end so that removeAt never shifts the indices still
                            // to be visited.
                            for (i in items.indices.reversed()) {
                                val item = items[i]
                                if (item.selected) {
                                    items.removeAt(i)
                                }
                            }

                            // Runs after items has been pruned, with the same entries that were
                            // cleaned.
                            showCleanDialog(selectItems)

                            // Once every entry has been cleaned, there is nothing left to show.
                            if (CollectionUtils.isEmpty(items)) {
                                finish()
                            } else {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }).show(supportFragmentManager, "")
            } else {
                ToastUtils.show("请选择需要清理的文件")
            }
        }
    }


    fun showCleanDialog(selected: List<JunkNode>) {
        // removes the cleaned entries from the cached scan result off the main thread
        thread {
            val data = (ScanActivity.getScanResult()?.data as IScanResult).flatData.data
            for (item in selected) {
                if (data == null) {
                    continue
                }
                for (group in data) {
                    // Non-APK groups hold the entries directly. APK groups nest them one level
                    // deeper, under children filtered by documentType, which is why both levels
                    // lose the size there.
                    if (scanType != ScanType.APK) {
                        if (group.items?.contains(item) == true) {
                            // The size is reduced only when the removal really happened, so an
                            // entry that is already gone is never subtracted twice.
                            if (group.items?.remove(item) == true) {
                                group.size -= item.size
                            }
                        }
                        continue
                    }
                    if (!CollectionUtils.isEmpty(group.items)) {
                        for (child in group.items!!) {
                            if (child.type != documentType || CollectionUtils.isEmpty(child.items)) {
                                continue
                            }
                            if (child.items?.contains(item) == true) {
                                if (child.items?.remove(item) == true) {
                                    // Example: removing a 40-byte entry takes a child of 100 to 60
                                    // and its group of 300 to 260.
                                    child.size -= item.size
                                    group.size -= item.size
                                }
                            }
                        }
                    }
                }
            }
            runOnUiThread {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Appends matching entries to items; an absent or empty result adds nothing. WECHAT and QQ
     * match a group by its key against categoryType, the document-like types by its type, and APK
     * looks one level down for children of that type.
     */
    fun showItems(scanResult: ScanData) {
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
                    if (TextUtils.equals(categoryType, grade.key) && !CollectionUtils.isEmpty(grade.items)) {
                        for (wxItem in grade.items!!) {
                            // Each entry starts with the launch's default selection, so the list
                            // agrees with the check-all icon set later.
                            wxItem.selected = defaultCheck as Boolean
                            items.add(wxItem)
                        }
                    }
                }

                ScanType.DOCUMENT,
                ScanType.AUDIO,
                ScanType.DOWNLOAD,
                ScanType.DEEP_CLEAN,
                -> {
                    if (grade.type == documentType) {
                        if (CollectionUtils.isEmpty(grade.items)) {
                            continue
                        }
                        for (wxItem in grade.items!!) {
                            wxItem.selected = defaultCheck as Boolean
                            items.add(wxItem)
                        }
                    }
                }

                ScanType.APK -> {
                    val infos = grade.items
                    if (CollectionUtils.isEmpty(infos)) {
                        continue
                    }
                    for (group in infos!!) {
                        if (group.type == documentType) {
                            if (CollectionUtils.isEmpty(group.items)) {
                                continue
                            }
                            for (wxItem in group.items!!) {
                                wxItem.selected = defaultCheck as Boolean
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

    fun updateCleanButton() {
        if (!CollectionUtils.isEmpty(items)) {
            // looks for a selected item; the clean button is enabled either way
            val iterator = items.iterator()
            while (iterator.hasNext() && !iterator.next().selected) {
            }
            binding.btnClean.isEnabled = true
        }
    }

    /**
     * Recomputes check-all from the entries after one of them changes. With an empty list,
     * isAllChecked keeps its previous value.
     */
    fun onAllSelectChanged() {
        updateCleanButton()
        if (CollectionUtils.isEmpty(items)) {
            return
        }

        var allChecked = true
        for (item in items) {
            if (!item.selected) {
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
     * Pick the overload that matches pageType: the String one for WECHAT and QQ, the Int one for
     * the rest. Both filtering and the pause report depend on that pairing.
     */
    companion object Launcher {

        const val SCAN_TYPE = "SCAN_TYPE"
        const val DOCUMENT_TYPE = "document_type"
        const val PAGE_TITLE = "page_title"

        const val CATEGORY_TYPE = "category_type"

        const val DEFAULT_CHECK = "default_check"

        fun start(context: Context, pageType: ScanType, categoryType: String, selectAll: Boolean, title: String) {
            val intent = Intent(context, ScanCleanActivity::class.java)
            intent.putExtra(SCAN_TYPE, pageType)
            intent.putExtra(CATEGORY_TYPE, categoryType)
            intent.putExtra(DEFAULT_CHECK, selectAll)
            intent.putExtra(PAGE_TITLE, title)
            context.startActivity(intent)
        }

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
