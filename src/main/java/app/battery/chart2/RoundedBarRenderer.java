/*
 * Bar chart renderer that draws each bar, its optional border and its highlight as a path with
 * rounded top corners and square bottom corners, and bar shadows as fully rounded rectangles. Both
 * drawDataSet and drawHighlighted turn pixel rectangles into shapes through createRoundedPath. The
 * corner size comes from the radius field, which stays 0 until setRadius is called. drawDataSet
 * keeps the base class's order: shadows first, then each bar's fill, then its border on top.
 */
package app.battery.chart2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RoundedBarRenderer extends BarChartRenderer {
    /**
     * Corner radius in pixels, used for the shadow corners and passed to createRoundedPath as both
     * radii; 0 gives square corners.
     */
    public int radius;

    //阴影矩形
    public final RectF barRect = new RectF();

    public RoundedBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    // Draw圆角
    @Override
    public void drawDataSet(Canvas canvas, IBarDataSet provider, int i) {

        // Maps values on the data set's axis to pixels; used for both shadows and bars.
        Transformer trans = mChart.getTransformer( provider.getAxisDependency());
        mBarBorderPaint.setColor(provider.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(provider.getBarBorderWidth()));
        mShadowPaint.setColor(provider.getBarShadowColor());
        final boolean drawBorder = provider.getBarBorderWidth() > 0.f;

        final float phaseX = mAnimator.getPhaseX();
        final float phaseY = mAnimator.getPhaseY();

        // draw the bar shadow before the values
        if (mChart.isDrawBarShadowEnabled()) {

            mShadowPaint.setColor(provider.getBarShadowColor());

            final float barWidth = mChart.getBarData().getBarWidth();
            final float barWidthHalf = barWidth / 2.0f;
            float x;

            // Ceil rounds a partly shown bar up, so 7 entries at phaseX 0.5
            // give 4 shadows.
            for (int j = 0, count = (int) Math.min(Math.ceil(provider.getEntryCount() * phaseX), provider.getEntryCount()); j < count; j++) {
                BarEntry e = provider.getEntryForIndex(j);

                x = e.getX();

                // Only the x edges come from data; top and bottom are overwritten after the bounds
                // checks with the content edges, so only the x mapping matters here.
                barRect.left = x - barWidthHalf;
                barRect.right = x + barWidthHalf;

                trans.rectValueToPixel(barRect);

                // Bars left of the visible area are skipped, and the first bar past the right edge
                // ends the loop, which relies on entries being in ascending x.
                if (!mViewPortHandler.isInBoundsLeft(barRect.right))
                    continue;

                if (!mViewPortHandler.isInBoundsRight(barRect.left))
                    break;

                barRect.top = mViewPortHandler.contentTop();
                barRect.bottom = mViewPortHandler.contentBottom();

                // The shadow spans the full content height with all four corners rounded.
                canvas.drawRoundRect(barRect,radius,radius,mShadowPaint);
            }
        }

        // Uses the base class's buffer for this data set. feed writes four floats per bar (left,
        // top, right, bottom) scaled by the animation phases, then pointValuesToPixel converts
        // them to pixels in place.
        final BarBuffer buffer = mBarBuffers[i];
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(i);
        buffer.setInverted(mChart.isInverted(provider.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());

        buffer.feed(provider);

        trans.pointValuesToPixel(buffer.buffer);

        // A single-color set gets its paint color once, not once per bar.
        final boolean isSingleColor = provider.getColors().size() == 1;

        if (isSingleColor) {
            mRenderPaint.setColor(provider.getColor());
        }

        // Each step of 4 covers one bar; j / 4 is the bar index, so j = 8 is the third bar and
        // takes color index 2.
        for (int j = 0; j < buffer.size(); j += 4) {

            // Visibility is tested on the right edge for the left bound and on the left edge for
            // the right bound, so a partly visible bar is still drawn.
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                continue;

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                break;

            if (!isSingleColor) {
                // Set the color for the currently drawn value.
                mRenderPaint.setColor(provider.getColor(j / 4));
            }

            // Only the rect's two top corners are rounded, so the bar stays flat where it meets
            // the baseline.
            RectF f=new RectF(buffer.buffer[j],
                          buffer.buffer[j + 1],
                          buffer.buffer[j + 2],
                          buffer.buffer[j + 3]);
            canvas.drawPath(createRoundedPath(f, radius, radius, true, true, false, false),mRenderPaint);

            if (drawBorder) {
                // The border uses the same rounded shape and is drawn after the fill, so the
                // stroke lies on top.
                f=new RectF(buffer.buffer[j],
                        buffer.buffer[j + 1],
                        buffer.buffer[j + 2],
                        buffer.buffer[j + 3]);
                canvas.drawPath(createRoundedPath(f, radius, radius, true, true, false, false),mBarBorderPaint);
            }
        }
    }

    // 按各角是否圆角构造矩形路径
    public final Path createRoundedPath(RectF rect,
                                 float topLeftCornerRadius,
                                 float topRightCornerRadius,
                                 boolean roundedTopLeft,
                                 boolean roundedTopRight,
                                 boolean roundedBottomRight,
                                 boolean roundedBottomLeft) {

        float top = rect.top;
        float left = rect.left;
        float right = rect.right;
        float bottom = rect.bottom;

        Path path = new Path();

        // Negative radii are treated as 0.
        if(topLeftCornerRadius<0){
            topLeftCornerRadius=0;
        }
        if(topRightCornerRadius<0){
            topRightCornerRadius=0;
        }

        float width = right - left;
        float height = bottom - top;

        // topLeftCornerRadius serves as the horizontal radius of every corner and
        // topRightCornerRadius as the vertical one, each clamped to half the matching side. A
        // 20x100 px bar with radius 30 gets 10 across and 30 down.
        if (topLeftCornerRadius > width / 2){
            topLeftCornerRadius = width / 2;
        }
        if (topRightCornerRadius > height / 2){
            topRightCornerRadius = height / 2;
        }

        // Straight lengths left between corners; in that example the top edge is 0 and each side
        // is 40.
        float widthMinusCorners = (width - (2 * topLeftCornerRadius));
        float heightMinusCorners = (height - (2 * topRightCornerRadius));

        // Starts just below the top-right corner and goes top-right, top edge, top-left, left
        // side, bottom-left, bottom edge, bottom-right, right side.
        path.moveTo(right, top + topRightCornerRadius);

        if (roundedTopRight)
        {
            // Quadratic curve with its control point on the exact corner; the square branch
            // reaches the same end point with two lines, so each later relative move lands
            // correctly either way.
            path.rQuadTo(0, -topRightCornerRadius, -topLeftCornerRadius, -topRightCornerRadius);
        }
        else
        {
            path.rLineTo(0, -topRightCornerRadius);
            path.rLineTo(-topLeftCornerRadius, 0);
        }

        path.rLineTo(-widthMinusCorners, 0);
        if (roundedTopLeft)
        {
            path.rQuadTo(-topLeftCornerRadius, 0, -topLeftCornerRadius, topRightCornerRadius);
        }
        else
        {
            path.rLineTo(-topLeftCornerRadius, 0);
            path.rLineTo(0, topRightCornerRadius);
        }

        path.rLineTo(0, heightMinusCorners);

        if (roundedBottomLeft)
        {
            path.rQuadTo(0, topRightCornerRadius, topLeftCornerRadius, topRightCornerRadius);
        }
        else
        {
            path.rLineTo(0, topRightCornerRadius);
            path.rLineTo(topLeftCornerRadius, 0);
        }

        path.rLineTo(widthMinusCorners, 0);
        if (roundedBottomRight)
        {
            path.rQuadTo(topLeftCornerRadius, 0, topLeftCornerRadius, -topRightCornerRadius);
        }
        else
        {
            path.rLineTo(topLeftCornerRadius, 0);
            path.rLineTo(0, -topRightCornerRadius);
        }

        // Returns to the start point before the path is closed.
        path.rLineTo(0, -heightMinusCorners);

        path.close();
        return path;
    }

    /**
     * Only assigns the field; both draw methods read it on their next call.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    // 高亮的柱子同样绘制为圆角
    @Override
    public void drawHighlighted(Canvas canvas, Highlight[] indices) {
        BarData barData = mChart.getBarData();

        for (Highlight high : indices) {
            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());

            // Highlights whose index has no data set, or whose set has highlighting off, are
            // skipped.
            if (set != null && set.isHighlightEnabled()) {
                BarEntry e = set.getEntryForXValue(high.getX(), high.getY());

                if (isInBoundsX(e, set)) {
                    Transformer trans = mChart.getTransformer(set.getAxisDependency());

                    mHighlightPaint.setColor(set.getHighLightColor());
                    mHighlightPaint.setAlpha(set.getHighLightAlpha());

                    float y2;
                    float y1;

                    // For a stacked entry in full-bar mode, the span runs from the positive sum
                    // down to minus the negative sum: stack [5, -2, 3] spans 8 to -2. Otherwise
                    // only the touched segment's range is used.
                    if (high.getStackIndex() >= 0 && e.isStacked()) {
                        if (mChart.isHighlightFullBarEnabled()) {
                            y1 = e.getPositiveSum();
                            y2 = -e.getNegativeSum();
                        } else {
                            Range range = e.getRanges()[high.getStackIndex()];
                            y1 = range.from;
                            y2 = range.to;
                        }
                    } else {
                        // A plain bar is highlighted from its value down to the zero baseline.
                        y1 = e.getY();
                        y2 = 0.0f;
                    }

                    // Fills mBarRect in pixels, with half the bar width on each side of the
                    // entry's x.
                    prepareBarHighlight(e.getX(), y1, y2, barData.getBarWidth() / 2.0f, trans);

                    // Stores where the bar was drawn on the highlight, for later use such as
                    // placing the marker.
                    setHighlightDrawPos(high, mBarRect);

                    RectF f = new RectF(mBarRect.left, mBarRect.top, mBarRect.right, mBarRect.bottom);
                    // Same top-rounded shape as the bars, so the translucent highlight covers the
                    // bar exactly.
                    canvas.drawPath(createRoundedPath(f, radius, radius, true, true, false, false), mHighlightPaint);
                }
            }
        }
    }
}
