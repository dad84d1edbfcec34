/*
 * Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served by Maven Central):
 * only the members the app calls. The library's transform package stands in the tree as app.ui.transform.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A linear layout manager that jumps straight to a position. */
public class DiscreteScrollLayoutManager extends LinearLayoutManager {
    public interface InitialPositionProvider {
        int getInitialPosition();
    }

    /** An adapter that shifts the positions it reports (an endless wrapper). */
    public interface ScrollOffsetProvider {
        int getPositionOffset();
    }

    public DiscreteScrollLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void jumpToPosition(int position) {
        scrollToPosition(position);
    }
}
