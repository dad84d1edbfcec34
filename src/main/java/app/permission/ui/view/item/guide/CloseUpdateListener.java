package app.permission.ui.view.item.guide;

import android.animation.ValueAnimator;

public final class CloseUpdateListener implements ValueAnimator.AnimatorUpdateListener {


    private final GuideWindow batteryInfo;

    public CloseUpdateListener(GuideWindow batteryInfo) {
        this.batteryInfo = batteryInfo;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Value runs 1 to 0: at 0.25 the guide is at 25% scale and opacity, the open view at alpha
        // 0.75.
        float fractionAnim = (float) animation.getAnimatedValue();

        batteryInfo.getGuideView().setScaleX(fractionAnim);
        batteryInfo.getGuideView().setScaleY(fractionAnim);
        batteryInfo.getGuideView().setAlpha(fractionAnim);

        if (null != batteryInfo.getOpenAnimator()) {
            batteryInfo.getOpenView().setAlpha(1 - fractionAnim);
        }
    }
}
