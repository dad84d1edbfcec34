package app.rate.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bradafen.fjsjercts.R;

import app.ads.util.AppInfoUtils;
import app.image2.DialogProvider;
import app.image2.Predicate;
import app.info.model.AppInfo;

/**
 * The update prompt: the app's icon, the update's title and text, install and cancel buttons.
 * The first flag makes it the full prompt (not the banner variant), the second lets back cancel
 * it. Message 250 on the handler closes the prompt shown (the install has started).
 */
public class ImageRateDialog extends DialogProvider {
    public static ProgressDialog current;
    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 250 && current != null) {
                current.setProgress(100);
            }
        }
    };

    public final boolean full;
    public final boolean cancelable;

    public ImageRateDialog(boolean full, boolean cancelable) {
        this.full = full;
        this.cancelable = cancelable;
    }

    public Drawable iconOf(Context context, AppInfo appInfo) {
        return AppInfoUtils.getAppIcon(context, appInfo.userId);
    }

    @Override
    public Dialog show(final Activity activity, AppInfo appInfo) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCancelable(cancelable);
        Drawable icon = iconOf(activity, appInfo);
        if (icon != null) {
            dialog.setImage(icon);
        }
        if (full) {
            dialog.setTitleText(appInfo.providerName);
        }
        dialog.setContentText(appInfo.label);
        dialog.setPositiveButton(activity.getString(R.string.helperd2_update_install), true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        run(positive, activity);
                    }
                });
        dialog.negButton.setVisibility(View.VISIBLE);
        dialog.negButton.setText(R.string.helperd2_update_later);
        dialog.negButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run(negative, activity);
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                run(cancel, activity);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (current == dialog) {
                    current = null;
                }
                run(dismiss, activity);
            }
        });
        current = dialog;
        dialog.show();
        return dialog;
    }

    public static void run(Predicate<Context> action, Context context) {
        if (action != null) {
            action.test(context);
        }
    }
}
