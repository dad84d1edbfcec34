/*
 * Brings the guide panel back while the open animation runs. At start it restores the panel's
 * window to full width and wrap-content height, adding it if it is detached. At end it collapses
 * the bubble's window to 0x0 and restarts guide playback with the window's current permission.
 * Cancel only clears the animating flag.
 */
package app.permission.ui.view.item.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.WindowManager;

import app.battery.permission.StatsReporter;

public final class OpenAnimationListener extends AnimatorListenerAdapter {
    private final GuideWindow guideWindow;

    public OpenAnimationListener(GuideWindow guideWindow) {
        this.guideWindow = guideWindow;
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        guideWindow.setAnimating(true);

        // Undoes the 0x0 size set when the close animation ended; the panel must be on screen
        // before OpenUpdateListener scales it up.
        guideWindow.getCloseParams().width = WindowManager.LayoutParams.MATCH_PARENT;
        guideWindow.getCloseParams().height = WindowManager.LayoutParams.WRAP_CONTENT;

        try {
            if (null != guideWindow.getCloseView().getParent()) {
                guideWindow.getWindowManager().updateViewLayout(guideWindow.getCloseView(), guideWindow.getCloseParams());
            } else {
                guideWindow.getWindowManager().addView(guideWindow.getCloseView(), guideWindow.getCloseParams());
            }
        } catch (Exception e) {
            StatsReporter.logEvent("guide_window_error", "update-openView");
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        guideWindow.setAnimating(false);
        guideWindow.getOpenParams().width = 0;
        guideWindow.getOpenParams().height = 0;

        // The bubble is resized only while attached, since updating a view the window manager does
        // not hold throws.
        if (null != guideWindow.getOpenView().getParent()) {
            try {
                guideWindow.getWindowManager().updateViewLayout(guideWindow.getOpenView(), guideWindow.getOpenParams());
            } catch (Exception e) {
                StatsReporter.logEvent("guide_window_error", "update-openView");
            }
        }
        guideWindow.getGuideView().playGuide(guideWindow.getPermission());
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        guideWindow.setAnimating(false);
    }
}
