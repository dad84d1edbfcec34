/*
 * A small stand-in for the QMUI library's dialog (com.qmuiteam:qmui is not served), written from
 * its callers in app/config2: QMUIDialog and QMUIDialog.CustomDialogBuilder under a renamed
 * package. It is a real android.app.Dialog; the builder inflates a layout into it.
 */
package lib.widget.core.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class CommonDialog extends Dialog {

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Builds a dialog whose content is one custom layout. Subclasses may add a title and a footer
     * and finish the views in onAfterCreate.
     */
    public static class CustomBuilder {
        private final Context context;
        private int layoutResId;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public CustomBuilder(Context context) {
            this.context = context;
        }

        public CustomBuilder setLayout(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public CustomBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CustomBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** Creates the dialog with the given theme: title, layout, footer, then onAfterCreate. */
        public CommonDialog create(int style) {
            CommonDialog dialog = new CommonDialog(context, style);
            Context dialogContext = dialog.getContext();
            DialogView dialogView = new DialogView(dialogContext);
            View title = onCreateTitle(dialog, dialogView, dialogContext);
            if (title != null) {
                dialogView.addView(title);
            }
            if (layoutResId != 0) {
                LayoutInflater.from(dialogContext).inflate(layoutResId, dialogView, true);
            }
            View footer = onCreateFooter(dialog, dialogView, dialogContext);
            if (footer != null) {
                dialogView.addView(footer);
            }
            DialogRootLayout rootLayout = new DialogRootLayout(dialogContext, dialogView);
            dialog.setContentView(rootLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            onAfterCreate(dialog, rootLayout, dialogContext);
            return dialog;
        }

        protected View onCreateTitle(CommonDialog dialog, DialogView parent, Context context) {
            return null;
        }

        protected View onCreateFooter(CommonDialog dialog, DialogView parent, Context context) {
            return null;
        }

        protected void onAfterCreate(CommonDialog dialog, DialogRootLayout rootLayout, Context context) {
        }
    }
}
