/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central):
 * only the members the app calls; charts are plain Views that hold their data and draw plain lines and bars.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.Transformer;

/** Draws the data between the left axis minimum and maximum. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final Transformer mTransformer = new Transformer(mViewPortHandler);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean mDragEnabled = true;

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public boolean isDragEnabled() { return mDragEnabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) {}
    public void setPinchZoom(boolean enabled) {}
    public void setDrawGridBackground(boolean enabled) {}
    public void setMaxHighlightDistance(float distance) {}
    public Transformer getTransformer(YAxis.AxisDependency axis) { return mTransformer; }
    public boolean isInverted(YAxis.AxisDependency axis) { return false; }

    /** Sets the transformer x range for the current data. */
    protected abstract void prepareXRange();

    protected abstract void drawData(Canvas canvas);

    @Override
    protected float valueAt(float px) {
        prepareXRange();
        float w = mViewPortHandler.content.width();
        return w <= 0 ? 0f : mTransformer.xMin + (px - mViewPortHandler.content.left) / w * (mTransformer.xMax - mTransformer.xMin);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.content.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        mTransformer.yMin = mAxisLeft.getAxisMinimum();
        mTransformer.yMax = Math.max(mAxisLeft.getAxisMaximum(), mTransformer.yMin + 1f);
        prepareXRange();
        drawData(canvas);
    }
}
