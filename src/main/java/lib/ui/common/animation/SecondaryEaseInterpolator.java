package lib.ui.common.animation;

import android.view.animation.PathInterpolator;

/** The CSS "ease-out" curve: a cubic Bezier timing curve. */
public class SecondaryEaseInterpolator extends PathInterpolator {
    public SecondaryEaseInterpolator() {
        super(0f, 0f, 0.58f, 1f);
    }
}
