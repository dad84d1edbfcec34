/*
 * A RecyclerView view holder whose row view is the root of the view binding it keeps.
 */
package app.bluetooth.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {

    public V binding;

    public BindingViewHolder(V binding) {
        super(binding.getRoot());
        // The null check only runs after super has already called getRoot, so a null binding fails
        // there first.
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final V getBinding() {
        return this.binding;
    }
}
