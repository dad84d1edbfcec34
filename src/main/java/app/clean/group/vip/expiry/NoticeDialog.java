/*
 * Shows a notice as a full-width, non-cancellable banner pinned to the top of the screen, with a
 * title, a message, an icon and a close button. The layout is inflated in the constructor and its
 * views are bound in onCreate. An optional DialogCallback gets onShow after each show, onClick for
 * each tap on the content, and onDismiss(clicked) when the dialog stops. showTimed shows the
 * dialog and closes it on its own after three seconds.
 */
package app.clean.group.vip.expiry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

import android.app.Dialog;
import kotlin.jvm.internal.DefaultConstructorMarker;
import trade.battery.matrices.main.R;

public final class NoticeDialog extends Dialog {

    /**
     * The host activity, whose state decides whether dismiss may run.
     */
    public final Activity activity;
    public final String title;
    public final String content;
    public final int iconRes;
    public View contentView;

    /**
     * Set by the first tap on the content and never reset, so a reused dialog keeps reporting
     * true.
     */
    public boolean clicked;
    public DialogCallback listener;

    public NoticeDialog(Activity activity, String title, String content, int iconRes) {
        super(activity, R.style.cm_main_main_permission_dialog);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.iconRes = iconRes;
        // Inflated with no parent, so the window size is set later in onCreate.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.common_layout_notifacation, null);
    }

    // 未指定图标时使用默认启动图标
    public NoticeDialog(Activity activity, String title, String content, int iconRes, int mask,
            DefaultConstructorMarker marker) {
        // Bit 8 of mask replaces iconRes with the launcher icon; for example, mask 8 with iconRes
        // 0 shows that launcher drawable.
        this(activity, title, content, (mask & 8) != 0 ? R.drawable.cm_main_ic_launcher_pu : iconRes);
    }

    /**
     * The close button and the timer both route through this method, so they do nothing once the
     * activity is finishing or destroyed.
     */
    @Override
    public void dismiss() {
        // 仅在 Activity 未结束、未销毁且弹窗正在显示时关闭
        if (!activity.isFinishing() && !activity.isDestroyed() && isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the public contentView field was set to null before the first show.
        setContentView(Objects.requireNonNull(contentView));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
        }
        WindowManager.LayoutParams params = null;
        if (window != null) {
            params = window.getAttributes();
        }
        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        if (params != null) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (params != null) {
            // This assignment replaces any flags already on the window instead of adding to them,
            // and the window does not take key focus.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        if (window != null) {
            window.setAttributes(params);
        }
        if (window != null) {
            window.setWindowAnimations(R.style.cm_main_ActionSheetDialogAnimation);
        }
        setCanceledOnTouchOutside(false);
        bindViews();
        // Together with the empty onBackPressed, this leaves only the close button, the timer or a
        // caller's dismiss to close the dialog.
        setCancelable(false);
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Stop follows each dismissal, so onDismiss is reported here along with whether the content
     * was tapped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (listener != null) {
            listener.onDismiss(clicked);
        }
    }

    @Override
    public void show() {
        // onShow fires only after the window has been shown.
        super.show();
        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * 显示弹窗3秒后自动关闭
     */
    public final void showTimed() {
        // Returning early avoids a second show and a second timer.
        if (isShowing()) {
            return;
        }
        show();
        // The timer is never cancelled; if the dialog was already closed, isShowing is false and
        // the callback does nothing.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (isShowing()) {
                dismiss();
            }
        }, 3000);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void bindViews() {
        TextView titleTv = findViewById(R.id.tv_title);
        TextView contentTv = findViewById(R.id.tv_content);
        // An empty title or message leaves the layout's default text in place.
        if (title.length() > 0 && titleTv != null) {
            titleTv.setText(title);
        }
        if (content.length() > 0 && contentTv != null) {
            contentTv.setText(content);
        }
        ImageView close = findViewById(R.id.close);
        if (close != null) {
            close.setOnClickListener(v -> NoticeDialog.this.dismiss());
        }
        ImageView iconTv = findViewById(R.id.wx_icon);
        if (iconTv != null) {
            iconTv.setImageDrawable(getContext().getDrawable(iconRes));
        }
        if (contentView != null) {
            // A tap on the content tells the listener first and then marks clicked, which onStop
            // later reports.
            contentView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick();
                }
                clicked = true;
            });
        }
    }

    public interface DialogCallback {

        void onShow();

        void onClick();

        void onDismiss(boolean pClicked);
    }
}
