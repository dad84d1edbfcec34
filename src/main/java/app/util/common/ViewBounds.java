/*
 * Tests whether a screen point falls inside a view's on-screen rectangle.
 */
package app.util.common;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBounds {
   public static final ViewBounds INSTANCE = new ViewBounds();

   public final boolean containsPoint(View view, int x, int y) {
      Intrinsics.checkNotNullParameter(view,"view");
      int[] location = new int[]{0, 0};
      view.getLocationOnScreen(location);
      int left = location[0];
      int top = location[1];
      // 获取视图尺寸
      int right = left + view.getMeasuredWidth();
      int bottom = top + view.getMeasuredHeight();
      // Edges are inclusive. A view at (100, 200) measuring 50 by 30 accepts x from 100 to 150 and
      // y from 200 to 230. An unmeasured view has size 0, so only its corner point matches.
      return top <= y && y <= bottom && left <= x && x <= right;
   }
}
