/*
 * Mirrors the close frame update: as the value runs from 1 to 0, the guide panel grows from zero
 * scale and fades in while the bubble fades out; at 0.3 the panel sits at 70% and the bubble at
 * 30% alpha.
 */
package app.permission.ui.view.item.guide;

import android.animation.ValueAnimator;

public final class OpenUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final GuideWindow guideWindow;

    public OpenUpdateListener(GuideWindow guideWindow) {
        this.guideWindow = guideWindow;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fractionAnim = (float) animation.getAnimatedValue();

        guideWindow.getGuideView().setScaleX(1 - fractionAnim);
        guideWindow.getGuideView().setScaleY(1 - fractionAnim);
        guideWindow.getGuideView().setAlpha(1 - fractionAnim);
        guideWindow.getOpenView().setAlpha(fractionAnim);
    }
}
