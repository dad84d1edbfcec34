/*
 * A small stand-in for the QMUI library's QMUIDialogView (com.qmuiteam:qmui is not served),
 * written from its callers in app/config2: the vertical box that holds a dialog's title, content
 * and footer.
 */
package lib.widget.core.dialog.base;

import android.content.Context;
import android.widget.LinearLayout;

public class DialogView extends LinearLayout {

    public DialogView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
