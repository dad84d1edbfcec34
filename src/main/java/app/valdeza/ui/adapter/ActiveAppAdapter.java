package app.valdeza.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import trade.battery.matrices.valdeza.R;

import app.log.AppInfo;

import app.ui.recycler.adapter.BaseViewHolder2;
import app.ui.recycler.adapter.SingleLayoutAdapter;

/**
 * Rows list apps, and the concrete subclass decides how a stop request is carried out.
 */
public abstract class ActiveAppAdapter extends SingleLayoutAdapter<AppInfo> {


    public ActiveAppAdapter() {
        super(R.layout.cm_battery_save_item_save_app_active_list_layout);
    }

    public abstract void onStopApp(AppInfo appInfo);


    /**
     * Sets the stop button's click listener, which stops the holder's current app.
     *
     * @param holder The new ViewHolder.
     */
    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder2<AppInfo> holder) {
        super.onViewHolderCreated(holder);
        TextView tvStopApp = holder.findView(R.id.tv_stop_app);
        // Registered once per holder rather than per bind, so the item is read at click time. A
        // click on a holder with no bound item does nothing.
        tvStopApp.setOnClickListener((View it) -> {
            AppInfo appInfo = holder.getItem();
            if (appInfo != null) {
                onStopApp(appInfo);
            }
        });
    }

    /**
     * Binds data from {@code item} into the views of {@code holder}.
     *
     * @param holder Target {@link BaseViewHolder2} built from a {@link View} of an item, which needs to bind data into
     * @param item   Data item object
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2<AppInfo> holder, @NonNull AppInfo item) {
        TextView appName = holder.findView(R.id.tv_app_name);
        ImageView appIcon = holder.findView(R.id.iv_app_icon);

        // A null label or icon leaves the view's current content as it is.
        if (item.getLabel() != null) {
            appName.setText(item.getLabel());
        }
        if (item.loadIcon(holder.getContext()) != null) {
            appIcon.setImageDrawable(item.loadIcon(holder.getContext()));
        }

    }
}
