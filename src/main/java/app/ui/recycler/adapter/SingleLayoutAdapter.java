package app.ui.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * Adapter that inflates the same layout for every item.
 *
 * @param <T> item type
 * @see BaseRecyclerAdapter
 */
public abstract class SingleLayoutAdapter<T> extends BaseRecyclerAdapter<T, BaseViewHolder2<T>> {
  @LayoutRes
  public final int layoutRes;

  /**
   * The layout is fixed per adapter, so every item shares one layout and one holder type.
   */
  public SingleLayoutAdapter(@LayoutRes int layoutRes) {
    this.layoutRes = layoutRes;
  }

  @NonNull
  @Override
  public BaseViewHolder2<T> createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Passing false leaves attaching to the RecyclerView, and the parent only supplies the layout
    // params.
    final View view = inflater.inflate(layoutRes, parent, false);
    return new BaseViewHolder2<>(view);
  }
}
