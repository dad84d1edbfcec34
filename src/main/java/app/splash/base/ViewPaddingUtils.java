package app.splash.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.clean.group.ScaleUtil;

/**
 * Pads a page's root below the status bar, for pages drawn under a transparent status bar.
 */
public final class ViewPaddingUtils {
    private ViewPaddingUtils() {
    }

    /** Adds the status-bar height to the root's top padding; call it once per inflated view. */
    public static void apply(ViewBinding binding) {
        View root = binding.getRoot();
        int top = ScaleUtil.INSTANCE.getStatusBarHeight(root.getContext());
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + top,
                root.getPaddingRight(), root.getPaddingBottom());
    }
}
