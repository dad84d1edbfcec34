/*
 * Binds scan groups into list rows for one page of a given ScanType, showing each group's name,
 * formatted total size and a checkbox. Ticking the checkbox flips the ScanState's checked flag,
 * redraws every row and then tells the OnSelectionChangeListener. Tapping the row opens
 * ScanCleanActivity for that group. pageType is fixed at construction and decides both how the row
 * name is chosen and which key the detail screen receives.
 */
package app.clean.core.group.adapter;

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

import app.clean.group.JunkUtils;
import app.scan.model.ScanState;
import app.clean.junk.model.JunkGroup;
import app.clean.model.ScanType;
import app.util.common.FileSizeFormatKt;

public final class GroupAdapter extends BaseQuickAdapter<ScanState, BaseViewHolder> {
    /**
     * Set once and read on every bind and every row click. For example, a WECHAT adapter both
     * labels rows and launches by group key.
     */
    public final ScanType pageType;
    /**
     * Called after each checkbox toggle, once the rows have been redrawn.
     */
    public final OnSelectionChangeListener listener;

    public GroupAdapter(int layoutResId, ScanType pageType, List<ScanState> data, OnSelectionChangeListener listener) {
        super(layoutResId, TypeIntrinsics.asMutableList(data));
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.pageType = pageType;
        this.listener = listener;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public void convert(BaseViewHolder baseViewHolder, final ScanState scanState) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(scanState, "item");
        final JunkGroup group = scanState.getMode();
        // The name source depends on page type. WECHAT shows the group key and DOCUMENT a fixed
        // label. Every other type uses getCategoryName with the sort order and title, and a null group
        // passes nulls.
        if (this.pageType == ScanType.WECHAT) {
            baseViewHolder.setText(R.id.group_name, group == null ? null : group.getKey());
        } else if (this.pageType == ScanType.AUDIO) {
            baseViewHolder.setText(R.id.group_name, JunkUtils.getCategoryName(group == null ? null : Integer.valueOf(group.getSortOrder()), group == null ? null : group.title));
        } else if (this.pageType == ScanType.DOCUMENT) {
            baseViewHolder.setText(R.id.group_name, "文档");
        } else {
            baseViewHolder.setText(R.id.group_name, JunkUtils.getCategoryName(group == null ? null : Integer.valueOf(group.getSortOrder()), group == null ? null : group.title));
        }
        // A null group leaves the size text null.
        baseViewHolder.setText(R.id.document_size, group != null ? FileSizeFormatKt.formatSize(group.getTotalSize()) : null);
        // The icon only mirrors the flag. toggleSelected changes the flag, and the rebind that
        // follows repaints the icon.
        if (scanState.isChecked()) {
            baseViewHolder.setImageResource(R.id.check_iv, R.drawable.cm_main_checkbox_select);
        } else {
            baseViewHolder.setImageResource(R.id.check_iv, R.drawable.cm_main_checkbox_normal);
        }
        ((ImageView) baseViewHolder.getView(R.id.check_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GroupAdapter.toggleSelected(scanState, GroupAdapter.this, view);
            }
        });
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GroupAdapter.handleItemClick(GroupAdapter.this, group, scanState, baseViewHolder, view);
            }
        });
    }

    /**
     * Called from the checkbox. notifyDataSetChanged rebinds every row, not just this one, before
     * the listener runs. Each click flips the flag, so two clicks restore the original state.
     */
    public static final void toggleSelected(ScanState scanState, GroupAdapter this$0, View view) {
        Intrinsics.checkNotNullParameter(scanState, "$item");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        scanState.setChecked(!scanState.isChecked());
        this$0.notifyDataSetChanged();
        this$0.listener.onSelectionChanged();
    }

    /**
     * On a QQ page convert has no QQ branch, so the row shows the getCategoryName label, yet this
     * method still launches with the group key.
     */
    public static final void handleItemClick(GroupAdapter this$0, JunkGroup junkGroup, ScanState scanState, BaseViewHolder baseViewHolder, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(scanState, "$item");
        Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
        // WECHAT and QQ groups open by their key, and a null group or key does
        // nothing. Other types open by numeric category. Both paths pass the current selection and
        // the name shown in the row.
        if (this$0.pageType == ScanType.WECHAT || this$0.pageType == ScanType.QQ) {
            if (junkGroup != null) {
                String str = junkGroup.getKey();
                if (str != null) {
                    ScanCleanActivity.Launcher.start(this$0.getContext(), this$0.pageType, str, scanState.isChecked(), ((TextView) baseViewHolder.getView(R.id.group_name)).getText().toString());
                    return;
                }
                return;
            }
            return;
        }
        // Every other type, including AUDIO and DOCUMENT, passes the sort order as an int, and a
        // null group does nothing.
        if (junkGroup != null) {
            ScanCleanActivity.Launcher.start(this$0.getContext(), this$0.pageType, junkGroup.getSortOrder(), scanState.isChecked(), ((TextView) baseViewHolder.getView(R.id.group_name)).getText().toString());
        }
    }

    /**
     * The callback carries no arguments, so the receiver must read the checked flags from the data
     * itself.
     */
    public interface OnSelectionChangeListener {
        void onSelectionChanged();
    }
}
