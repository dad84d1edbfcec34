/*
 * Stores the rows of a RecyclerView and hands view holder work to subclasses, which supply
 * createItemViewHolder and bindItem while the framework callbacks only forward to them. Data
 * enters only through setData, which swaps the full list and refreshes all rows; bindItem
 * implementations look rows up with getItem.
 */
package app.adapter.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * @Description: 基础RecyclerView.Adapter
 */
abstract class BaseListAdapter<T, VH : BindingViewHolder<ViewBinding>>(val context: Context) :
    RecyclerView.Adapter<VH>() {

    private val itemList: MutableList<T> = ArrayList()

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Returns the live backing list rather than a copy, so its contents change with each setData
     * call.
     */
    fun getItems(): List<T> {
        return itemList
    }

    /**
     * Out-of-range positions such as -1 or size give null, so callers must handle a missing row.
     */
    fun getItem(position: Int): T? {
        return if (position >= 0 && position < itemList.size) {
            itemList[position]
        } else null
    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH


    abstract fun bindItem(holder: VH, position: Int)

    @SuppressLint("NotifyDataSetChanged")
    open fun setData(datalist: List<T>) {
        // Clearing before copying means datalist is copied in, and passing getItems() itself
        // leaves the list empty.
        itemList.clear()
        itemList.addAll(datalist)
        notifyDataSetChanged()
    }

    /**
     * Created when the adapter is constructed, from the application context.
     */
    val inflater: LayoutInflater = context.applicationContext
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindItem(holder, position)
    }

}
