/*
 * A small stand-in for the QMUI library's empty/loading view (com.qmuiteam:qmui is not served),
 * written from its callers: a spinner with a title, a detail line and a button, shown over the
 * page while it loads.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUIEmptyView extends LinearLayout {
    private final ProgressBar loadingView;
    private final TextView titleView;
    private final TextView detailView;
    private final Button button;

    public QMUIEmptyView(Context context) {
        this(context, null);
    }

    public QMUIEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        loadingView = new ProgressBar(context);
        titleView = new TextView(context);
        detailView = new TextView(context);
        button = new Button(context);
        addView(loadingView);
        addView(titleView);
        addView(detailView);
        addView(button);
        hide();
    }

    /** Shows the view; a null text or click listener leaves that part hidden. */
    public void show(boolean loading, String title, String detail, String buttonText, View.OnClickListener onButtonClick) {
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        setText(titleView, title);
        setText(detailView, detail);
        setText(button, buttonText);
        button.setOnClickListener(onButtonClick);
        if (onButtonClick == null) {
            button.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null ? GONE : VISIBLE);
    }
}
