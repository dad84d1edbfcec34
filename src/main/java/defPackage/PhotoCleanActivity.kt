/*
 * Shows the photos of one scan category as a three-column grid, lets the user tick them one by one
 * or all at once, and after a confirmation dialog hands the ticked nodes to the shared scan data
 * holder for cleaning. bindView flattens the matching part of the shared scan result into items,
 * which the adapter displays and whose enabled flags hold the selection. Both the adapter's change
 * listener and the select-all toggle keep allSelected and the check icon in step. When cleaning
 * reports the freed amount, onCleanConfirmed drops the ticked nodes from items, prunes them from
 * the shared scan result and refreshes the screen.
 */
package defPackage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import android.widget.Toast
import app.clean.model.ScanType
import app.garbage.scan.GarbageCleaner
import app.util.common.FileSizeFormatKt.formatSize
import app.clean.group.LoadingDialogFragment
import app.clean.group.PayDialogFragment
import app.clean.group.ViewClickKt
import app.clean.group.adapter.PhotoSelectAdapter
import app.ui.binding.PhotoCleanDetailBinding
import base.util.core.helper.CollectionUtils
import app.util.common.ToastUtils
import app.common.core.activity.ActivitySetup
import app.clean.junk.model.JunkNode
import app.scan.result.ScanProvider
import app.splash.base.BindingActivity
import app.splash.base.ViewPaddingUtils
import kotlin.concurrent.thread
import trade.battery.matrices.main.R

class PhotoCleanActivity : BindingActivity<PhotoCleanDetailBinding>() {

    // ===== 字段 =====
    private var scanData: GarbageCleaner? = null
    /**
     * Set by the select-all toggle and recomputed by updateSelectAllState, so it mirrors whether
     * every node in items is enabled.
     */
    private var allSelected = false
    private var adapter: PhotoSelectAdapter? = null
    /**
     * Group key taken from the "photo_type" extra; if the extra is missing it becomes null, and
     * TextUtils.equals then matches only groups whose key is also null.
     */
    private var photoType: String? = ""
    /**
     * The same list instance is given to the adapter, so removals made here appear once
     * notifyDataSetChanged runs.
     */
    private var items: MutableList<JunkNode> = ArrayList()
    /**
     * One instance is shown when cleaning is confirmed and closed again in onCleanConfirmed.
     */
    private val loadingDialog: LoadingDialogFragment = LoadingDialogFragment()

    @SuppressLint("NotifyDataSetChanged")
    override fun bindView(binding: PhotoCleanDetailBinding, savedInstanceState: Bundle?) {
        ActivitySetup.prepare(this)
        ActivitySetup.apply(this)
        ViewPaddingUtils.apply(binding)

        // ===== 初始化 =====
        scanData = ScanActivity.getProvider()

        ViewClickKt.clickThrottle(binding.ivBack, ViewClickKt.DEFAULT_INTERVAL_MS) { finish() }
        photoType = intent.getStringExtra("photo_type")
        val photoTitle = intent.getStringExtra("photo_title")
        binding.tvTitle.text = photoTitle

        val scanResult = (ScanActivity.getResult()?.data as ScanProvider).scanResult

        // Walks groups, then their items, then the children. Only groups keyed by photoType
        // contribute; for example, two matching items with 3 and 2 children give 5 nodes.
        if (scanResult.data != null) {
            val data = scanResult.data!!
            if (!CollectionUtils.isEmpty(data)) {
                for (group in data) {
                    if (TextUtils.equals(group.key, photoType) && !CollectionUtils.isEmpty(group.items)) {
                        for (item in group.items!!) {
                            if (!CollectionUtils.isEmpty(item.children)) {
                                item.children?.let { items.addAll(it) }
                            }
                        }
                    }
                }
            }
        }
        // With nothing to show, the clean button is hidden so the cleaning flow cannot start on an
        // empty list.
        if (CollectionUtils.isEmpty(items)) {
            binding.emptyView.visibility = View.VISIBLE
            binding.btnClean.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.btnClean.visibility = View.VISIBLE
        }
        // RecyclerView
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(3, 1)
        adapter = PhotoSelectAdapter(
            R.layout.cm_main_adapter_photo_item,
            items,
            PhotoSelectAdapter.OnSelectChangeListener { updateSelectAllState() }
        )
        binding.recyclerView.adapter = adapter
        // Sets the initial icon from any enabled flags the nodes already carry.
        updateSelectAllState()

        // 全选
        ViewClickKt.clickThrottle(binding.checkAll, ViewClickKt.DEFAULT_INTERVAL_MS) {
            // Flipping is correct because updateSelectAllState keeps allSelected in sync. If every
            // node is already ticked, a tap clears them all.
            allSelected = !allSelected
            if (allSelected) {
                binding.ivCheck.setImageResource(R.drawable.cm_main_checkbox_select)
            } else {
                binding.ivCheck.setImageResource(R.drawable.cm_main_checkbox_normal)
            }
            if (!CollectionUtils.isEmpty(items)) {
                for (node in items) {
                    node.enabled = allSelected
                }
                adapter?.notifyDataSetChanged()
            }
            updateCleanButton()
        }

        // 清理
        ViewClickKt.clickThrottle(binding.btnClean, ViewClickKt.DEFAULT_INTERVAL_MS) {
            // The enabled nodes are snapshotted at tap time. This same list goes to cleaning, the
            // toast count and the pruning in cleanSelected.
            val list = ArrayList<JunkNode>()
            if (!CollectionUtils.isEmpty(items)) {
                for (node in items) {
                    if (node.enabled) list.add(node)
                }
            }
            if (!CollectionUtils.isEmpty(list)) {
                val clean = PayDialogFragment(object : PayDialogFragment.ConfirmListener {
                    override fun onConfirm() {
                        loadingDialog.show(supportFragmentManager, "")
                        // The callback's freed value and the snapshot both reach onCleanConfirmed.
                        this@PhotoCleanActivity.scanData?.
                            add(this@PhotoCleanActivity, scanResult.totalSize, list) { freed ->
                                this@PhotoCleanActivity.onCleanConfirmed(list, binding, freed)
                            }
                    }
                })
                clean.show(supportFragmentManager, "")
            } else {
                // With no node ticked, a toast is shown instead of the confirmation dialog.
                ToastUtils.show(this@PhotoCleanActivity, "请选择需要清理的图片文件", Toast.LENGTH_SHORT)
            }
        }
    }



