/*
 * Shows a number that animates from its last shown value to a new target, formatting each frame
 * with a printf pattern. animateTo stores the pattern and runs a ValueAnimator whose updates call
 * setNumber, which formats into a builder shared by every instance and sets the text. Cancelling
 * on detach stops frames once the view leaves the window.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.Formatter;

import app.h5.viewmodel.FontCache;

import androidx.appcompat.widget.AppCompatTextView;

public class AnimatedNumberTextView extends AppCompatTextView {
    public ValueAnimator animator;
    public long duration = 1500;
    public float currentNumber;
    public String pattern;
    /**
     * Static, so all instances share it; setNumber clears it before each format.
     */
    public static final StringBuilder formatBuilder = new StringBuilder();
    public static final Formatter formatter = new Formatter(formatBuilder);

    public AnimatedNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context, "Turbo_big_text.ttf");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    public void setDuration(long duration){
        this.duration=duration;
    }

    public void setNumber(float f) {
        currentNumber = f;
        formatBuilder.setLength(0);
        // Relies on pattern being set, which animateTo does before any frame arrives.
        String txt = formatter.format(pattern, f).toString();
        if("%1$01.1f".equals(pattern)){//整数时不显示小数点
            // With one decimal, 12.0 formats as "12.0" and becomes "12", while 12.5 stays as is.
            txt = txt.replace(".0","");
        }
        setText(txt);
    }

    public void setFont(Context context, String fontname) {
        if (TextUtils.isEmpty(fontname)) return;
        final Typeface typeface = FontCache.getTypeface(context, fontname);
        if (typeface == null) return;
        setTypeface(typeface);
    }

    public void animateTo(float number, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            // Default prints a whole number, e.g. 7.6 as "8".
            this.pattern = "%1$01.0f";
        } else {
            this.pattern = pattern;
        }
        if (animator != null) animator.cancel();
        // Starts from currentNumber, so a new target continues from the value last shown rather
        // than from zero.
        animator = ValueAnimator.ofFloat(currentNumber, number);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setNumber((Float) animation.getAnimatedValue());
            }
        });
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

}
