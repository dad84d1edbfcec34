/*
 * Shows one row per ScanState group, each wrapping an optional JunkNode that supplies the row's
 * label and total size. The check image toggles the group's checked flag, redraws all rows and
 * calls the listener. Tapping the rest of the row opens ScanCleanActivity for that group, passing
 * the page type, the node id, the current checked state and the label text shown in the row.
 */
package app.clean.group.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import defPackage.ScanCleanActivity;

import java.util.List;

import trade.battery.matrices.main.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.clean.junk.model.JunkNode;
import app.clean.model.ScanType;
import app.scan.model.ScanState;
import app.util.common.FileSizeFormatKt;

public final class GroupAdapter
extends BaseQuickAdapter<ScanState, BaseViewHolder> {

    public final ScanType pageType;
    public final OnSelectChangeListener listener;

    public GroupAdapter(int layoutResId, 
    ScanType pageType, 
    List<ScanState> data, 
    OnSelectChangeListener listener) {
        super(layoutResId, TypeIntrinsics.asMutableList(data));
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        
        this.pageType = pageType;
        this.listener = listener;
    }

    /**
     * When the group has no node, a row tap does nothing. The id is narrowed to int before launch.
     * The name is read back from the bound TextView, so it is whatever convert last set, for
     * example an empty string for an unrecognised id.
     */
    public static final void onGroupClick(JunkNode junk, GroupAdapter adapter, ScanState item, BaseViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        
        if (junk != null) {
            int id = (int) junk.id;
            ScanCleanActivity.Launcher.start(adapter.getContext(), adapter.pageType, id, item.isChecked(), ((TextView) holder.getView(R.id.group_name)).getText().toString());
        }
    }

    /**
     * The checked flag is flipped before the full redraw and before the listener call, so both see
     * the new value.
     */
    public static final void onCheckClick(ScanState item, GroupAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        
        item.setChecked(!item.isChecked());
        adapter.notifyDataSetChanged();
        adapter.listener.onSelectChange();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void convert(BaseViewHolder holder, ScanState item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        
        JunkNode junk = item.getNode();
        
        // 10031 marks the installed group, 10032 the not installed one
        if (junk != null && junk.id == 10031) {
            holder.setText(R.id.group_name, "已安装");
        } else if (junk != null && junk.id == 10032) {
            holder.setText(R.id.group_name, "未安装");
        } else {
            holder.setText(R.id.group_name, "");
        }

        // With no node, the size text is set to null rather than a formatted zero.
        holder.setText(R.id.document_size, junk != null ? FileSizeFormatKt.formatSize(junk.totalSize) : null);

        if (item.isChecked()) {
            holder.setImageResource(R.id.check_iv, R.drawable.cm_main_checkbox_select);
        } else {
            holder.setImageResource(R.id.check_iv, R.drawable.cm_main_checkbox_normal);
        }

        ((ImageView) holder.getView(R.id.check_iv)).setOnClickListener((View.OnClickListener) (v -> GroupAdapter.onCheckClick(item, this, v)));
        // The check image has its own click listener, so a tap on it toggles selection and does
        // not reach this row handler, which would open the detail screen.
        holder.itemView.setOnClickListener((View.OnClickListener) (v -> GroupAdapter.onGroupClick(junk, this, item, holder, v)));
    }
    public interface OnSelectChangeListener {
        void onSelectChange();
    }
}
