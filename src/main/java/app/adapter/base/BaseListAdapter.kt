/*
 * Holds a list of items for a RecyclerView and leaves view holder creation and binding to
 * subclasses: onCreateViewHolder and onBindViewHolder pass straight through to the abstract
 * createItemViewHolder and bindItem. setData replaces the whole list and redraws every row, and
 * subclasses read rows back through getItem or items while binding.
 */
package app.adapter.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.list.BindingViewHolder

/**
 * @Description: 基础RecyclerView.Adapter
 */
abstract class BaseListAdapter<T, VH : BindingViewHolder<ViewBinding>>(protected val context: Context) :
    RecyclerView.Adapter<VH>() {

    private val itemList: MutableList<T> = ArrayList()

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * items returns the backing list itself as a read-only view, so it reflects later setData
     * calls rather than a snapshot.
     */
    val items: List<T>
        get() = itemList

    /**
     * Any position outside 0 until size gives null instead of throwing, e.g. position 3 on a
     * 3-item list.
     */
    fun getItem(position: Int): T? {
        if (position >= 0 && position < itemList.size) {
            return itemList[position]
        }
        return null
    }

    abstract fun createItemViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): VH

    abstract fun bindItem(
        holder: VH,
        position: Int
    )

    @SuppressLint("NotifyDataSetChanged")
    open fun setData(datalist: List<T>) {
        // The incoming list is copied, so later changes to datalist are not seen until setData
        // runs again; passing items itself empties the adapter, because clear runs first.
        itemList.clear()
        itemList.addAll(datalist)
        notifyDataSetChanged()
    }

    /**
     * Built once at construction from the application context, not from the given context.
     */
    val inflater: LayoutInflater =
        context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindItem(holder, position)
    }

}
