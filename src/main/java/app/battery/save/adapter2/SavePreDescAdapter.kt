/*
 * Feeds a RecyclerView from mList, showing items of type 9 as a header that hosts a nested app
 * list and every other item as a row with a title, a description and two action buttons. The
 * header reads appList, which setAppList can replace later, and sends its clicks to
 * onItemHeaderBlack, while row buttons pass their item to onItemBlack. The header arrow's pulse is
 * held in the single valueAnimator field: each header bind replaces it with a new pulse, and
 * detaching from the RecyclerView cancels and clears it.
 */
package app.battery.save.adapter2

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.valdeza.ui.adapter.ValdeZaItem
import app.valdeza.ui.adapter.PreAppAdapter
import app.battery.util.SystemStateUtils
import app.log.AppInfo
import com.drakeet.multitype.MultiTypeAdapter
import trade.battery.matrices.valdeza.R

/**
 * mList has no setter, so the row set is fixed for the adapter's lifetime; only appList can
 * change, and both null and empty lists hide the nested list.
 */
class SavePreDescAdapter(
    private val context: Context,
    private var appList: List<AppInfo>?,
    private val mList: List<ValdeZaItem>,
    val onItemBlack: (ValdeZaItem) -> Unit,
    val onItemHeaderBlack: () -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TYPE_HEADER = 1
    private val TYPE_ITEM = 2
    /**
     * startPulse overwrites this without cancelling what it held, so a running pulse must be
     * cancelled first, as onBindViewHolder does, or it keeps running unreachable.
     */
    private var valueAnimator: ValueAnimator? = null

    // Endless scale pulse on the given view
    fun startPulse(
        target: View,
        duration: Long? = 800
    ) {
        // A null duration skips the whole body, so no animator is made and valueAnimator keeps its
        // old value. With the default 800 ms, each cycle scales the target from 1 up to 1.2 and
        // back to 1, and the interpolator with factor 1.2 decelerates the fraction those keyframes
        // are read at.
        duration?.let { dura ->
            val scaleAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                setDuration(dura)
                interpolator = DecelerateInterpolator(1.2f)
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener {
                    val value = it.animatedValue as Float
                    target.scaleX = value
                    target.scaleY = value
                }
            }
            scaleAnimator.start()
            valueAnimator = scaleAnimator
        }
    }

    /**
     * Listeners are removed before cancel(), so the cancel and end callbacks that cancel() fires
     * reach no listener; a null animator is ignored.
     */
    fun cancelAnimator(animator: Animator?) {
        if (animator == null) {
            return
        }
        animator.removeAllListeners()
        if (animator is ValueAnimator) {
            animator.removeAllUpdateListeners()
        }
        animator.cancel()
    }

    fun setAppList(list: List<AppInfo>?){
        appList = list
        // Only position 0 is refreshed, so the new list shows only while the type-9 header sits at
        // index 0.
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int = mList.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Unlike detaching, this cancels a leftover pulse but keeps the reference in
        // valueAnimator.
        valueAnimator?.let { cancelAnimator(it) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        valueAnimator?.let { cancelAnimator(it) }
        valueAnimator = null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER){
            AppListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cm_battery_save_item_header_save_pre_desc_list_layout, parent, false))
        } else {
            ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cm_battery_save_item_save_pre_desc_list_layout, parent, false))
        }
    }

    // Items of type 9 are shown as the app-list header
    override fun getItemViewType(position: Int): Int {
        return if (mList[position].type == 9){
            return TYPE_HEADER
        } else {
            TYPE_ITEM
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is ItemViewHolder){
            val item = mList[position]
            holder.titleView.text = item.title
            holder.descView.text = item.desc
            // Types 13 and 16 each get their own action label; every other type uses the default
            // label.
            when(item.type){
                13 -> {
                    holder.closeView.text = "去调节"
                }
                16 -> {
                    holder.closeView.text = "去开启"
                }
                else -> {
                    holder.closeView.text = "去关闭"
                }
            }
            // Both buttons report the same item, so onItemBlack cannot tell which one was pressed,
            // only the item's type.
            holder.closeView.setOnClickListener {
                onItemBlack.invoke(item)
            }
            holder.finishView.setOnClickListener {
                onItemBlack.invoke(item)
            }
            // Types 12 and 13 show either the finish or the close button, depending on the current system state
            if (item.type == 12){
                holder.finishView.visibility = if (SystemStateUtils.isLocationEnabled(context)) View.GONE else View.VISIBLE
                holder.closeView.visibility = if (SystemStateUtils.isLocationEnabled(context)) View.VISIBLE else View.GONE
            } else if (item.type == 13){
                holder.finishView.visibility = if (SystemStateUtils.isDarkMode(context)) View.VISIBLE else View.GONE
                holder.closeView.visibility = if (SystemStateUtils.isDarkMode(context)) View.GONE else View.VISIBLE
            } else {
                holder.finishView.visibility = View.GONE
                holder.closeView.visibility = View.VISIBLE
            }
        } else if (holder is AppListViewHolder){
            // Read into a local val so the null check smart-casts, since appList is a mutable
            // property.
            val list = appList
            if (list != null){
                if (list.isEmpty()){
                    holder.recyclerView.visibility = View.GONE
                } else {
                    holder.recyclerView.visibility = View.VISIBLE
                    // A new MultiTypeAdapter is built on every non-empty bind; it registers
                    // PreAppAdapter with the list size and routes its clicks to onItemHeaderBlack,
                    // the same callback as the manager link.
                    val adapter = MultiTypeAdapter(list).apply {
                        register(AppInfo::class.java,object : PreAppAdapter(list.size){
                            override fun onPreAppClick() {
                                onItemHeaderBlack.invoke()
                            }
                        })
                    }
                    holder.recyclerView.adapter = adapter
                }
            } else {
                holder.recyclerView.visibility = View.GONE
            }
            holder.gotoManagerLayout.setOnClickListener {
                onItemHeaderBlack.invoke()
            }
            // Every header bind cancels the previous pulse and starts a new one on the arrow.
            valueAnimator?.let { cancelAnimator(it) }
            startPulse(holder.arrowRight)
        }
    }


    class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        /**
         * The !! makes the holder throw at construction if the inflated layout lacks one of these
         * ids.
         */
        val titleView: TextView = itemView.findViewById<TextView>(R.id.tv_title)!!
        val descView: TextView = itemView.findViewById<TextView>(R.id.tv_desc)!!
        val closeView: TextView = itemView.findViewById<TextView>(R.id.tv_goto_close)!!
        val finishView: TextView = itemView.findViewById<TextView>(R.id.tv_goto_finsh)!!
    }

    class AppListViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        /**
         * These lookups also use !!, so a header layout missing any of these three ids fails when
         * the holder is created.
         */
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_app_list)!!
        val gotoManagerLayout: LinearLayout = itemView.findViewById(R.id.ll_goto_manager)!!
        val arrowRight: ImageView = itemView.findViewById(R.id.iv_arrow_right)!!
    }
}
