/*
 * Drives the close animation frame by frame: the animated value runs from 1 to 0, shrinking and
 * fading the guide panel while the bubble fades in by the complementary amount.
 */
package app.permission.ui.view.item.guide;

import android.animation.ValueAnimator;

public final class CloseUpdateListener implements ValueAnimator.AnimatorUpdateListener {


    private final GuideWindow guideWindow;

    public CloseUpdateListener(GuideWindow guideWindow) {
        this.guideWindow = guideWindow;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fractionAnim = (float) animation.getAnimatedValue();

        guideWindow.getGuideView().setScaleX(fractionAnim);
        guideWindow.getGuideView().setScaleY(fractionAnim);
        guideWindow.getGuideView().setAlpha(fractionAnim);

        // Before any open animation has run, the bubble keeps whatever alpha it has and is not
        // faded in.
        if (null != guideWindow.getOpenAnimator()) {
            guideWindow.getOpenView().setAlpha(1 - fractionAnim);
        }
    }
}
