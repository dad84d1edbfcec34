/*
 * Shows a dialog with a title and a list of name/value rows taken from a PowerSavingModeInfo, plus
 * a close icon and an agree button. onCreate fills the list through ItemAdapter and binds both
 * controls with throttled click handlers. Each handler dismisses the dialog and then reports the
 * user's answer to the doTask callback: false for close, true for agree. The constructor requires
 * the callback and checks that it is non-null.
 */
package app.powersaving.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import trade.battery.matrices.powersavingmode.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import module.common.core.permission.dialog.ContentDialog;
import app.powersaving.model.PowerSavingModeData;
import app.powersaving.model.PowerSavingModeInfo;

import app.clean.group.ViewClickKt;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class PowerSavingDialog extends ContentDialog {
    public Activity activity;
    public final PowerSavingModeInfo dataInfo;
    /**
     * Receives the user's answer and is read through getCallback inside the click handlers.
     */
    public final Function1<Boolean, Unit> doTask;

    /**
     * Binds each PowerSavingModeData to one row, putting its name into tv_name and its data into
     * tv_data.
     */
    public static final class ItemAdapter extends BaseQuickAdapter<PowerSavingModeData, BaseViewHolder> {
        public ItemAdapter() {
            super(R.layout.cm_powersaving_dialog_item, null, 2, null);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, PowerSavingModeData powerSavingModeData) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            Intrinsics.checkNotNullParameter(powerSavingModeData, "item");
            TextView textView = (TextView) baseViewHolder.getView(R.id.tv_name);
            TextView textView2 = (TextView) baseViewHolder.getView(R.id.tv_data);
            textView.setText(powerSavingModeData.getName());
            textView2.setText(powerSavingModeData.getData());
        }
    }

    public PowerSavingDialog(Activity activity, int i, PowerSavingModeInfo powerSavingModeInfo, Function1<? super Boolean, Unit> function1) {
        // The layout is inflated into a new FrameLayout, and that FrameLayout is the view passed
        // to ContentDialog.
        super(activity, LayoutInflater.from(activity).inflate(i, new FrameLayout(activity)), -1, 0, 0, 0.6f, 0, 88, null);
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(powerSavingModeInfo, "dataInfo");
        Intrinsics.checkNotNullParameter(function1, "doTask");
        this.activity = activity;
        this.dataInfo = powerSavingModeInfo;
        this.doTask = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // tv_title and rv_list are used without a null check, so the layout must contain them; the
        // close and agree views are checked further down and throw if they are absent.
        TextView textView = (TextView) findViewById(R.id.tv_title);
        ImageView imageView = (ImageView) findViewById(R.id.iv_close);
        TextView textView2 = (TextView) findViewById(R.id.tv_agree);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        ItemAdapter itemAdapter = new ItemAdapter();
        recyclerView.setAdapter(itemAdapter);
        // Rows are supplied after the adapter is attached to the RecyclerView, and setList
        // replaces any items the adapter already holds.
        itemAdapter.setList(this.dataInfo.getList());
        textView.setText(this.dataInfo.getTitle());
        Intrinsics.checkNotNullExpressionValue(imageView, "closeView");
        // Closing declines, agreeing accepts; both dismiss the dialog first
        ViewClickKt.clickThrottle(imageView, 0L, it -> {
            dismiss();
            getCallback().invoke(Boolean.FALSE);
            return Unit.INSTANCE;
        }, 1, null);
        Intrinsics.checkNotNullExpressionValue(textView2, "agreeView");
        ViewClickKt.clickThrottle(textView2, 0L, it -> {
            dismiss();
            getCallback().invoke(Boolean.TRUE);
            return Unit.INSTANCE;
        }, 1, null);
    }

    /**
     * Returns the same function that was passed to the constructor.
     */
    public final Function1<Boolean, Unit> getCallback() {
        return this.doTask;
    }

}
