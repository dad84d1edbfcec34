package app.valdeza.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import trade.battery.matrices.valdeza.R;

import app.ui.recycler.adapter.BaseViewHolder2;
import app.ui.recycler.adapter.SingleLayoutAdapter;

/** @noinspection Convert2MethodRef*/
public abstract class ResultItemAdapter extends SingleLayoutAdapter<OptionItem> {

    /**
     * Hands the clicked view's context to the item's own action, so the adapter itself decides
     * nothing about what a click does.
     */
    public static final void onItemClick(OptionItem item, View it) {
        item.getOnClick().invoke(it.getContext());
    }

    public ResultItemAdapter() {
        super(R.layout.cm_battery_save_result_item_list_layout);
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder2<OptionItem> holder) {
        super.onViewHolderCreated(holder);
    }

    /**
     * Binds data from {@code item} into the views of {@code holder}.
     *
     * @param holder Target {@link BaseViewHolder2} built from a {@link View} of an item, which needs to bind data into
     * @param item Data item object
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2<OptionItem> holder, @NonNull OptionItem item) {

        TextView tvTitle = holder.findView(R.id.tv_item_title);
        TextView tvDesc = holder.findView(R.id.tv_item_desc);
        ViewGroup rootLayout = holder.<ConstraintLayout>findView(R.id.item_root);
        ImageView imgIcon = holder.findView(R.id.iv_item_icon);

        // The title is built from the holder's context at bind time, while the description is
        // already a plain string.
        tvTitle.setText(item.getName().invoke(holder.getContext()));
        tvDesc.setText(item.getDesc());
        imgIcon.setImageResource(item.getResIcon());

        rootLayout.setBackgroundResource(item.getLayoutBg());
        // This listener is replaced on every bind, so a recycled row always fires the action of
        // the item it currently shows.
        rootLayout.setOnClickListener((View it) -> {
            onItemClick(item, it);
        });
    }

}
