/*
 * Dialog that shows a caller-supplied view with a configurable size, dim amount and background.
 * The constructor calls initView once to set the content. show() applies the window settings again
 * each time it runs, and only for a live Activity context. dismiss() swallows any failure.
 */
package module.common.core.permission.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ContentDialog extends Dialog {
    public final Context context;
    public final View contentView;
    public final float dimAmount;
    public final int backgroundRes;

    public int width;
    public int height;


    /**
     * Kotlin default-argument bridge: each set bit in i picks a default. Bit 4 sets width and bit
     * 8 sets height to -2 (WRAP_CONTENT). Bit 16 sets theme 0, bit 32 sets dim 0.7 and bit 64 sets
     * a transparent background. For example, i = 12 wraps both sizes and keeps the other
     * arguments.
     */
    public ContentDialog(Context context, View view, int width, int height, int theme, float dimAmount, int backgroundRes, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, view, (i & 4) != 0 ? -2 : width, (i & 8) != 0 ? -2 : height, (i & 16) != 0 ? 0 : theme, (i & 32) != 0 ? 0.7f : dimAmount, (i & 64) != 0 ? android.R.color.transparent : backgroundRes);
    }

    public final void initView() {
        // The no-title feature must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(contentView);
    }

    @Override
    public void dismiss() {
        // If the window is already detached, dismiss quietly does nothing.
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void show() {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // Application or service contexts never display this dialog.
        if (activity == null) {
            return;
        } else {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (isShowing()) {
            // Closing first lets the attributes below be applied fresh before it shows again.
            dismiss();
        }
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(backgroundRes);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = dimAmount;
        // Width and height are read on every show, so changing the public fields takes effect at
        // the next show.
        layoutParams.width = width;
        layoutParams.height = height;
        window.setAttributes(layoutParams);
        super.show();
    }

    public ContentDialog(Context mContext, View mContentView, int width, int height, int theme, float dimAmount, int backgroundRes) {
        super(mContext, theme);
        this.context = mContext;
        this.contentView = mContentView;
        this.width = width;
        this.height = height;
        this.dimAmount = dimAmount;
        this.backgroundRes = backgroundRes;
        initView();
    }
}
