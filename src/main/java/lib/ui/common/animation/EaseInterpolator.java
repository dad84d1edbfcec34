package lib.ui.common.animation;

import android.view.animation.PathInterpolator;

/** The CSS "ease" curve: a cubic Bezier timing curve. */
public class EaseInterpolator extends PathInterpolator {
    public EaseInterpolator() {
        super(0.25f, 0.1f, 0.25f, 1f);
    }
}
