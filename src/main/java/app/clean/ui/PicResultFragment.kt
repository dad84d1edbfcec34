/*
 * Shows the outcome of a picture scan. On every resume it reloads the scan result groups, drops
 * the empty ones, sums their sizes, and fills a list plus a header summary. The binding is kept in
 * a field so that refreshUi can reach the views outside bindView. The data comes from
 * getScanProvider on each refresh rather than from the arguments.
 */
package app.clean.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.clean.core.group.adapter.JunkGroupAdapter as ResultAdapter
import app.clean.junk.model.JunkGroup
import app.ui.binding.PicResultFragmentBinding
import app.util.common.FileSizeFormatKt.formatSize
import app.util.common.FileSizeFormatKt.splitSizeDecimal as formatMemorySizeToPrettyBigDecimalUnitPair
import trade.battery.matrices.main.R
import java.util.Locale

class PicResultFragment : BasePageConfig<PicResultFragmentBinding>() {
    private var binding: PicResultFragmentBinding? = null
    private var items: ArrayList<JunkGroup>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PicResultFragmentBinding {
        binding = PicResultFragmentBinding.inflate(inflater)
        return binding as PicResultFragmentBinding
    }

    override fun bindView(binding: PicResultFragmentBinding, savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        refreshUi()
    }

    fun refreshUi() {
        items = getScanProvider()?.scanResult?.data
        if (!items.isNullOrEmpty()) {
            // 倒序移除没有子项的分组
            for (i in items!!.indices.reversed()) {
                if (items!![i].items.isNullOrEmpty()) {
                    items?.removeAt(i)
                }
            }
        }
        // Holds the total of the remaining groups; it stays 0 when the result is null or empty,
        // which selects the no-picture text below.
        var size: Long = 0
        items?.forEach {
            size += it.totalSize
        }
        binding?.apply {
            if (items?.isNotEmpty() == true) {
                picResultRv.apply {
                    // A new adapter and layout manager are attached on every resume, so the list
                    // reflects the latest result.
                    adapter = items?.let { ResultAdapter(this.context, it) }
                    layoutManager = LinearLayoutManager(context)
                    visibility = View.VISIBLE
                }
            } else {
                picResultRv.visibility = View.GONE
            }
            commonHeader.apply {
                iconIv.setImageResource(R.drawable.cm_main_image_result)
                // The size is split into a number and a unit, which are shown in separate views.
                sizeTv.text = String.format(
                    Locale.CHINA,
                    formatMemorySizeToPrettyBigDecimalUnitPair(size).first.toString()
                )
                unitTv.text = formatMemorySizeToPrettyBigDecimalUnitPair(size).second.symbol
                if (size != 0L) {
                    descTv.text = getString(
                        R.string.cm_main_scan_result_size,
                        formatSize(size)
                    )
                } else {
                    descTv.text = getString(
                        R.string.cm_main_no_pic
                    )
                }
            }
        }
    }

    companion object Helper {
        /**
         * The arguments bundle is left empty; this fragment reads nothing from it.
         */
        fun newInstance(): PicResultFragment {
            val args = Bundle().apply {
            }

            return PicResultFragment().apply {
                arguments = args
            }
        }
    }
}
