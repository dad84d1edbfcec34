/*
 * Confirm-button listener that dismisses the dialog and then runs doOnAgreed. PrivacyContentDialog
 * attaches it, and it stays on the button on both pages.
 */
package app.config2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lib.ui.core.core.ViewClickListener;
import lib.widget.core.dialog.base.CommonDialog;

public final class DismissListener extends ViewClickListener {
   public final CommonDialog val$dialog;
   public final Function0<Unit> val$doOnAgreed;

   public DismissListener(CommonDialog dialog, Function0<Unit> doOnAgreed) {
      super();
      this.val$dialog = dialog;
      this.val$doOnAgreed = doOnAgreed;
   }

   @Override
   public void onViewClick(View view) {
      // Dismiss comes before the callback so the callback sees a closed dialog.
      this.val$dialog.dismiss();
      this.val$doOnAgreed.invoke();
   }
}
