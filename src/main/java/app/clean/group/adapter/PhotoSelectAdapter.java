/*
 * Shows JunkNode photos as thumbnails loaded through Glide, each with a check mark that reflects
 * the node's enabled flag. Tapping an item flips that flag, redraws every item and then calls the
 * listener, so selection state stays on the shared JunkNode objects.
 */
package app.clean.group.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import trade.battery.matrices.main.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.clean.junk.model.JunkNode;

public final class PhotoSelectAdapter
extends BaseQuickAdapter<JunkNode, BaseViewHolder> {

    public final OnSelectChangeListener listener;

    public PhotoSelectAdapter(int layoutResId, 
    List<JunkNode> data, 
    OnSelectChangeListener listener) {
        super(layoutResId, TypeIntrinsics.asMutableList(data));
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        
        this.listener = listener;
    }

    /**
     * Click target set in convert. The redraw comes before the listener call, so the check images
     * are already current when the owner reacts.
     */
    public static final void onItemClick(JunkNode item, PhotoSelectAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        
        item.enabled = !item.enabled;
        adapter.notifyDataSetChanged();
        adapter.listener.onSelectChange();
    }

    /**
     * Glide ties the request to the view's lifecycle, and loading into a recycled view replaces
     * the view's earlier request, so old thumbnails do not land on reused rows.
     */
    public final void loadImage(String path, ImageView iv) {
        Glide.with(iv)
        .load(path)
        .into(iv);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void convert(BaseViewHolder holder, JunkNode item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        
        holder.itemView.setOnClickListener((View.OnClickListener) (v -> PhotoSelectAdapter.onItemClick(item, this, v)));
        // The value from getFileName() is passed to Glide as the image path.
        loadImage(item.getFileName(), (ImageView) holder.getView(R.id.iv_photo));
        if (item.enabled) {
            holder.setImageResource(R.id.iv_check, R.drawable.cm_main_checkbox_select);
        } else {
            holder.setImageResource(R.id.iv_check, R.drawable.cm_main_checkbox_normal);
        }
    }
    public interface OnSelectChangeListener {
        void onSelectChange();
    }
}
