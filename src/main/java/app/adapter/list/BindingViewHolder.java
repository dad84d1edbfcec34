/*
 * RecyclerView holder whose item view is a view binding's root, letting adapters reach child views
 * through the kept binding.
 */
package app.adapter.list;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
    public V binding;

    public BindingViewHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final V getBinding() {
        return this.binding;
    }
}
