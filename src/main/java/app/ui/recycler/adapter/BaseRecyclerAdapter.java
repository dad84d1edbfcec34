package app.ui.recycler.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import u92cu92eu942u92b.u92cu93cu91cu93c.u92cu93cu91cu93c.u930u92cu93cu93eu94bu92e;

/**
 * base recycler adapter
 *
 * @param <T> item type
 * @param <VH> holder type
 *
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder2<T>> extends u930u92cu93cu93eu94bu92e {

  @NonNull
  @Override
  public VH ल़बट(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
    final VH holder = createHolder(inflater, parent);
    // onViewHolderCreated always runs on the main thread. Off it, the call is posted, so it may
    // run after the holder has been returned and even bound.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      onViewHolderCreated(holder);
    } else {
      new Handler(Looper.getMainLooper())
        .post(() -> onViewHolderCreated(holder));
    }
    return holder;
  }

  public abstract VH createHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent);

  /**
   * The item is stored on the holder before the base bind runs.
   */
  public void bindViewHolder(@NonNull VH holder, @Nullable T item, @NonNull List<?> payloads) {
    holder.setItem(item);
    super.रब़ाोम(holder, item, payloads);
  }

  // Untyped entry point of the base class; forwards to the typed bind.
  @Override
  public void रब़ाोम(RecyclerView.ViewHolder holder, Object item, List payloads) {
    // A holder that is not a BaseViewHolder2 makes this cast throw. The item cast is unchecked, so
    // a wrong item type fails only where it is used.
    bindViewHolder((VH) holder, (T) item, payloads);
  }

  /**
   * Empty hook, called once for each holder created through the base entry point.
   */
  public void onViewHolderCreated(@NonNull VH holder) {
  }
}
