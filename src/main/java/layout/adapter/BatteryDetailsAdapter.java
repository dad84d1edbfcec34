/*
 * Shows a list of AppInfo entries as app task rows. createItemViewHolder inflates an
 * AppTaskItemBinding that is not attached to the parent and wraps it in a holder, and bindItem
 * fills that holder for a position.
 */
package layout.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.adapter.list.BaseListAdapter;
import app.adapter.list.BindingViewHolder;
import app.batterymonitor.databinding.AppTaskItemBinding;
import app.log.AppInfo;

public final class BatteryDetailsAdapter extends BaseListAdapter<AppInfo, BindingViewHolder<ViewBinding>> {
    public final Context context;

    public BatteryDetailsAdapter(Context mContext) {
        super(mContext);
        this.context = mContext;
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        AppTaskItemBinding itemBinding = AppTaskItemBinding.inflate(this.getInflater(), parent, false);
        return new BindingViewHolder<>(itemBinding);
    }


    @Override
    public void bindItem(BindingViewHolder<ViewBinding> holder, int position) {
        // The cast holds because createItemViewHolder always creates an AppTaskItemBinding; any
        // other binding type would throw ClassCastException.
        AppTaskItemBinding binding = (AppTaskItemBinding) holder.getBinding();
        AppInfo appInfo = this.getItem(position);
        // For a null item the row keeps whatever it showed when last bound.
        if (appInfo != null) {
            binding.appName.setText(appInfo.getName());
            // Both icon views get separately loaded drawables from the same AppInfo.
            binding.appIcon1.setImageDrawable(appInfo.loadIcon(this.context));
            binding.appIcon2.setImageDrawable(appInfo.loadIcon(this.context));
        }
    }
}
