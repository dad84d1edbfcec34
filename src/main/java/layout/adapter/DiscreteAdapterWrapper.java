/*
 * Wraps another RecyclerView adapter for use in a DiscreteScrollView. Holder creation, binding and
 * item count are forwarded to the wrapped adapter, and a DataObserver registered in the
 * constructor relays the wrapped adapter's changes. Any insert, removal, move or full change first
 * jumps back to the initial position and then reports a full data set change, while item changes
 * are widened to the whole list. The layout manager is known only between attach and detach.
 */
package layout.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class DiscreteAdapterWrapper<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T>
    implements DiscreteScrollLayoutManager.InitialPositionProvider {

    public RecyclerView.Adapter<T> wrappedAdapter;
    /**
     * Captured in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView.
     */
    public DiscreteScrollLayoutManager layoutManager;

    public static <T extends RecyclerView.ViewHolder> DiscreteAdapterWrapper<T> wrap(
        RecyclerView.Adapter<T> adapter) {
        return new DiscreteAdapterWrapper<>(adapter);
    }

    public DiscreteAdapterWrapper(RecyclerView.Adapter<T> adapter) {
        this.wrappedAdapter = adapter;
        // Registered on the wrapped adapter, so its notifications reach this wrapper even before
        // the wrapper is attached to a view.
        wrappedAdapter.registerAdapterDataObserver(new DataObserver());
    }

    @Override
    public int getInitialPosition() {
        return 0;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        wrappedAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        // The cast happens only for a DiscreteScrollView; attaching to any other RecyclerView
        // leaves the field as it was.
        if (recyclerView instanceof DiscreteScrollView) {
            this.layoutManager = (DiscreteScrollLayoutManager) recyclerView.getLayoutManager();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        // Cleared on any detach, so scrollToPosition no longer drives a layout manager that
        // belongs to a view this adapter has left.
        this.layoutManager = null;
    }

    /**
     * Does nothing unless layoutManager is set, that is, attached to a DiscreteScrollView.
     */
    public final void scrollToPosition(int position) {
        if (layoutManager != null) {
            layoutManager.jumpToPosition(position);
        }
    }

    /**
     * Static form of scrollToPosition used by DataObserver; a null wrapper throws
     * NullPointerException.
     */
    public static void scrollTo(DiscreteAdapterWrapper wrapper, int position) {
        wrapper.scrollToPosition(position);
    }

    public class DataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            // The jump is requested before notifyDataSetChanged, so any change in item count or
            // order resets the view to position 0; with no layout manager, only the notification
            // happens.
            scrollTo(DiscreteAdapterWrapper.this, DiscreteAdapterWrapper.this.getInitialPosition());
            DiscreteAdapterWrapper.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            // The given range is ignored: changing items 3 to 4 of 10 still notifies all 10
            // positions from 0, and the payload is passed on.
            DiscreteAdapterWrapper.this.notifyItemRangeChanged(0, DiscreteAdapterWrapper.this.getItemCount(), payload);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Moves, inserts and removals all take the onChanged path instead of a ranged
            // notification.
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Same widening to the whole list as the payload variant, but with no payload.
            DiscreteAdapterWrapper.this.notifyItemRangeChanged(0, DiscreteAdapterWrapper.this.getItemCount());
        }
    }
}