    override fun createBinding(inflater: LayoutInflater): PhotoCleanDetailBinding =
        PhotoCleanDetailBinding.inflate(inflater)

    private fun updateSelectAllState() {
        updateCleanButton()
        // An empty list returns before the icon is touched, so the icon keeps its last state.
        if (CollectionUtils.isEmpty(items)) return

        // Any unticked node makes this false. For example, 4 nodes with 3 enabled give false and
        // the normal icon.
        var all = true
        for (node in items) {
            if (!node.enabled) {
                all = false
                break
            }
        }
        allSelected = all

        if (allSelected) {
            binding.ivCheck.setImageResource(R.drawable.cm_main_checkbox_select)
        } else {
            binding.ivCheck.setImageResource(R.drawable.cm_main_checkbox_normal)
        }
    }

    private fun updateCleanButton() {
        if (CollectionUtils.isEmpty(items)) return
        var selected = false
        for (node in items) {
            if (node.enabled) {
                selected = true
                break
            }
        }
        binding.btnClean.isEnabled = true
    }

    private fun onCleanConfirmed(selected: List<JunkNode>, binding: PhotoCleanDetailBinding, freed: Long) {
        loadingDialog.close()
        ToastUtils.show(this, "本次清理${selected.size}条文件，释放空间${formatSize(freed)}", Toast.LENGTH_SHORT)
        CommonCleaningActivity.start(this, freed, ScanType.IMAGE)
        // Iterating backwards lets removeAt leave the unvisited indices intact. For [a,b,c,d] with
        // b and c enabled, index 2 is removed and then index 1, leaving [a,d].
        for (i in items.indices.reversed()) {
            if (items[i].enabled) items.removeAt(i)
        }
        // items is already pruned here, and cleanSelected removes the same nodes from the shared
        // result as well.
        cleanSelected(binding, selected)
    }

    fun cleanSelected(binding: PhotoCleanDetailBinding, selected: List<JunkNode>) {
        // The shared scan result is pruned on the main thread, where the other pages read it.
        runOnUiThread {
            val scanResult = (ScanActivity.getResult()?.data as ScanProvider).scanResult?.data

            for (node in selected) {
                // If the shared result has no data, every node is skipped and only the local list
                // stays pruned.
                if (scanResult == null) continue
                for (group in scanResult) {
                    if (TextUtils.equals(group.key, photoType) && !CollectionUtils.isEmpty(group.items)) {
                        for (item in group.items!!) {
                            if (!CollectionUtils.isEmpty(item.children)) {
                                if (item.children?.contains(node) == true) {
                                    // selectedSize is reduced only when remove actually succeeds,
                                    // so a node that is already gone is not subtracted twice.
                                    if (item.children?.remove(node) == true) {
                                        group.selectedSize -= node.totalSize
                                    }
                                }
                            }
                        }
                    }
                }
            }
            runOnUiThread {
                refreshAfterClean(binding)
            }
        }
    }

    private fun refreshAfterClean(binding: PhotoCleanDetailBinding) {
        // Because the adapter shares items, this redraw reflects the removals made in
        // onCleanConfirmed.
        adapter?.notifyDataSetChanged()
        if (CollectionUtils.isEmpty(items)) {
            binding.emptyView.visibility = View.VISIBLE
            binding.btnClean.visibility = View.GONE
            // Resets the icon, since updateSelectAllState leaves it unchanged once items is empty.
            binding.ivCheck.setImageResource(R.drawable.cm_main_checkbox_normal)
        } else {
            binding.emptyView.visibility = View.GONE
            binding.btnClean.visibility = View.VISIBLE
        }
    }


    companion object {
        /**
         * The extra keys must match the ones bindView reads: type selects the scan group and title
         * fills the header.
         */
        fun start(context: Context, type: String, title: String) {
            val intent = Intent(context, PhotoCleanActivity::class.java)
            intent.putExtra("photo_type", type)
            intent.putExtra("photo_title", title)
            context.startActivity(intent)
        }
    }
}
