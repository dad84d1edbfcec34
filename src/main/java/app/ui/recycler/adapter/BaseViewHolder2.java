package app.ui.recycler.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * base view holder 2
 *
 * @param <T> item type
 *
 */
public class BaseViewHolder2<T> extends RecyclerView.ViewHolder {

  public final Lazy viewCache = LazyKt.lazy(SparseArrayFactory.INSTANCE);
  public T item;

  public BaseViewHolder2(@NonNull View itemView) {
    super(itemView);
  }

  /**
   * Gets context.
   *
   * @return the context
   */
  public Context getContext() {
    return itemView.getContext();
  }

  /**
   * Gets item.
   *
   * @return the item
   */
  public T getItem() {
    return item;
  }

  /**
   * Sets item.
   *
   * @param item the item
   */
  public void setItem(T item) {
    this.item = item;
  }

  /**
   * Gets views.
   *
   * @return the views
   */
  public final SparseArray<View> getViews() {
    // Each holder has its own cache keyed by view id, so a view is looked up in itemView only once
    // per holder.
    SparseArray<View> sparseArray = (SparseArray) this.viewCache.getValue();
    return sparseArray;
  }

  /**
   * Gets view.
   *
   * @param <T> the type parameter
   * @param id the id
   * @return the view
   */
  @NonNull
  public final <T extends View> T getView(int id) {
    // Throws NullPointerException when the id is not under itemView. Use findView for views that
    // may be absent.
    View view = this.findView(id);
    Objects.requireNonNull(view);
    return (T) view;
  }

  /**
   * Finds a view by id and caches it.
   *
   * @param <T> the type parameter
   * @param id the id
   * @return the view, or null if there is none
   */
  @Nullable
  public final <T extends View> T findView(int id) {
    // Only found views are cached, so an id that is absent is searched again on every call.
    View view = this.getViews().get(id);
    if (view == null) {
      view = this.itemView.findViewById(id);
      if (view != null) {
        this.getViews().put(id, view);
      }
    }
    // Unchecked cast: asking for the wrong view type fails with ClassCastException at the caller.
    return (T) view;
  }
}
