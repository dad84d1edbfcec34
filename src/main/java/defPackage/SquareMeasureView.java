/*
 * Measures width normally but forces the height to the screen width, so a full-width view comes
 * out square.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.util3.ScreenUtils;

public class SquareMeasureView extends View {
    public SquareMeasureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the height spec entirely.
        setMeasuredDimension(getMeasuredWidth(), ScreenUtils.getScreenWidth(getContext()));
    }
}
