/*
 * A small stand-in for the QMUI library's top bar (com.qmuiteam:qmui is not served), written from
 * its callers: a bar with a title and a back button on the left. AboutActivity and Tracker call
 * setTitle and addLeftBackImageButton under the renamed names फइ and ल़बट.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class QMUITopBar extends RelativeLayout {
    private static final int HEIGHT_DP = 56;
    private static final int SIDE_DP = 48;
    private TextView titleView;
    private QMUIAlphaImageButton backButton;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(HEIGHT_DP));
    }

    /** Shows the title in the bar's middle and returns its view for styling. */
    public TextView setTitle(String title) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setSingleLine(true);
            titleView.setGravity(Gravity.CENTER);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(CENTER_HORIZONTAL);
            params.leftMargin = dp(SIDE_DP);
            params.rightMargin = dp(SIDE_DP);
            addView(titleView, params);
        }
        titleView.setText(title);
        return titleView;
    }

    public TextView फइ(String title) {
        return setTitle(title);
    }

    /** Gravity of the title within the bar, for example Gravity.CENTER_VERTICAL. */
    public void setTitleGravity(int gravity) {
        if (titleView != null) {
            titleView.setGravity(gravity);
        }
    }

    /** Adds the back button at the bar's left and returns it; the caller sets its icon and click. */
    public QMUIAlphaImageButton addLeftBackImageButton() {
        if (backButton == null) {
            backButton = new QMUIAlphaImageButton(getContext());
            backButton.setBackground(null);
            LayoutParams params = new LayoutParams(dp(SIDE_DP), ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(ALIGN_PARENT_LEFT);
            params.addRule(CENTER_VERTICAL);
            addView(backButton, params);
        }
        return backButton;
    }

    public QMUIAlphaImageButton ल़बट() {
        return addLeftBackImageButton();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
