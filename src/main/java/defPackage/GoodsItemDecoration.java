/*
 * Adds horizontal spacing next to the first two cards of the goods list. The activity attaches it
 * only when exactly two goods are loaded.
 */
package defPackage;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.util.common.DisplayUtil;

public final class GoodsItemDecoration extends RecyclerView.ItemDecoration {
    // Keeps a 20dp gap between the first and the second goods card
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base call zeroes the rect. Positions other than 0 and 1 keep zero offsets, including
        // NO_POSITION (-1) for a view that is being removed.
        super.getItemOffsets(rect, view, recyclerView, state);
        int position = recyclerView.getChildAdapterPosition(view);
        if (position != 0) {
            if (position == 1) {
                rect.left = DisplayUtil.INSTANCE.dpToPx(view.getContext(), 20);
            }
        } else {
            rect.right = DisplayUtil.INSTANCE.dpToPx(view.getContext(), 20);
        }
    }
}
