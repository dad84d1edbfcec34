/*
 * Draws a filled rounded rectangle with a small triangle pointing up from its top edge, all in one
 * colour. onMeasure stores the chosen size in the width and height fields, and onDraw reads them
 * to size the rectangle.
 */
package defPackage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import trade.battery.matrices.batteryprotection.R;

public class ChargeIndicatorView extends View {
    /**
     * Pixel size chosen in onMeasure and read by onDraw.
     */
    public int width, height;
    public Paint paint;

    public ChargeIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The top starts 20 px down, leaving room for the triangle, whose base lies on y = 20.
        RectF rectF = new RectF(0, 20, width, height);

        canvas.drawRoundRect(rectF, 20, 20, paint);

        Path path = new Path();

        // The apex sits at a fixed x of 155 whatever the width; the base then spans x 130 to 180,
        // near the middle of the 300 px default width.
        int x = 155;
        int y = 0;

        path.moveTo(x, y);
        path.lineTo(x - 25, y + 20);
        path.lineTo(x + 25, y + 20);
        path.close();

        canvas.drawPath(path, paint);
        canvas.save();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mWidth = getMeasuredWidth();
        int mHeight = getMeasuredHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Falls back to 300 x 400 for wrap_content, and to a height of 400 in UNSPECIFIED mode.
        // In UNSPECIFIED mode the width keeps its previous value, which starts at 0.
        if (widthMode == MeasureSpec.AT_MOST) {
            width = 300;
        } else if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }

        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            height = 400;
        } else if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        // Reports the stored fields instead of the size computed by super.onMeasure.
        setMeasuredDimension(width, height);
    }

    public final void initPaint() {
        // Created once in the constructor and shared by the rectangle and the triangle on every
        // draw.
        paint = new Paint();
        paint.setAntiAlias(true);    // Enable anti-aliasing
        paint.setDither(true);      // Enable dithering
        paint.setStyle(Paint.Style.FILL_AND_STROKE);     // Fill and stroke drawn shapes
        paint.setColor(getResources().getColor(R.color.cm_main_color_313131));
    }
}
