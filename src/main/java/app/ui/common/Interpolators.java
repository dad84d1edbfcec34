/*
 * Creates the shared animation easing curves once, when the class is first loaded, and exposes
 * three of them as constants for animations to reuse.
 */
package app.ui.common;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import lib.ui.common.animation.AltEaseInterpolator;
import lib.ui.common.animation.EaseInterpolator;
import lib.ui.common.animation.SecondaryEaseInterpolator;

public class Interpolators {

    public static final Interpolator ease;
    public static final Interpolator slot01;
    public static final Interpolator easeOutQuint;

    static {
        new LinearInterpolator();
        new AltEaseInterpolator();
        ease = new EaseInterpolator();
        slot01 = new SecondaryEaseInterpolator();
        new DecelerateInterpolator();
        new AccelerateInterpolator();
        new AccelerateDecelerateInterpolator();

        // Ease-out quintic computes (t-1)^5 + 1. It maps 0 to 0, 1 to 1 and 0.5 to 1 - 0.03125 =
        // 0.96875, so most of the motion happens early.
        easeOutQuint = new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                t -= 1f;
                return t * t * t * t * t + 1;
            }
        };
    }
}
