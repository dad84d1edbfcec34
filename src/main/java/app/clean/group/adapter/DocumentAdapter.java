/*
 * Binds a list of JunkNode file entries to rows that show the name, formatted time, path,
 * formatted size, a type icon and a check mark. Tapping a row flips that node's enabled flag,
 * redraws every row and then calls the listener so the owner can recount its selection. The
 * selection state lives on the JunkNode objects themselves, so whoever supplied the list reads the
 * result straight from its own items.
 */
package app.clean.group.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import trade.battery.matrices.main.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.clean.junk.model.JunkNode;
import app.clean.model.ScanType;
import app.util5.DateUtils.DateFormatter;

import app.clean.group.RecordDao;
import app.util.common.FileSizeFormatKt;

public final class DocumentAdapter
extends BaseQuickAdapter<JunkNode, BaseViewHolder> {

    public final ScanType scanType;
    public final OnSelectChangeListener listener;

    public DocumentAdapter(int layoutResId, 
    ScanType scanType, 
    List<JunkNode> data, 
    OnSelectChangeListener listener) {
        // The base adapter keeps this list as its data, so toggles made in onItemClick land on the
        // same JunkNode objects the caller holds.
        super(layoutResId, TypeIntrinsics.asMutableList(data));
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        
        this.scanType = scanType;
        this.listener = listener;
    }

    /**
     * Click target wired up in convert. The order matters: the flag is flipped first, the whole
     * list is redrawn so each check image is rebound, and only then is the listener told, so it
     * sees the new state.
     */
    public static final void onItemClick(JunkNode item, DocumentAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        
        item.enabled = !item.enabled;
        adapter.notifyDataSetChanged();
        adapter.listener.onSelectChange();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void convert(BaseViewHolder holder, JunkNode item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        
        holder.setText(R.id.document_name, item.title);
        holder.setText(R.id.document_time, DateFormatter.INSTANCE.format(item.timestamp));
        holder.setText(R.id.document_path, item.path);
        holder.setText(R.id.document_size, FileSizeFormatKt.formatSize(item.totalSize));
        
        // For APK, DOCUMENT and AUDIO scans the icon comes from the file type. Any other scan type
        // looks the icon up by name and falls back to the file type only when the name is null.
        if (scanType == ScanType.APK || scanType == ScanType.DOCUMENT || scanType == ScanType.AUDIO) {
            holder.setImageResource(R.id.document_type, RecordDao.INSTANCE.getIcon(item.fileType));
        } else {
            String str = item.name;
            if (str != null) {
                holder.setImageResource(R.id.document_type, RecordDao.INSTANCE.getIconByName(str));
            }
            if (str == null) {
                holder.setImageResource(R.id.document_type, RecordDao.INSTANCE.getIcon(item.fileType));
            }
        }
        
        // The listener is set again on every bind because row views are recycled, and the lambda
        // must capture the item now shown in this row.
        holder.itemView.setOnClickListener((View.OnClickListener) (v -> DocumentAdapter.onItemClick(item, this, v)));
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
