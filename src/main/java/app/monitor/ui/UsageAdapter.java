/*
 * Displays per-app usage statistics in a RecyclerView. Each row shows the app icon with rounded
 * corners loaded through Glide, the app name, a usage-time label, and a battery-use percentage
 * with a matching progress bar. Rows come from an internal list that setItems replaces wholesale
 * before a full redraw, and getItemCount reads that same list. Optional background drawables given
 * to the constructor are applied to every bound row when they are not null.
 */
package app.monitor.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

import trade.battery.matrices.wp.R;

import kotlin.jvm.internal.Intrinsics;

import app.log.AppUsageStats;
import app.shared.privacy.callback.binding.MonitorListItemBinding;
import app.util.common.TimeFormat;

public final class UsageAdapter extends RecyclerView.Adapter<UsageAdapter.ViewHolder> {

    /**
     * This activity is used both to load icons and to read the label strings from its resources.
     */
    public final Activity activity;
    /**
     * This may be null, and then the progress bar keeps the background it already has.
     */
    public final Drawable progressBackground;
    /**
     * This may be null, and then the root2 view keeps the background it already has.
     */
    public final Drawable iconBackground;
    /**
     * Only setItems changes this list, and it copies elements in rather than keeping the caller's
     * list object.
     */
    public final ArrayList<AppUsageStats> items;

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final MonitorListItemBinding binding;

        /**
         * The row view handed to RecyclerView is the binding's root, so every view the adapter
         * sets is reached through this binding.
         */
        public ViewHolder(MonitorListItemBinding monitorListItemBinding) {
            super(monitorListItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(monitorListItemBinding, "binding");
            this.binding = monitorListItemBinding;
        }

        public final MonitorListItemBinding getBinding() {
            return this.binding;
        }
    }

    public UsageAdapter(Activity activity, Drawable drawable, Drawable drawable2) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.progressBackground = drawable;
        this.iconBackground = drawable2;
        this.items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The row is inflated with attachToRoot false, so the RecyclerView attaches it itself.
        MonitorListItemBinding inflate = MonitorListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n                LayoutInflater.from(\n                    parent.context\n                ), parent, false\n            )");
        return new ViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // A position outside the list makes get throw IndexOutOfBoundsException.
        AppUsageStats appUsageStats = this.items.get(i);
        AppUsageStats appUsageStats2 = appUsageStats;
        // Glide loads the drawable into appIcon with corners rounded by 24 pixels, using the image
        // view's own context.
        RequestBuilder<Drawable> transform = Glide.with(viewHolder.getBinding().appIcon.getContext()).load(appUsageStats2.loadIcon(getActivity())).transform(new RoundedCorners(24));
        transform.into(viewHolder.getBinding().appIcon);
        viewHolder.getBinding().appName.setText(appUsageStats2.getAppName());
        TextView usageTimeView = viewHolder.getBinding().useTime;
        // The label is the use-time prefix string followed directly by the formatted total time,
        // with no separator added here.
        usageTimeView.setText(getActivity().getResources().getString(R.string.cm_battery_wp_monitor_battery_use_time_text) + TimeFormat.formatDuration(appUsageStats2.getTotalTime()));
        // When percent is null, the percent text and progress bar are cleared for this row.
        Number percent = appUsageStats2.getPercent();
        if (percent != null) {
            // The percentage is truncated rather than rounded, so 37.9 shows as 37 in the text and
            // sets the progress bar to 37.
            float floatValue = percent.floatValue();
            TextView usagePercentView = viewHolder.getBinding().batteryUse;
            // The text is made of the battery-use prefix, then the whole number, then the
            // percentage suffix string.
            usagePercentView.setText(getActivity().getResources().getString(R.string.cm_battery_wp_monitor_battery_use_text) + ((int) floatValue) + getActivity().getResources().getString(R.string.cm_battery_wp_monitor_battery_details_percentage));
            viewHolder.getBinding().progressBar.setProgress((int) floatValue);
        } else {
            viewHolder.getBinding().batteryUse.setText("");
            viewHolder.getBinding().progressBar.setProgress(0);
        }
        // A background is set only when its drawable is non-null, so null leaves the layout's or
        // an earlier bind's background in place.
        if (getIconBackground() != null) {
            viewHolder.getBinding().root2.setBackground(getIconBackground());
        }
        if (getProgressBackground() != null) {
            viewHolder.getBinding().progressBar.setBackground(getProgressBackground());
        }
    }

    public final Drawable getIconBackground() {
        return this.iconBackground;
    }

    public final Drawable getProgressBackground() {
        return this.progressBackground;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setItems(List<AppUsageStats> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }
}
