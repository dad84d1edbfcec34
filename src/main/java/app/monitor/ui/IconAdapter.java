/*
 * Shows a list of AppInfo entries as rows of the app-task item layout, each with the app's name
 * and its icon. Each row is inflated into a BindingViewHolder. It is then filled from the item at
 * the bound position, and icons are loaded with the context kept at construction.
 */
package app.monitor.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.log.AppInfo;

import app.bluetooth.adapter.BaseListAdapter;
import app.bluetooth.adapter.BindingViewHolder;
import app.batterymonitor.databinding.AppTaskItemBinding;

public final class IconAdapter extends BaseListAdapter<AppInfo, BindingViewHolder<ViewBinding>> {

    public final Context context;

    public IconAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with attachToRoot false, so the parent's layout parameters apply but
        // the RecyclerView itself attaches the view.
        AppTaskItemBinding inflate = AppTaskItemBinding.inflate(android.view.LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater,parent,false)");
        return new BindingViewHolder<>(inflate);
    }

    @Override
    public void bindItem(BindingViewHolder<ViewBinding> bindingViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        // This cast holds only because createItemViewHolder always wraps an AppTaskItemBinding.
        AppTaskItemBinding appTaskItemBinding = (AppTaskItemBinding) bindingViewHolder.getBinding();
        AppInfo item = getItem(i);
        // For a null item nothing is set, so a recycled row keeps the name and icons of whatever
        // it showed before.
        if (item != null) {
            appTaskItemBinding.appName.setText(item.getName());
            // loadIcon is called once per image view, so both views get their own drawable from
            // separate calls.
            appTaskItemBinding.appIcon1.setImageDrawable(item.loadIcon(this.context));
            appTaskItemBinding.appIcon2.setImageDrawable(item.loadIcon(this.context));
        }
    }
}
