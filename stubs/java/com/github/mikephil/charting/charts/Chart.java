/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central):
 * only the members the app calls; charts are plain Views that hold their data and draw plain lines and bars.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Holds the data; a tap selects the entry nearest in x of the first data set. */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected IMarker mMarker;
    protected DataRenderer mRenderer;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;

    public Chart(Context context) { super(context); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }
    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public T getData() { return mData; }
    public void setData(T data) { mData = data; notifyDataSetChanged(); }
    public void notifyDataSetChanged() { invalidate(); }
    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public IMarker getMarker() { return mMarker; }
    public void setMarker(IMarker marker) { mMarker = marker; }
    public DataRenderer getRenderer() { return mRenderer; }
    public void setRenderer(DataRenderer renderer) { mRenderer = renderer; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }

    /** Value of the x pixel, for selection. */
    protected abstract float valueAt(float px);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || event.getAction() != MotionEvent.ACTION_UP) return mTouchEnabled;
        Object set = mData.getDataSetByIndex(0);
        Entry e = set instanceof DataSet ? ((DataSet<?>) set).getEntryForXValue(valueAt(event.getX()), 0f) : null;
        if (e == null) {
            if (mSelectionListener != null) mSelectionListener.onNothingSelected();
        } else {
            Highlight h = new Highlight(e.getX(), e.getY(), 0);
            if (mMarker != null) mMarker.refreshContent(e, h);
            if (mSelectionListener != null) mSelectionListener.onValueSelected(e, h);
        }
        return true;
    }
}
