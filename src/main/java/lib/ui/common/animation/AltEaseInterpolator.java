package lib.ui.common.animation;

import android.view.animation.PathInterpolator;

/** The CSS "ease-in-out" curve: a cubic Bezier timing curve. */
public class AltEaseInterpolator extends PathInterpolator {
    public AltEaseInterpolator() {
        super(0.42f, 0f, 0.58f, 1f);
    }
}
