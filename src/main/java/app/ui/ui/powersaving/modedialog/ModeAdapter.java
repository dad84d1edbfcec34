/*
 * Binds a list of ModeItem rows to a RecyclerView, where each row has a name label and a radio
 * button, and keeps a single choice. The choice is held only as an adapter index in
 * selectedPosition, and ModeItem.isChecked is never read or written here. A tap or a call to
 * setCheckedPosition moves that index and rebinds the old and new rows, so only one radio shows as
 * checked. A tap also passes the picked item to the callback given at construction.
 */
package app.ui.ui.powersaving.modedialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import trade.battery.matrices.powersavingmode.R;

/**
 * 模式dialog 适配器
 *
 */
public final class ModeAdapter extends RecyclerView.Adapter<ModeAdapter.ViewHolder> {
    /**
     * The list passed to the constructor is stored as is, so row order and count follow it
     * directly.
     */
    public final List<ModeItem> items;
    /**
     * A value of -1 means no row is chosen, so no radio is checked until a tap or
     * setCheckedPosition.
     */
    public int selectedPosition;
    public final Function1<ModeItem, Unit> onItemBlack;
    /**
     * The row chosen before the latest change, kept so that it can be rebound and shown unchecked.
     */
    public int previousPosition;

    public ModeAdapter(@NonNull Context context, @NonNull List<ModeItem> mList, @NonNull Function1<? super ModeItem, Unit> onItemBlack) {
        this.items = mList;
        // The unchecked cast lets a callback that accepts any supertype of ModeItem be stored as
        // Function1<ModeItem, Unit>. It is only ever invoked with a ModeItem.
        this.onItemBlack = (Function1<ModeItem, Unit>) onItemBlack;
        this.selectedPosition = -1;
        this.previousPosition = -1;
    }

    /**
     * Handles a tap on a row's radio button. The old row is rebound before the new one, then the
     * callback gets the item at the tapped position. Tapping the row that is already chosen
     * rebinds that row twice and still fires the callback.
     */
    public static final void onItemClick(ModeAdapter this$0, int position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.previousPosition = this$0.selectedPosition;
        this$0.selectedPosition = position;
        this$0.notifyItemChanged(this$0.previousPosition);
        this$0.notifyItemChanged(this$0.selectedPosition);
        this$0.getOnItemBlack().invoke(this$0.getItems().get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The checked state comes from selectedPosition on every bind, which is why a change of
        // choice needs the affected rows rebound.
        holder.getRadioButton().setChecked(this.selectedPosition == position);
        // The listener captures the position at bind time, and onItemClick uses it both to mark
        // the row and to look up the item.
        holder.getRadioButton().setOnClickListener(v -> onItemClick(this, position, v));
        holder.getNameView().setText(items.get(position).getName());
    }

    /**
     * The argument is treated as an adapter position and is not matched against ModeItem.type.
     * The previously checked row and the new row are rebound.
     */
    public final void setCheckedPosition(int type) {
        // With the list from PowerSavingModeData.getModes, passing 1 checks the second row, which
        // holds type 2.
        this.previousPosition = this.selectedPosition;
        this.selectedPosition = type;
        notifyItemChanged(this.previousPosition);
        notifyItemChanged(type);
    }

    @NonNull
    public final List<ModeItem> getItems() {
        return items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the row
        // still gets the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cm_powersaving_low_power_dialog_item_layout, parent,false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }

    @NonNull
    public final Function1<ModeItem, Unit> getOnItemBlack() {
        return onItemBlack;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;
        public final RadioButton rbSelect;

        /**
         * Both views are looked up once per holder. The not-null checks throw if the row layout
         * lacks tv_name or rb_setting_select.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.tv_name);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById<TextView>(R.id.tv_name)");
            this.tvName = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.rb_setting_select);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById<RadioButton>(R.id.rb_setting_select)");
            this.rbSelect = (RadioButton) findViewById2;
        }

        public final TextView getNameView() {
            return this.tvName;
        }

        public final RadioButton getRadioButton() {
            return this.rbSelect;
        }
    }

}
