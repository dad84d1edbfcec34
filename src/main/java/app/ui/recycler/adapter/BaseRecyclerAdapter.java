/*
 * Base binder for the MultiType ItemViewBinder. A subclass builds the holder in createHolder. The
 * base then runs the onViewHolderCreated hook on the main thread and stores each bound item in the
 * holder before the library's binding runs.
 */
package app.ui.recycler.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.drakeet.multitype.ItemViewBinder;

/**
 * base recycler adapter
 *
 * @param <T> item type
 * @param <VH> holder type
 *
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder2<T>> extends ItemViewBinder<T, VH> {

  @NonNull
  @Override
  public VH onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
    final VH holder = createHolder(inflater, parent);
    // On the main thread the hook runs at once. From another thread it is posted, so it runs only
    // after the holder has already been returned.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      onViewHolderCreated(holder);
    } else {
      new Handler(Looper.getMainLooper())
        .post(() -> onViewHolderCreated(holder));
    }
    return holder;
  }

  public abstract VH createHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent);

  public void bindViewHolder(@NonNull VH holder, @Nullable T item, @NonNull List<?> payloads) {
    // The item is stored first so that bind code in subclasses can read it through
    // holder.getItem().
    holder.setItem(item);
    super.onBindViewHolder(holder, item, (List<Object>) payloads);
  }

  // Entry point of the base class; forwards to bindViewHolder, which stores the item first.
  @Override
  public void onBindViewHolder(VH holder, T item, List<?> payloads) {
    bindViewHolder(holder, item, payloads);
  }

  /**
   * Empty by default. Subclasses override it for one-time setup such as click listeners.
   */
  public void onViewHolderCreated(@NonNull VH holder) {
  }
}
