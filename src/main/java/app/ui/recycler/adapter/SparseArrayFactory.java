package app.ui.recycler.adapter;

import android.util.SparseArray;
import android.view.View;

import u907u92cu93cu942u930u92eu942u942u91c.u92bu91fu91cu91cu92cu92eu932u94bu94b.u930u92cu93cu93eu94bu92e.u92cu93cu91cu93c;
import u907u92cu93cu942u930u92eu942u942u91c.u92bu91fu91cu91cu92cu92eu932u94bu94b.u932u93cu92cu91f.u907u93eu907u92eu932u932u93cu92c_2;

/**
 * Creates the view cache of {@link BaseViewHolder2}.
 */
public final class SparseArrayFactory extends u907u93eu907u92eu932u932u93cu92c_2<SparseArray<View>> implements u92cu93cu91cu93c<SparseArray<View>> {
  /**
   * One shared factory, but invoke() returns a new SparseArray on each call, so holders that take
   * their cache from it never share one.
   */
  public static final SparseArrayFactory INSTANCE = new SparseArrayFactory();
  public SparseArrayFactory() {
    super(0);
  }

  @Override
  public final SparseArray<View> invoke() {
    return new SparseArray<>();
  }
}
