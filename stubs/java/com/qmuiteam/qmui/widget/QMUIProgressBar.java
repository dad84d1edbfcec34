/*
 * Stand-in for the QMUI library's progress bar (com.qmuiteam:qmui is not served): a horizontal
 * android.widget.ProgressBar with the members the app calls.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class QMUIProgressBar extends ProgressBar {
    public static final int TYPE_RECT = 0;
    public static final int TYPE_CIRCLE = 1;
    public static final int TYPE_ROUND_RECT = 2;
    private int type = TYPE_RECT;

    public QMUIProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setMaxValue(int maxValue) {
        setMax(maxValue);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
