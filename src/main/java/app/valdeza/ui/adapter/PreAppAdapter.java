package app.valdeza.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import trade.battery.matrices.valdeza.R;

import app.log.AppInfo;

import app.ui.recycler.adapter.BaseViewHolder2;
import app.ui.recycler.adapter.SingleLayoutAdapter;

/** @noinspection Convert2MethodRef*/
public abstract class PreAppAdapter extends SingleLayoutAdapter<AppInfo> {

    public static final void onShadeClick(PreAppAdapter it, View sh) {
        it.onPreAppClick();
    }

    /**
     * This is a count, not an index. onBindViewHolder compares it with layout position plus one, and only
     * 6 enables shade handling.
     */
    public final int position;

    public abstract void onPreAppClick();

    public PreAppAdapter(int position) {
        super(R.layout.cm_battery_save_item_save_pre_app_list_layout);
        this.position = position;
    }

    /**
     * Binds data from {@code item} into the views of {@code holder}.
     *
     * @param holder Target {@link BaseViewHolder2} built from a {@link View} of an item, which needs to bind data into
     * @param item   Data item object
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2<AppInfo> holder, @NonNull AppInfo item) {
        RoundedImageView root = holder.findView(R.id.root);

        if (item.loadIcon(holder.getContext()) != null){
            // The same fallback image is used while loading and on failure.
            Glide.with(holder.getContext()).load(
                    item.loadIcon(
                            holder.getContext())).placeholder(R.drawable.cm_battery_save_apk_img).error(R.drawable.cm_battery_save_apk_img).into(root);
        }



        // With 6 entries the shade is shown only on the last one
        if (position == 6) {
            View iv_shade = holder.findView(R.id.iv_shade);

            // Example: layout position 5 gives 5 + 1 == 6, so that row shows the shade, and
            // positions 0–4 hide it.
            boolean isNotLastPos = holder.getLayoutPosition() + 1 != position ;

            iv_shade.setVisibility(isNotLastPos ? View.GONE : View.VISIBLE);

        }

        ImageView apShade = holder.findView(R.id.iv_shade);
        // Set on every row regardless of position, so a click reports no item.
        apShade.setOnClickListener((sh)->{
            onShadeClick(this, sh);
        });




    }
}
