/*
 * Draws a circular progress arc in a square view, stroked with a sweep gradient from a start to an
 * end colour. initAttributes reads the stroke width, colours and the angle where the arc begins;
 * setCurrent stores a percentage and redraws. startAnimation runs a linear ValueAnimator from 0 to
 * a target, pushing each new integer through setCurrent and on to an optional listener.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import trade.battery.matrices.ixdezo.R;

public class SplashCircleProgressView extends View {
    public int colorStart, colorEnd;
    public int current;
    /**
     * Last value passed on by the animator; starts at -1 so the first value 0 still counts as new.
     */
    public int drawnProgress;
    public int startLocation;

    public ValueAnimator animator;
    public OnAnimProgressListener onAnimProgressListener;

    public Paint paint;
    public float startAngle;
    public float strokeWidth;

    public SplashCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * dp to px
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 4 dp at density 2.75 is 11 + 0.5, cast to 11.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * get current progress
     */
    public int getCurrent() {
        return current;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Inset by half the stroke width so the stroke stays inside the view bounds.
        RectF oval = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);

        // integer arithmetic: the sweep moves in whole degrees
        float sweepAngle = current * 360 / 100;

        // Colour stops run from 0 to the swept fraction, so the whole start-to-end ramp spans only
        // the drawn arc; at current 37 the sweep is 13320 / 100 = 133 degrees and the end stop is
        // about 0.37.
        SweepGradient mSweepGradient = new SweepGradient(getWidth() / 2F, getHeight() / 2F, new int[]{colorStart, colorEnd}, new float[]{0f, sweepAngle / 360F});

        Matrix gradientMatrix = new Matrix();
        // Turns the gradient's origin by 264 degrees about the centre, moving where the colour
        // ramp begins relative to the arc.
        gradientMatrix.setRotate(264, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        mSweepGradient.setLocalMatrix(gradientMatrix);
        paint.setShader(mSweepGradient);

        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the smaller spec size for both sides whatever the spec mode, e.g. 300 by 200 gives
        // 200 by 200.
        int size = width >= height ? height : width;
        setMeasuredDimension(size, size);
    }

    /**
     * set current progress
     *
     * @param current progress
     */
    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    /**
     * set progress listener
     *
     * @param onAnimProgressListener progress listener
     */
    public void setOnAnimProgressListener(OnAnimProgressListener onAnimProgressListener) {
        this.onAnimProgressListener = onAnimProgressListener;
    }

    /**
     * set progressColorEnd
     *
     * @param progressColorEnd color end
     */
    public void setProgressColorEnd(int progressColorEnd) {
        colorEnd = progressColorEnd;
    }

    /**
     * set progressColorStart
     *
     * @param progressColorStart color start
     */
    public void setProgressColorStart(int progressColorStart) {
        colorStart = progressColorStart;
    }

    /**
     * @param totalProgress 要显示的progress
     * @param duration      時間
     */
    public void startAnimation(int totalProgress, int duration) {
        // Always counts up from 0, regardless of the progress currently shown.
        animator = ValueAnimator.ofInt(0, totalProgress);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                // Updates arrive per frame, so the same integer can repeat; this check hands each
                // value to setCurrent and the listener once in a row.
                if (drawnProgress != value) {
                    drawnProgress = value;
                    setCurrent(value);
                    if (onAnimProgressListener != null) {
                        onAnimProgressListener.onProgress(value);
                    }
                }
            }
        });
        animator.start();
    }

    /**
     * 初始化屬性
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SplashCircleProgressView);
        startLocation = typedArray.getInt(R.styleable.SplashCircleProgressView_splash_location_start, 1);
        strokeWidth = typedArray.getDimension(R.styleable.SplashCircleProgressView_splash_circle_progress_width, dpToPx(context, 4));

        colorStart = typedArray.getColor(R.styleable.SplashCircleProgressView_progress_color_start, colorStart);
        // Falls back to the resolved start colour, so setting only the start colour gives a
        // single-colour arc.
        colorEnd = typedArray.getColor(R.styleable.SplashCircleProgressView_progress_color_end, colorStart);


        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);


        // Maps locations onto Canvas angles, where 0 points right and positive turns clockwise: 1
        // left, 2 top, 3 right, 4 bottom; any other value leaves startAngle at 0.
        if (startLocation == 1) {
            startAngle = -180F;
        } else if (startLocation == 2) {
            startAngle = -90F;

        } else if (startLocation == 3) {
            startAngle = 0F;

        } else if (startLocation == 4) {
            startAngle = 90F;
        }
    }

    public SplashCircleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Set before initAttributes so white is the default when the attributes give no colour.
        colorStart = Color.WHITE;
        colorEnd = Color.WHITE;
        drawnProgress = -1;
        initAttributes(context, attrs);
    }

    //==============================================================================================
    // Inner classes and interfaces
    //==============================================================================================

    public interface OnAnimProgressListener {
        /**
         * Called with each new integer progress value from startAnimation.
         */
        void onProgress(int currentTime);
    }
}
