/*
 * Zero-argument Kotlin function that BaseViewHolder2 passes to a lazy initializer to build its
 * per-holder cache of views keyed by id.
 */
package app.ui.recycler.adapter;

import android.util.SparseArray;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the view cache of {@link BaseViewHolder2}.
 */
public final class SparseArrayFactory extends Lambda<SparseArray<View>> implements Function0<SparseArray<View>> {
  /**
   * One shared instance is enough because invoke keeps no state and returns a new array on each
   * call.
   */
  public static final SparseArrayFactory INSTANCE = new SparseArrayFactory();
  public SparseArrayFactory() {
    // An arity of 0 matches the Function0 interface.
    super(0);
  }

  @Override
  public final SparseArray<View> invoke() {
    return new SparseArray<>();
  }
}
