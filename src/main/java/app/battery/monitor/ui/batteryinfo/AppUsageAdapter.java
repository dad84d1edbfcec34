/*
 * Shows a list of per-app usage records in a RecyclerView, one row per AppUsageStats, with icon,
 * name, usage time and usage share. Callers replace the whole list through setItems, which
 * triggers a full redraw. Rows are created from the AppUsageItemBinding layout and filled in
 * onBindViewHolder, which reads string resources through the Activity given at construction.
 */
package app.battery.monitor.ui.batteryinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import trade.battery.matrices.batterymonitor.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.log.AppUsageStats;

import app.util.common.TimeFormat;
import app.batterymonitor.databinding.AppUsageItemBinding;

public final class AppUsageAdapter extends RecyclerView.Adapter<AppUsageAdapter.ViewHolder> {

    public final Activity activity;
    /**
     * Backing list for the rows, owned by the adapter; setItems replaces its contents and
     * getItemCount and onBindViewHolder read it.
     */
    public final ArrayList<AppUsageStats> items;

    public AppUsageAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        AppUsageItemBinding binding = AppUsageItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new ViewHolder(binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(List<AppUsageStats> list) {
        // A null list makes addAll throw a NullPointerException after the old items are already
        // cleared.
        items.clear();
        items.addAll(list);
        // Every visible row is rebound, since no finer change notification is sent.
        notifyDataSetChanged();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final AppUsageItemBinding binding;

        public ViewHolder(AppUsageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AppUsageItemBinding getBinding() {
            return binding;
        }
    }

    public final Activity getActivity() {
        return activity;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppUsageStats item = items.get(position);

        // Loads the app icon into the row with corners rounded to a radius of 24 pixels.
        Glide.with(holder.getBinding().appIcon.getContext())
                .load(item.loadIcon(getActivity()))
                .transform(new RoundedCorners(24))
                .into(holder.getBinding().appIcon);

        holder.getBinding().appName.setText(item.getAppName());

        holder.getBinding().useTime.setText(getActivity().getResources().getString(R.string.cm_battery_monitor_battery_use_time_text) + TimeFormat.formatDuration(item.getUsageTime()));

        // The usage share may be absent; the text and progress are then cleared
        Number percent = item.getPercent();
        if (percent != null) {
            // The int cast truncates, so a share of 37.8 shows as 37 in both the text and the
            // progress bar.
            float percentage = percent.floatValue();
            holder.getBinding().batteryUse.setText(getActivity().getResources().getString(R.string.cm_battery_monitor_battery_use_text) + (int) percentage + getActivity().getResources().getString(R.string.cm_battery_monitor_battery_details_percentage));
            holder.getBinding().appUseProgress.setProgress((int) percentage);
        } else {
            // Clearing matters because holders are recycled, so text from a previous row would
            // otherwise remain.
            holder.getBinding().batteryUse.setText("");
            holder.getBinding().appUseProgress.setProgress(0);
        }

    }
}
