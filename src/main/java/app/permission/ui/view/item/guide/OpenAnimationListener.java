package app.permission.ui.view.item.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.WindowManager;

import app.battery.permission.StatsReporter;

/**
 * Expands the guide: restores the close window at start, then shrinks the open window to 0x0 and
 * replays the guide at the end.
 */
public final class OpenAnimationListener extends AnimatorListenerAdapter {
    private final GuideWindow batteryInfo;

    public OpenAnimationListener(GuideWindow batteryInfo) {
        this.batteryInfo = batteryInfo;
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        batteryInfo.setAnimating(true);

        // Undoes the 0x0 size left by the close animation; closeView must already be set.
        batteryInfo.getCloseParams().width = WindowManager.LayoutParams.MATCH_PARENT;
        batteryInfo.getCloseParams().height = WindowManager.LayoutParams.WRAP_CONTENT;

        try {
            if (null != batteryInfo.getCloseView().getParent()) {
                batteryInfo.getWindowManager().updateViewLayout(batteryInfo.getCloseView(), batteryInfo.getCloseParams());
            } else {
                batteryInfo.getWindowManager().addView(batteryInfo.getCloseView(), batteryInfo.getCloseParams());
            }
        } catch (Exception e) {
            StatsReporter.logEvent("guide_window_error", "update-openView");
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        batteryInfo.setAnimating(false);
        batteryInfo.getOpenParams().width = 0;
        batteryInfo.getOpenParams().height = 0;

        // Resizing a view not attached to the window manager throws, so only an attached one is
        // shrunk.
        if (null != batteryInfo.getOpenView().getParent()) {
            try {
                batteryInfo.getWindowManager().updateViewLayout(batteryInfo.getOpenView(), batteryInfo.getOpenParams());
            } catch (Exception e) {
                StatsReporter.logEvent("guide_window_error", "update-openView");
            }
        }
        batteryInfo.getGuideView().playGuide(batteryInfo.getPermission());
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        batteryInfo.setAnimating(false);
    }
}
