/*
 * Drives a RecyclerView list of ValdeZaItem rows, each with a title, a description, a status icon
 * and a progress spinner. Every bind goes through the three-argument onBindViewHolder. Its super
 * call runs the two-argument bind, which fills the text and shows the waiting icon. The
 * three-argument bind then resets the row's state, applies the optional background and reads any
 * payload. notifyItemPayload sends a string payload to position 0 only, switching that row to a
 * spinner ("loading") or a complete icon ("complete").
 */
package app.battery.save.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import trade.battery.matrices.wp.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.valdeza.ui.adapter.ValdeZaItem;

/**
 * 加载项的适配器
 */
public final class SaveLoadingAdapter extends RecyclerView.Adapter<SaveLoadingAdapter.SaveLoadingViewHolder> {

    /**
     * Assigned straight from the constructor argument and checked there for null, so the null
     * branches in the binders are never taken.
     */
    public final List<ValdeZaItem> items;

    /**
     * Optional row background; when null, rows keep whatever background their layout gives them.
     * It is public and non-final, so a new value only reaches rows bound after the change.
     */
    public Drawable background;

    /**
     * Constructor method accepts three parameters.
     *
     * @param context context
     * @param mList mList is the list of items.
     * @param background background of each item, may be null.
     */
    public SaveLoadingAdapter (Context context, List<ValdeZaItem> mList, Drawable background){
        super();
        // These Kotlin intrinsics throw at once if context or list is null; context is only
        // checked here.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mList, "mList");
        this.items = mList;
        this.background = background;
    }

    @Override
    public int getItemCount() {
        List<ValdeZaItem> list = this.items;
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    @Override
    public void onBindViewHolder(
            SaveLoadingAdapter.SaveLoadingViewHolder holder,
            int position,
            List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // The default implementation forwards to the two-argument onBindViewHolder, so every bind,
        // full or partial, first sets title, description and the waiting icon.
        super.onBindViewHolder(holder, position, payloads);
        // Resets the row to the waiting state before the payload is read, so a recycled view does
        // not keep a spinner or complete icon left from an earlier bind.
        holder.getLoadingIcon().setImageResource(R.drawable.cm_battery_wp_save_item_waiting_ic);
        holder.getLoadingProgress().setVisibility(View.GONE);
        holder.getLoadingIcon().setVisibility(View.VISIBLE);
        if (background != null){
            holder.getItemRoot().setBackground(background);
        }
        // Only the last payload counts. If "loading" and then "complete" are queued before a bind,
        // the row shows the complete icon. Any other string leaves the waiting state set above.
        if (!payloads.isEmpty()) {
            Object object = CollectionsKt.last(payloads);
            if (Intrinsics.areEqual(object, "loading")) {
                holder.getLoadingProgress().setVisibility(View.VISIBLE);
                holder.getLoadingIcon().setVisibility(View.GONE);
            } else if (Intrinsics.areEqual(object, "complete")) {
                holder.getLoadingProgress().setVisibility(View.GONE);
                holder.getLoadingIcon().setVisibility(View.VISIBLE);
                holder.getLoadingIcon().setImageResource(R.drawable.cm_battery_wp_save_item_complete_ic);
            }
        } else {
            // With no payload this is a full bind, so the text fields are filled a second time.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public SaveLoadingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cm_main_item_save_loading_list_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new SaveLoadingViewHolder(view);
    }

    /**
     * Marks only position 0 as changed with this payload, so just the first row reacts. Callers
     * are expected to pass "loading" or "complete".
     */
    public final void notifyItemPayload(String payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        this.notifyItemRangeChanged(0, 1, payload);
    }

    @Override
    public void onBindViewHolder(SaveLoadingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView titleView = holder.getTitle();
        List<ValdeZaItem> list = this.items;
        ValdeZaItem titleItem = list != null ? list.get(position) : null;
        // A null title from the item is shown as empty text instead.
        String title = "";
        if (titleItem != null) {
            String itemTitle = titleItem.getTitle();
            if (itemTitle != null) {
                title = itemTitle;
            }
        }
        titleView.setText(title);
        TextView descView = holder.getDesc();
        List<ValdeZaItem> descList = this.items;
        ValdeZaItem descItem = descList != null ? descList.get(position) : null;
        // 没有描述时显示默认文案
        String desc = "关闭屏幕旋转功能可以减少加速度传感器的使用";
        if (descItem != null) {
            String itemDesc = descItem.getDesc();
            if (itemDesc != null) {
                desc = itemDesc;
            }
        }
        descView.setText(desc);
        // A full bind always ends on the waiting icon; the payload path may then replace it.
        holder.getLoadingIcon().setImageResource(R.drawable.cm_battery_wp_save_item_waiting_ic);
    }

    /**
     * Looks up the five child views once, at creation, so binds do not search the view tree again.
     * Each id must exist in the inflated layout or the not-null check throws.
     */
    public static final class SaveLoadingViewHolder extends RecyclerView.ViewHolder {

        public final ImageView loadingIcon;

        public final ProgressBar loadingProgress;

        public final TextView title;

        public final TextView desc;

        public final ViewGroup itemRoot;

        public final ImageView getLoadingIcon() {
            return this.loadingIcon;
        }

        public final ProgressBar getLoadingProgress() {
            return this.loadingProgress;
        }

        public final TextView getTitle() {
            return this.title;
        }

        public final TextView getDesc() {
            return this.desc;
        }

        public final ViewGroup getItemRoot() {
            return this.itemRoot;
        }

        public SaveLoadingViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_title)");
            this.title = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tv_desc);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_desc)");
            this.desc = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.iv_loading);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_loading)");
            this.loadingIcon = (ImageView) findViewById;
            findViewById = itemView.findViewById(R.id.loading_progress);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.loading_progress)");
            this.loadingProgress = (ProgressBar) findViewById;
            findViewById = itemView.findViewById(R.id.item_root);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.item_root)");
            this.itemRoot = (ViewGroup) findViewById;
        }
    }
}
