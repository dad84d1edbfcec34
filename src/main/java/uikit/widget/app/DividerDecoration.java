package uikit.widget.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given size and colour under each row of a vertical list but the last.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;

    DividerDecoration(int size, int color) {
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null && position >= 0 && position < adapter.getItemCount() - 1) {
            outRect.bottom = size;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }

    public static class Builder {
        private int size = 1;
        private int color;

        public Builder(Context context) {
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerDecoration getDecoration() {
            return new DividerDecoration(size, color);
        }
    }
}
