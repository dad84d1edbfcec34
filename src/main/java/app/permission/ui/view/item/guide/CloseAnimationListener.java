/*
 * Swaps the full guide panel for the small reopen bubble while the close animation runs. At start
 * it marks the shared GuideWindow as animating, builds the bubble view on first use, puts it on
 * screen at wrap-content size and stops the guide playback. At end it shrinks the panel's window
 * to 0x0 instead of removing it, so the open animation can later size it back up. Cancel only
 * clears the animating flag and leaves both windows as they are at that moment.
 */
package app.permission.ui.view.item.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tbu.lib.permission.ui.R;

import app.battery.permission.StatsReporter;
import app.permission.ui.guide.model.PermissionManager;
import app.base.net.SdkFacade;

public final class CloseAnimationListener extends AnimatorListenerAdapter {

    private final GuideWindow guideWindow;

    public CloseAnimationListener(GuideWindow guideWindow) {
        this.guideWindow = guideWindow;
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        // Set first so GuideWindow.onClick ignores taps until end or cancel clears the flag.
        guideWindow.setAnimating(true);

        // Inflated once; the background must be a GradientDrawable to take the tint, and clicks
        // route to GuideWindow.onClick to expand.
        if (null == guideWindow.getOpenView()) {
            guideWindow.setOpenView( LayoutInflater.from(SdkFacade.getContext())
                    .inflate(R.layout.permission_ui_open_view_layout, null));
            View ivGuideBg = guideWindow.getOpenView().findViewById(R.id.iv_guide_bg);
            GradientDrawable shape = (GradientDrawable) ivGuideBg.getBackground();
            shape.setColor(PermissionManager.getConfig().getMainColor());
            ivGuideBg.setBackground(shape);
            ivGuideBg.setOnClickListener(guideWindow);

            ImageView ivGuideBack = (ImageView) guideWindow.getOpenView().findViewById(R.id.iv_guide_icon);
            ivGuideBack.setImageResource(PermissionManager.getConfig().getOpenTipsIcon());
        }

        // Reset on every close because the open animation's end sets these to 0x0; without this
        // the shown bubble would stay at zero size.
        guideWindow.getOpenParams().width = WindowManager.LayoutParams.WRAP_CONTENT;
        guideWindow.getOpenParams().height = WindowManager.LayoutParams.WRAP_CONTENT;

        try {
            // A view the window manager already holds must be updated, not added again, since
            // adding an attached view throws.
            if (null != guideWindow.getOpenView().getParent()) {
                guideWindow.getWindowManager().updateViewLayout(guideWindow.getOpenView(), guideWindow.getOpenParams());
            } else {
                guideWindow.getWindowManager().addView(guideWindow.getOpenView(), guideWindow.getOpenParams());
            }
        } catch (Exception e) {
            // Failures are only logged, so the close still goes on and stopGuide below still runs.
            StatsReporter.logEvent("guide_window_error", "update-closeView");
        }

        guideWindow.getGuideView().stopGuide();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        guideWindow.setAnimating(false);

        // Zero size hides the panel but keeps it attached, so OpenAnimationListener can restore it
        // with updateViewLayout.
        guideWindow.getCloseParams().width = 0;
        guideWindow.getCloseParams().height = 0;
        try {
            guideWindow.getWindowManager().updateViewLayout(guideWindow.getCloseView(), guideWindow.getCloseParams());
        } catch (Exception e) {
            StatsReporter.logEvent("guide_window_error", "update-closeView");
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        guideWindow.setAnimating(false);
    }

}
