package layout.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import trade.battery.matrices.batterymonitor.view.DiscreteScrollLayoutManager;

import widget.DiscreteScrollView;

/**
 * Passes calls through to the wrapped adapter and keeps hold of the DiscreteScrollLayoutManager
 * while attached.
 */
public class DiscreteAdapterWrapper<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T>
    implements DiscreteScrollLayoutManager.InitialPositionProvider {

    public RecyclerView.Adapter<T> wrappedAdapter;
    public DiscreteScrollLayoutManager layoutManager;

    public static <T extends RecyclerView.ViewHolder> DiscreteAdapterWrapper<T> wrap(
        RecyclerView.Adapter<T> adapter) {
        return new DiscreteAdapterWrapper<>(adapter);
    }

    /**
     * The wrapped adapter is handed a DataObserver at construction, so its change notifications
     * reach this wrapper.
     */
    public DiscreteAdapterWrapper(RecyclerView.Adapter<T> adapter) {
        this.wrappedAdapter = adapter;
        wrappedAdapter.लललजल(new DataObserver());
    }

    @Override
    public int getInitialPosition() {
        return 0;
    }

    @Override
    public T फ़ा(ViewGroup parent, int viewType) {
        return wrappedAdapter.फ़ा(parent, viewType);
    }

    @Override
    public void बमूफ(T holder, int position) {
        wrappedAdapter.बमूफ(holder, position);
    }

    @Override
    public int इइूटब() {
        return wrappedAdapter.इइूटब();
    }

    @Override
    public void मोूूरइ(RecyclerView recyclerView) {
        wrappedAdapter.मोूूरइ(recyclerView);
        // The manager is captured only for a DiscreteScrollView, so for any other RecyclerView the
        // field stays null.
        if (recyclerView instanceof DiscreteScrollView) {
            this.layoutManager = (DiscreteScrollLayoutManager) recyclerView.getLayoutManager();
        }
    }

    @Override
    public void जल़जटबोइ(RecyclerView recyclerView) {
        wrappedAdapter.जल़जटबोइ(recyclerView);
        // After this, scrollToPosition has no manager until the wrapper is attached again.
        this.layoutManager = null;
    }

    /**
     * Needs layoutManager to be set, that is, attached to a DiscreteScrollView.
     */
    public final void scrollToPosition(int position) {
        layoutManager.jumpToPosition(position);
    }

    public static void scrollTo(DiscreteAdapterWrapper wrapper, int position) {
        wrapper.scrollToPosition(position);
    }

    public class DataObserver extends RecyclerView.AdapterDataObserver {

        /**
         * Scrolls back to position 0 before the wrapper's own call. The move, insert and remove
         * callbacks below all come here and ignore their positions.
         */
        @Override
        public void ब़ज़() {
            scrollTo(DiscreteAdapterWrapper.this, DiscreteAdapterWrapper.this.getInitialPosition());
            DiscreteAdapterWrapper.this.इाइमलल़ब();
        }

        @Override
        public void रब़ाोम(int positionStart, int itemCount, Object payload) {
            // The incoming range is ignored and the payload is applied to the whole list, from 0
            // up to the current count.
            DiscreteAdapterWrapper.this.फइ(0, DiscreteAdapterWrapper.this.इइूटब(), payload);
        }

        @Override
        public void ललजाटऱज(int fromPosition, int toPosition, int itemCount) {
            ब़ज़();
        }

        @Override
        public void मा(int positionStart, int itemCount) {
            ब़ज़();
        }

        @Override
        public void ल़बट(int positionStart, int itemCount) {
            ब़ज़();
        }

        @Override
        public void फइटबबइम(int positionStart, int itemCount) {
            // Also covers the whole list rather than the reported range.
            DiscreteAdapterWrapper.this.लजबजइ(0, DiscreteAdapterWrapper.this.इइूटब());
        }
    }
}
