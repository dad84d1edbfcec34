/*
 * Sets only the bottom offset of each RecyclerView item: every item gets spacing, except that the
 * last item gets lastItemSpacing once the adapter holds five or more items.
 */
package app.battery.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int lastItemSpacing;

    public SpaceItemDecoration(int spacing, int lastItemSpacing) {
        this.spacing = spacing;
        this.lastItemSpacing = lastItemSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // With 5 items, position 4 passes 4 > 3 and takes lastItemSpacing; with 4 items, 3 > 3
        // fails and the last item keeps spacing.
        final int itemCount = state.getItemCount();

        // 项目超过四个时，最后一个项目使用单独的间距
        if (itemCount - 1 > 3 && position == itemCount - 1) {
            outRect.bottom = lastItemSpacing;
        } else {
            outRect.bottom = spacing;
        }
    }
}
