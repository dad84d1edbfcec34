/*
 * Builds a custom dialog with an optional image, title, content text, a positive button and a
 * progress area, configured through chained setters that return the dialog. The constructor
 * inflates the layout and hides the image, title, both buttons and the progress layout, so only
 * the setters called later reveal them. The positive button's click handler asks InstallReceiver's
 * adapter and LaunchActivity's source whether rewarded mode applies. If it does, the handler swaps
 * the button row for the progress layout and leaves the dialog open; otherwise it dismisses.
 * setProgress then drives the bar and its percentage text.
 */
package app.rate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nox.R;

import app.update.LaunchActivity;
import app.install2.InstallReceiver;
import support.compat.content.ColorLookup;

public class ProgressDialog extends Dialog {

    public final ImageView imageView;
    public final TextView contentView;
    public final Button posButton;
    public final Button negButton;
    public final ProgressBar progressBar;
    public final TextView progressText;
    /**
     * Resolved once in the constructor; used only to tint the positive button's text when
     * setPositiveButton is called with isPositive true.
     */
    public int accentColor;
    public final RelativeLayout rootLayout;
    public final LinearLayout buttonContainer;
    public final TextView titleView;

    public ProgressDialog(Context context) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            // Android requires window features to be requested before content is set, so this has
            // to stay ahead of setContentView.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window
                    .setBackgroundDrawableResource(
                            R.drawable.nox_dialog_bg);
            // Dims the screen behind the dialog to 60 percent.
            window.setDimAmount(0.6f);
        }

        accentColor = ColorLookup
                .getAccentColor(context, R.color.app_update_accent_color);

        // Only outside touches are blocked; the Dialog default still lets the back key cancel.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.nox_dialog);

        imageView = findViewById(R.id.dialog_img);
        imageView.setVisibility(View.GONE);
        titleView = findViewById(R.id.dialog_title);
        titleView.setVisibility(View.GONE);
        contentView = findViewById(R.id.dialog_content);
        buttonContainer = findViewById(R.id.common_dialog_button_container);
        negButton = findViewById(R.id.dialog_neg_button);
        negButton.setVisibility(View.GONE);
        posButton = findViewById(R.id.dialog_pos_button);
        posButton.setVisibility(View.GONE);
        progressBar = findViewById(R.id.nox_dialog_progressBar);
        progressText = findViewById(R.id.nox_dialog_progressText);
        rootLayout = findViewById(R.id.nox_dialog_rl);
        // Stays hidden until a rewarded-mode positive click swaps it in for the button container.
        rootLayout.setVisibility(View.GONE);

        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
    }

    public ProgressDialog setContentText(CharSequence text) {
        contentView.setText(text);
        return this;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Only exactly 100 dismisses; the bar and text are still updated afterwards. For example, 100
     * dismisses and then shows "100%", while 101 would not dismiss.
     */
    public void setProgress(int progress) {
        if (progress == 100) {
            this.dismiss();
        }
        progressBar.setProgress(progress);
        progressText.setText(progress + "%");
    }

    public ProgressDialog setImage(Drawable res) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(res);
        return this;
    }

    /**
     * isPositive only changes the text colour; the listener always receives BUTTON_POSITIVE.
     */
    public ProgressDialog setPositiveButton(CharSequence text, boolean isPositive,
                                            final DialogInterface.OnClickListener listener) {
        posButton.setVisibility(View.VISIBLE);
        posButton.setText(text);
        if (isPositive) {
            posButton.setTextColor(accentColor);
        }
        posButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // In rewarded mode with source "apk", the progress layout replaces the buttons
                    // before the listener runs, so the listener sees the progress view already
                    // visible.
                    if (InstallReceiver.getInstance().getAdapter().isRewardedEnabled()
                            && "apk".equals(LaunchActivity.getSource())) {
                        getButtonContainer(ProgressDialog.this).setVisibility(View.GONE);
                        getRootLayout(ProgressDialog.this).setVisibility(View.VISIBLE);
                    }
                    listener.onClick(ProgressDialog.this, Dialog.BUTTON_POSITIVE);
                }
                // This is the negation of the check above, evaluated again, and it runs even when
                // listener is null. With rewarded off, the dialog is dismissed after the listener
                // runs; with rewarded on and source "apk", it stays open to show progress.
                if (!InstallReceiver.getInstance().getAdapter().isRewardedEnabled()
                        || !"apk".equals(LaunchActivity.getSource())) {
                    ProgressDialog.this.dismiss();
                }
            }
        });
        return this;
    }

    public ProgressDialog setTitleText(CharSequence text) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
        return this;
    }

    /**
     * These static accessors let the anonymous click handler reach the fields through the
     * enclosing instance.
     */
    public static RelativeLayout getRootLayout(ProgressDialog progressDialog) {
        return progressDialog.rootLayout;
    }

    public static LinearLayout getButtonContainer(ProgressDialog progressDialog) {
        return progressDialog.buttonContainer;
    }
}
