/*
 * Shows a dialog with a list of mode items and Save and Cancel buttons, and reports the chosen
 * item to an optional save callback. onCreate first finds the preselected position from
 * defaultValue by item name. It then wires the buttons and hands that position to the adapter as
 * the checked row. The adapter's pick callback stores the item in selectedItem, and a Save click
 * passes it on before dismissing, while Cancel runs its own callback and then dismisses. Either
 * callback may be null, and a null one is skipped.
 */
package app.powersaving.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import trade.battery.matrices.powersavingmode.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.ui.powersaving.modedialog.ModeAdapter;
import app.ui.ui.powersaving.modedialog.ModeItem;

import module.common.core.permission.dialog.ContentDialog;

public final class ModeSelectDialog extends ContentDialog {
    public Activity activity;
    public ModeAdapter modeAdapter;
    public final List<ModeItem> dataList;
    /**
     * Assigned only by setSelectedItem from the adapter's pick callback, never from selectedIndex,
     * so it stays null until the adapter reports a pick.
     */
    public ModeItem selectedItem;
    /**
     * Holds -1 from construction until onCreate replaces it with the result of findIndex.
     */
    public int selectedIndex;
    public Function1<? super ModeItem, Unit> saveCallback;
    public Function0<Unit> cancelCallback;
    public String defaultValue;

    // Default-argument constructor: mask bits 8, 0x10 and 0x20 leave the optional arguments null
    public ModeSelectDialog(Activity activity, int layoutId, List list, Function1 saveCallback, Function0 cancelCallback, String defaultValue, int mask, DefaultConstructorMarker marker) {
        this(activity, layoutId, list, (mask & 8) != 0 ? null : saveCallback,
                (mask & 0x10) != 0 ? null : cancelCallback, (mask & 0x20) != 0 ? null : defaultValue);
    }

    public ModeSelectDialog(final Activity activity, int layoutId, List<ModeItem> list, Function1<? super ModeItem, Unit> saveCallback, Function0<Unit> cancelCallback, String defaultValue) {
        // With a non-null root, inflate attaches the layout to the new FrameLayout and returns
        // that FrameLayout, which is the view ContentDialog receives.
        super(activity, LayoutInflater.from(activity).inflate(layoutId, new FrameLayout(activity)), -1, 0, 0, 0.6f, 0, 88, null);
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(list, "list");

        this.activity = activity;
        this.dataList = list;
        this.saveCallback = saveCallback;
        this.cancelCallback = cancelCallback;
        this.defaultValue = defaultValue;
        this.selectedIndex = -1;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // 查找默认选中项
        selectedIndex = findIndex(this.defaultValue);
        TextView saveTextView = (TextView) findViewById(R.id.tv_btn_save);
        // Both buttons are optional in the layout, and a missing one simply gets no listener.
        if (saveTextView != null) {
            saveTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onSaveClick(ModeSelectDialog.this, view);
                }
            });

        }
        TextView cancelTextView = (TextView) findViewById(R.id.tv_btn_cancel);
        if (cancelTextView != null) {
            cancelTextView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    onCancelClick(ModeSelectDialog.this, view);
                }
            });

        }
        // Unlike the buttons, rv_mode is used without a null check, so the layout must contain it.
        RecyclerView modeRecyclerView = (RecyclerView) findViewById(R.id.rv_mode);
        modeRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The adapter reports each picked item through this lambda, which only records it for the
        // Save handler.
        this.modeAdapter = new ModeAdapter(activity, dataList, item -> {
            setSelectedItem(ModeSelectDialog.this, item);
            return Unit.INSTANCE;
        });
        modeRecyclerView.setAdapter(modeAdapter);
        ModeAdapter adapter = this.modeAdapter;
        if (adapter != null) {
            adapter.setCheckedPosition(selectedIndex);
        }
    }

    public static final void onSaveClick(ModeSelectDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The callback receives selectedItem even when it is still null, and it runs before
        // dismiss.
        Function1<ModeItem, Unit> function1 = this$0.getSaveCallback();
        if (function1 != null) {
            function1.invoke(this$0.selectedItem);
        }
        this$0.dismiss();
    }

    public static final void setSelectedItem(ModeSelectDialog this$0, ModeItem item) {
        this$0.selectedItem = item;
    }

    public static final void onCancelClick(ModeSelectDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Cancel reports nothing about the selection; the callback runs before the dialog is
        // dismissed.
        Function0<Unit> function0 = this$0.getCancelCallback();
        if (function0 != null) {
            function0.invoke();
        }
        this$0.dismiss();
    }

    public final Function1<ModeItem, Unit> getSaveCallback() {
        return (Function1<ModeItem, Unit>) this.saveCallback;
    }

    public final Function0<Unit> getCancelCallback() {
        return this.cancelCallback;
    }

    /**
     * Returns -1 for a null value, and otherwise the position of the last item whose name equals
     * value, or 0 when none match because index starts at 0. For names [Eco, Normal, Eco], "Eco"
     * gives 2, "Normal" gives 1 and "Turbo" gives 0.
     */
    public final int findIndex(String value) {
        if (value == null) {
            return -1;
        }
        int index = 0;
        int i = 0;
        for (Object obj : dataList) {
            int i2 = i + 1;
            // Throws if the counter wraps past Integer.MAX_VALUE, instead of returning a negative
            // position.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (Intrinsics.areEqual(((ModeItem) obj).getName(), value)) {
                index = i;
            }
            i = i2;
        }
        return index;
    }
}
