/*
 * Scales a view uniformly around pivots that default to its centre, shrinking it as fraction moves
 * away from 0.
 */
package app.ui.transform;

import android.view.View;

public class ScaleTransformer implements ViewTransformer {
    public static class Builder {
        public ScaleTransformer transformer = new ScaleTransformer();
        public float maxScale = 1f;

        public Builder setMinScale(float minScale) {
            transformer.minScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            // The range is fixed here from maxScale and the minScale set so far, so setMinScale
            // must come before build.
            transformer.scaleRange = maxScale - transformer.minScale;
            return transformer;
        }
    }

    public PivotHelper pivotX = PivotHelper.HorizontalPivot.CENTER.create();
    public PivotHelper pivotY = PivotHelper.VerticalPivot.CENTER.create();
    public float minScale = 0.8f;
    public float scaleRange = 0.2f;

    @Override public void transform(View v, float fraction) {
        pivotX.apply(v);
        pivotY.apply(v);
        // With the defaults 0.8 and 0.2, fraction 0 gives 1.0, ±0.5 gives 0.9 and ±1 gives 0.8.
        float scale = minScale + scaleRange * (1f - Math.abs(fraction));
        v.setScaleX(scale);
        v.setScaleY(scale);
    }
}
