package app.clean.core.group.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import defPackage.ScanCleanActivity;

import java.util.List;

import trade.battery.matrices.main.R$drawable;
import trade.battery.matrices.main.R$id;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.clean.group.JunkUtils;
import app.clean.group.ScanGroup;
import app.clean.junk.model.JunkGroup;
import app.clean.model.ScanType;
import app.util.common.FileSizeFormatKt;

/**
 * Lists scan groups with a name, a size and a checkbox. Tapping the checkbox toggles selection,
 * and tapping the row opens ScanCleanActivity.
 */
public final class GroupAdapter extends BaseQuickAdapter<ScanGroup.ScanState, BaseViewHolder> {
    public final ScanType pageType;
    public final OnSelectionChangeListener listener;

    public GroupAdapter(int layoutResId, ScanType pageType, List<ScanGroup.ScanState> data, OnSelectionChangeListener listener) {
        // asMutableList throws if data is a Kotlin read-only list, so callers must pass a mutable
        // one.
        super(layoutResId, TypeIntrinsics.asMutableList(data));
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.pageType = pageType;
        this.listener = listener;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public void convert(BaseViewHolder baseViewHolder, final ScanGroup.ScanState scanState) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(scanState, "item");
        final JunkGroup group = scanState.getGroup();
        // The name source depends on page type. WECHAT shows titleCategory and DOCUMENT a fixed
        // label. Every other type uses getGroupName with category and title, and a null group
        // passes nulls.
        if (this.pageType == ScanType.WECHAT) {
            baseViewHolder.setText(R$id.group_name, group == null ? null : group.titleCategory);
        } else if (this.pageType == ScanType.AUDIO) {
            baseViewHolder.setText(R$id.group_name, JunkUtils.getGroupName(group == null ? null : Integer.valueOf(group.category), group == null ? null : group.title));
        } else if (this.pageType == ScanType.DOCUMENT) {
            baseViewHolder.setText(R$id.group_name, "文档");
        } else {
            baseViewHolder.setText(R$id.group_name, JunkUtils.getGroupName(group == null ? null : Integer.valueOf(group.category), group == null ? null : group.title));
        }
        baseViewHolder.setText(R$id.document_size, group != null ? FileSizeFormatKt.formatSize(group.size) : null);
        // The checkbox image is set on every bind because a recycled holder keeps the previous
        // row's image.
        if (scanState.isSelected()) {
            baseViewHolder.setImageResource(R$id.check_iv, R$drawable.cm_main_checkbox_select);
        } else {
            baseViewHolder.setImageResource(R$id.check_iv, R$drawable.cm_main_checkbox_normal);
        }
        ((ImageView) baseViewHolder.getView(R$id.check_iv)).setOnClickListener(new View.OnClickListener() {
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

    public static final void toggleSelected(ScanGroup.ScanState scanState, GroupAdapter this$0, View view) {
        Intrinsics.checkNotNullParameter(scanState, "$item");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        scanState.setSelected(!scanState.isSelected());
        // Every row is redrawn so the checkbox image follows the new state. The listener runs
        // after the flip, so it sees the updated selection.
        this$0.notifyDataSetChanged();
        this$0.listener.onSelectionChanged();
    }

    public static final void handleItemClick(GroupAdapter this$0, JunkGroup junkGroup, ScanGroup.ScanState scanState, BaseViewHolder baseViewHolder, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(scanState, "$item");
        Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
        // WECHAT and QQ groups open by their titleCategory key, and a null group or key does
        // nothing. Other types open by numeric category. Both paths pass the current selection and
        // the name shown in the row.
        if (this$0.pageType == ScanType.WECHAT || this$0.pageType == ScanType.QQ) {
            if (junkGroup != null) {
                String str = junkGroup.titleCategory;
                if (str != null) {
                    ScanCleanActivity.dispatcher.openByKey(this$0.getContext(), this$0.pageType, str, scanState.isSelected(), ((TextView) baseViewHolder.getView(R$id.group_name)).getText().toString());
                    return;
                }
                return;
            }
            return;
        }
        if (junkGroup != null) {
            ScanCleanActivity.dispatcher.openByCategory(this$0.getContext(), this$0.pageType, junkGroup.category, scanState.isSelected(), ((TextView) baseViewHolder.getView(R$id.group_name)).getText().toString());
        }
    }

    public interface OnSelectionChangeListener {
        void onSelectionChanged();
    }
}
