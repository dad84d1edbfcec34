/*
 * A small stand-in for the QMUI library's QMUIDialogRootLayout (com.qmuiteam:qmui is not served),
 * written from its callers in app/config2: the dialog's content view, which centres one
 * DialogView.
 */
package lib.widget.core.dialog.base;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class DialogRootLayout extends FrameLayout {

    public DialogRootLayout(Context context, DialogView dialogView) {
        super(context);
        addView(dialogView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }
}
