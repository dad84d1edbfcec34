/*
 * Wraps another RecyclerView adapter and forwards item count, view holder creation, binding, and
 * attach and detach calls to it unchanged. When attached to a DiscreteScrollView, it keeps that
 * view's DiscreteScrollLayoutManager until detach so it can scroll it. An observer on the wrapped
 * adapter turns its change events into notifications on this adapter. Full, insert, remove and
 * move changes first scroll to the position offset, which is always 0, and then redraw everything.
 * Range changes refresh every item.
 */
package app.monitor.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;

public class WrapperAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements DiscreteScrollLayoutManager.ScrollOffsetProvider {
    /**
     * This is null until attached to a DiscreteScrollView and again after detach, and scrollTo
     * does nothing while it is null.
     */
    public DiscreteScrollLayoutManager layoutManager;
    public RecyclerView.Adapter<T> wrapped;

    public static <T extends RecyclerView.ViewHolder> WrapperAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new WrapperAdapter<>(adapter);
    }

    public WrapperAdapter(RecyclerView.Adapter<T> adapter) {
        this.wrapped = adapter;
        // Because the observer is registered in the constructor, changes to the wrapped adapter
        // reach this wrapper even before it is attached.
        adapter.registerAdapterDataObserver(new WrapperDataObserver());
    }

    @Override
    public int getItemCount() {
        return this.wrapped.getItemCount();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.wrapped.onDetachedFromRecyclerView(recyclerView);
        this.layoutManager = null;
    }

    @Override
    public T onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.wrapped.onCreateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(T t, int i) {
        this.wrapped.onBindViewHolder(t, i);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.wrapped.onAttachedToRecyclerView(recyclerView);
        if (recyclerView instanceof DiscreteScrollView) {
            // Any other RecyclerView leaves the stored layout manager as it was.
            this.layoutManager = (DiscreteScrollLayoutManager) recyclerView.getLayoutManager();
        }
    }

    @Override
    public int getPositionOffset() {
        // This is always 0, so every full data change scrolls back to the first position.
        return 0;
    }

    public final void scrollTo(int newPos) {
        if (this.layoutManager != null) {
            this.layoutManager.scrollToPosition(newPos);
        }
    }

    public static void scrollWrapperTo(WrapperAdapter wrapperAdapter, int newPos) {
        wrapperAdapter.scrollTo(newPos);
    }

    // Forwards changes of the wrapped adapter to this adapter.
    public class WrapperDataObserver extends RecyclerView.AdapterDataObserver {
        public WrapperDataObserver() {
        }

        @Override
        public void onChanged() {
            // It scrolls before notifying, so the view jumps to the offset position and then
            // redraws all items.
            WrapperAdapter.scrollWrapperTo(WrapperAdapter.this, WrapperAdapter.this.getPositionOffset());
            WrapperAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            WrapperAdapter wrapperAdapter = WrapperAdapter.this;
            // The reported range is ignored, and every item from 0 to the current count is marked
            // changed; for example, a change to item 5 of 10 refreshes all 10.
            wrapperAdapter.notifyItemRangeChanged(0, wrapperAdapter.getItemCount());
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Insertions, removals and moves are all handled as a full data change, including the
            // scroll to the offset.
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            WrapperAdapter wrapperAdapter = WrapperAdapter.this;
            // As with the call without a payload, the whole list is refreshed, but the payload is
            // passed on for partial rebinds.
            wrapperAdapter.notifyItemRangeChanged(0, wrapperAdapter.getItemCount(), payload);
        }
    }
}
