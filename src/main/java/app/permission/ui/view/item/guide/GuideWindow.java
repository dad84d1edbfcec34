/*
 * Manages two overlay windows and switches between them: the full guide panel (closeView, holding
 * the GuideView and a close button) and a small bubble (openView) that reopens it. A click on
 * either builds a 300 ms animator on first use and starts it. The animator's update and lifecycle
 * listeners in this package read and write this object's views, layout params and animating flag,
 * and that flag blocks overlapping runs. Both windows share one set of window settings pinned to
 * the bottom-right corner. Each is hidden by resizing it to 0x0, and release removes both.
 */
package app.permission.ui.view.item.guide;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.tbu.lib.permission.ui.R;
import com.tbu.lib.permission.ui.internal.view.GuideView;

import app.battery.permission.PhoneUtils;
import app.permission.ui.guide.model.Permission;

public final class GuideWindow implements View.OnClickListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Layout params for the guide panel window; not final because release nulls it.
     */
    public WindowManager.LayoutParams closeParams;
    public final WindowManager.LayoutParams openParams;

    public WindowManager windowManager;
    public View openView;
    public View closeView;
    public GuideView guideView;

    /**
     * Set by the animation listeners at start and cleared at end or cancel; onClick drops taps
     * while it is true.
     */
    public boolean animating;

    public ValueAnimator closeAnimator;
    public ValueAnimator openAnimator;

    /**
     * Bound to the main looper whatever thread builds this object, so its message handling touches
     * views on the UI thread.
     */
    public final Handler handler = new Call();

    public GuideWindow() {
        closeParams = new WindowManager.LayoutParams();
        openParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) app.base.net.SdkFacade.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // Overlay window type depends on the API level and the device ROM
        int sdkInt = Build.VERSION.SDK_INT;
        // API 26 and up uses TYPE_APPLICATION_OVERLAY; below API 25, except API 24 on a vendor
        // ROM, a legacy or vendor ROM on KitKat or later uses TYPE_TOAST; all other cases use
        // TYPE_SYSTEM_ALERT. For example, API 23 on a legacy ROM gets TYPE_TOAST and API 24 on a
        // vendor ROM gets TYPE_SYSTEM_ALERT.
        closeParams.type = sdkInt >= Build.VERSION_CODES.O ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : sdkInt < Build.VERSION_CODES.N_MR1
                && (sdkInt != Build.VERSION_CODES.N || !PhoneUtils.isVendorRom())
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (PhoneUtils.isLegacyRom() || PhoneUtils.isVendorRom()) ?
                WindowManager.LayoutParams.TYPE_TOAST :
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        closeParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable and not touch-modal, so touches outside the overlay reach whatever lies
        // beneath and the window never takes key input.
        closeParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        closeParams.gravity = Gravity.END | Gravity.BOTTOM;
        closeParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        closeParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        closeParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Copies type, format, flags and gravity so the bubble sits in the same corner; only the
        // size differs.
        openParams.copyFrom(closeParams);
        openParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        openParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

    }

    /**
     * Call once at the end of use. The animators are cancelled before views are removed and fields
     * nulled, because cancel on a running animator delivers onAnimationCancel and then
     * onAnimationEnd to the listeners, and the close end callback still reads closeParams and the
     * window manager.
     */
    public final void release() {
        if (null != guideView) {
            guideView.stopGuide();
        }

        if (closeAnimator != null) {
            closeAnimator.cancel();
        }

        if (openAnimator != null) {
            openAnimator.cancel();
        }

        // Only attached views are removed, since removing a view the window manager does not hold
        // throws.
        if (null != closeView && null != closeView.getParent()) {
            windowManager.removeViewImmediate(closeView);
        }

        if (null != openView && null != openView.getParent()) {
            windowManager.removeViewImmediate(openView);
        }

        if (null != handler) {
            // A null token clears every pending message, including queued 1001 restore messages
            // that would touch views after teardown.
            handler.removeCallbacksAndMessages(null);
        }

        if (null != closeView) {
            // Drops the click listener so the detached view no longer points back to this object.
            closeView.findViewById(R.id.iv_close).setOnClickListener(null);
            ((GuideView) closeView.findViewById(R.id.gv_guide_layout)).recycle();
            closeView = null;
        }

        if (null != openView) {
            openView = null;
        }

        permission = null;
        closeParams = null;
        windowManager = null;
    }

    /**
     * Needs closeView set and this object registered on its tree observer. It waits for a layout
     * pass because the panel's width and height are zero until measured, then unregisters itself
     * so it runs once. The pivot sits one guide offset in from the bottom-right, so scaling
     * shrinks the panel toward the corner where the bubble sits.
     */
    @Override
    public void onGlobalLayout() {
        View centerView = closeView.findViewById(R.id.gv_guide_layout);
        centerView.setPivotX(centerView.getWidth() - getGuideOffset());
        centerView.setPivotY(centerView.getHeight() - getGuideOffset());
        ViewTreeObserver observer = closeView.getViewTreeObserver();
        if (null != observer) {
            observer.removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps during either animation are ignored, so close and open never overlap.
        if (animating) return;

        if (v.getId() == R.id.iv_close) {
            if (null == closeAnimator) {
                // The value goes from 1 to 0; the update listeners turn it into scale and alpha
                // for both views.
                closeAnimator = ObjectAnimator.ofFloat(1, 0);
                closeAnimator.setDuration(300);
                closeAnimator.setInterpolator(new LinearInterpolator());
                closeAnimator.addUpdateListener(new CloseUpdateListener(this));
                closeAnimator.addListener(new CloseAnimationListener(this));
            }
            // The same animator is reused, and each start replays it from 1.
            closeAnimator.start();
        } else if (v.getId() == R.id.iv_guide_bg) {
            if (null == (openAnimator)) {
                // Same 1-to-0 range as the close animator; OpenUpdateListener inverts it so the
                // panel grows back.
                openAnimator = ObjectAnimator.ofFloat(1, 0);
                openAnimator.setDuration(300);
                openAnimator.setInterpolator(new LinearInterpolator());
                openAnimator.addUpdateListener(new OpenUpdateListener(this));
                openAnimator.addListener(new OpenAnimationListener(this));
            }
            openAnimator.start();
        }
    }

    public static final class Call extends Handler {
        public Call() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Restores the scale and alpha of the view sent in the message
            if(msg.what == 1001){
                // Any other what value, or an obj that is not a View, is ignored.
                Object object = msg.obj;
                if (object instanceof View) {
                    View view = (View) object;
                    view.setScaleX(1);
                    view.setScaleY(1);
                    view.setAlpha(1);
                }
            }

        }
    }

    /**
     * Handed to GuideView.playGuide when the open animation ends; release clears it.
     */
    public Permission permission;
    public static int getGuideOffset() {
        // Converts 22.5 dp to pixels, rounding half up: density 2.0 gives 45.5, cut to 45, and
        // density 3.0 gives 68.
        return (int) (22.5F * app.base.net.SdkFacade.getContext()
                .getResources().getDisplayMetrics().density + 0.5F);
    }

    void setAnimating(boolean animating) {
        this.animating = animating;
    }

    View getOpenView() {
        return openView;
    }

    void setOpenView(View openView) {
        this.openView = openView;
    }

    View getCloseView() {
        return closeView;
    }

    WindowManager.LayoutParams getOpenParams() {
        return openParams;
    }

    WindowManager.LayoutParams getCloseParams() {
        return closeParams;
    }

    WindowManager getWindowManager() {
        return windowManager;
    }

    GuideView getGuideView() {
        return guideView;
    }

    ValueAnimator getOpenAnimator() {
        return openAnimator;
    }

    Permission getPermission() {
        return permission;
    }
}
