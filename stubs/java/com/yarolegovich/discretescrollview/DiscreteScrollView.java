/*
 * Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served by Maven Central):
 * only the members the app calls. The library's transform package stands in the tree as app.ui.transform.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.transform.ViewTransformer;

/**
 * A RecyclerView whose item nearest the centre is the current one: listeners hear of it when a
 * scroll settles, and the transformer is applied to each child by its distance from the centre.
 */
public class DiscreteScrollView extends RecyclerView {
    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private ViewTransformer transformer;
    private int transitionTimeMillis = 150;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new DiscreteScrollLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyTransformer();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) notifyCurrentItem();
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        ((DiscreteScrollLayoutManager) getLayoutManager()).setOrientation(
                orientation == DSVOrientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }

    public void setItemTransitionTimeMillis(int millis) {
        transitionTimeMillis = millis;
    }

    public void setItemTransformer(ViewTransformer transformer) {
        this.transformer = transformer;
        applyTransformer();
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        listeners.add(listener);
    }

    /** Adapter position of the child nearest the centre, or -1 when there is none. */
    public int getCurrentItem() {
        View child = centreChild();
        return child == null ? NO_POSITION : getChildAdapterPosition(child);
    }

    private View centreChild() {
        View best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float d = Math.abs(fraction(child));
            if (d < bestDistance) {
                bestDistance = d;
                best = child;
            }
        }
        return best;
    }

    private float fraction(View child) {
        float centre = getWidth() / 2f;
        float childCentre = (child.getLeft() + child.getRight()) / 2f;
        return child.getWidth() == 0 ? 0f : Math.max(-1f, Math.min(1f, (childCentre - centre) / child.getWidth()));
    }

    private void applyTransformer() {
        if (transformer == null) return;
        for (int i = 0; i < getChildCount(); i++) transformer.transform(getChildAt(i), fraction(getChildAt(i)));
    }

    @SuppressWarnings("unchecked")
    private void notifyCurrentItem() {
        View child = centreChild();
        if (child == null) return;
        ViewHolder holder = getChildViewHolder(child);
        for (OnItemChangedListener listener : listeners) listener.onCurrentItemChanged(holder, holder.getAdapterPosition());
    }
}
