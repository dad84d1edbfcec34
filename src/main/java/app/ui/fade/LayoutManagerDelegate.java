/*
 * Forwards child management, measurement and layout calls to a wrapped RecyclerView.LayoutManager,
 * so layout code can drive it through one object. The measuring helpers add the child's margins to
 * its decorated size. getViewForPosition returns a view that is already added and measured, so it
 * is ready for layoutChild. The removal methods differ: some recycle the views, some only remove
 * them, and scrapAttachedViews only detaches them into scrap for reuse in the next layout pass.
 */
package app.ui.fade;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerDelegate {
    /**
     * Must be non-null, since every method except recycleView dereferences it.
     */
    public RecyclerView.LayoutManager layoutManager;
    
    public LayoutManagerDelegate(RecyclerView.LayoutManager layoutManager){
        this.layoutManager = layoutManager;
    }

    public int getItemCount() {
        return layoutManager.getItemCount();
    }

    public void scrapAttachedViews(RecyclerView.Recycler recycler) {
        layoutManager.detachAndScrapAttachedViews(recycler);
    }
    
    public int getChildCount() {
        return layoutManager.getChildCount();
    }
    
    /**
     * Removes every child without recycling it, unlike detachAndScrap, which recycles them.
     */
    public void detachAll() {
        layoutManager.removeAllViews();
    }
    
    public void detachAndScrap( RecyclerView.Recycler recycler) {
        layoutManager.removeAndRecycleAllViews(recycler);
    }

    public int getDecoratedMeasurementVertical(View child) {
        // The cast needs MarginLayoutParams; RecyclerView.LayoutParams extends it, and any other
        // params type throws ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        // Example: a decorated height of 100 with top margin 8 and bottom margin 4 gives 112.
        return layoutManager.getDecoratedMeasuredHeight(child) +
            params.topMargin + params.bottomMargin;
    }
    
    public void layoutChild(View view, int left, int top, int right, int bottom) {
        layoutManager.layoutDecoratedWithMargins(view, left, top, right, bottom);
    }

    public void onLayoutCompleted(RecyclerView.State state) {
        layoutManager.onLayoutCompleted(state);
    }
    public void addView(View child) {
        layoutManager.addView(child);
    }
    
    public void offsetChildren(int amount) {
        layoutManager.offsetChildrenVertical(amount);
    }
    
    public void removeViewAt(int index) {
        layoutManager.removeViewAt(index);
    }
    
    public int getHeight() {
        return layoutManager.getHeight();
    }
    
    public int getDecoratedMeasurementHorizontal(View child) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return layoutManager.getDecoratedMeasuredWidth(child) +
            params.leftMargin + params.rightMargin;
    }
    
    public void requestLayout() {
        layoutManager.requestLayout();
    }

    public int getWidth() {
        return layoutManager.getWidth();
    }

    public View getViewForPosition(int position,  RecyclerView.Recycler recycler) {
        View view= recycler.getViewForPosition(position);
        layoutManager.addView(view);
        // Passing zero used space on both axes measures the child against the full size the layout
        // manager offers.
        layoutManager.measureChildWithMargins(view, 0, 0);
        return view;
    }
    
    public void removeAndRecycleView(View child,  RecyclerView.Recycler recycler) {
        layoutManager.removeAndRecycleView(child, recycler);
    }

    public void recycleView(View view,  RecyclerView.Recycler recycler) {
        // Hands the view straight to the recycler without removing it from the layout manager
        // first, unlike removeAndRecycleView.
        recycler.recycleView(view);
    }
    
    public View getChildAt(int index) {
        return layoutManager.getChildAt(index);
    }

    public void removeView(View view) {
        layoutManager.removeView(view);
    }

    public int indexOfChild(View view) {
        // Searches by identity in child order and returns -1 when the view is not a current child.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            if (layoutManager.getChildAt(i) == view) {
                return i;
            }
        }
        return -1;
    }
    
    
}
