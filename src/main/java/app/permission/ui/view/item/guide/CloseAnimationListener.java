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

/**
 * Collapses the guide: adds or resizes the open window at start, shrinks the close window to 0x0
 * at the end.
 */
public final class CloseAnimationListener extends AnimatorListenerAdapter {

    private final GuideWindow batteryInfo;

    public CloseAnimationListener(GuideWindow batteryInfo) {
        this.batteryInfo = batteryInfo;
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        batteryInfo.setAnimating(true);

        // Inflated once; the background must be a GradientDrawable to take the tint, and clicks
        // route to GuideWindow.onClick to expand.
        if (null == batteryInfo.getOpenView()) {
            batteryInfo.setOpenView( LayoutInflater.from(SdkFacade.getContext())
                    .inflate(R.layout.permission_ui_open_view_layout, null));
            View ivGuideBg = batteryInfo.getOpenView().findViewById(R.id.iv_guide_bg);
            GradientDrawable shape = (GradientDrawable) ivGuideBg.getBackground();
            shape.setColor(PermissionManager.getConfig().getMainColor());
            ivGuideBg.setBackground(shape);
            ivGuideBg.setOnClickListener(batteryInfo);

            ImageView ivGuideBack = (ImageView) batteryInfo.getOpenView().findViewById(R.id.iv_guide_icon);
            ivGuideBack.setImageResource(PermissionManager.getConfig().getOpenTipsIcon());
        }

        // The open animation's end leaves these at 0x0.
        batteryInfo.getOpenParams().width = WindowManager.LayoutParams.WRAP_CONTENT;
        batteryInfo.getOpenParams().height = WindowManager.LayoutParams.WRAP_CONTENT;

        try {
            // addView on an attached view throws, so an attached one is only resized.
            if (null != batteryInfo.getOpenView().getParent()) {
                batteryInfo.getWindowManager().updateViewLayout(batteryInfo.getOpenView(), batteryInfo.getOpenParams());
            } else {
                batteryInfo.getWindowManager().addView(batteryInfo.getOpenView(), batteryInfo.getOpenParams());
            }
        } catch (Exception e) {
            StatsReporter.logEvent("guide_window_error", "update-closeView");
        }

        batteryInfo.getGuideView().stopGuide();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        batteryInfo.setAnimating(false);

        // Hidden without removal, so the open animation can restore it by resizing.
        batteryInfo.getCloseParams().width = 0;
        batteryInfo.getCloseParams().height = 0;
        try {
            batteryInfo.getWindowManager().updateViewLayout(batteryInfo.getCloseView(), batteryInfo.getCloseParams());
        } catch (Exception e) {
            StatsReporter.logEvent("guide_window_error", "update-closeView");
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        batteryInfo.setAnimating(false);
    }

}
