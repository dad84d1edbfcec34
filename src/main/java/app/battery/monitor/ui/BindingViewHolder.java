/*
 * Wraps a view binding in a RecyclerView view holder so adapters can reach the binding's typed
 * views through getBinding.
 */
package app.battery.monitor.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
    public V binding;

    public BindingViewHolder(V binding) {
        // Java requires super to run first, so getRoot is called before the null check, and a null
        // binding fails here with NullPointerException.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final V getBinding() {
        return this.binding;
    }
}
