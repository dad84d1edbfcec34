/*
 * A generic RecyclerView adapter that keeps its rows in its own private list and leaves
 * view-holder creation and binding to subclasses. setData replaces every row at once and redraws
 * them all. items and getItem read that same list.
 */
package app.bluetooth.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseListAdapter<T, VH : BindingViewHolder<ViewBinding>>(val context: Context) :
    RecyclerView.Adapter<VH>() {
    /**
     * This is the only store of rows; getItemCount, items and getItem all read it.
     */
    private val list: ArrayList<T> = ArrayList()
    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH
    abstract fun bindItem(holder: VH, position: Int)

    /**
     * Built from the application context, so it holds no reference to an Activity.
     */
    var inflater: LayoutInflater =
        context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindItem(holder, position)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun setData(datalist: List<T>) {
        // Copies the input first, so passing items back in keeps its rows.
        val newData = ArrayList(datalist)
        list.clear()
        list.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, not a snapshot, so a later setData changes what an earlier
     * reader sees.
     */
    val items: List<T>
        get() = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * Out-of-range positions give null instead of throwing; with three rows, getItem(3) and
     * getItem(-1) both return null.
     */
    fun getItem(i: Int): T? {
        return if (i in list.indices) {
            list[i]
        } else {
            null
        }
    }
}
