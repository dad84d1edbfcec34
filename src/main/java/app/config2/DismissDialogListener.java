/*
 * Cancel-view listener for the second page: closes the dialog, then runs doOnDisagreed.
 * AgreementTextSetup attaches it when the first cancel tap switches the page.
 */
package app.config2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lib.ui.core.core.ViewClickListener;
import lib.widget.core.dialog.base.CommonDialog;

public final class DismissDialogListener extends ViewClickListener {
   public final CommonDialog val$dialog;
   public final Function0<Unit> val$doOnDisagreed;

   public DismissDialogListener(CommonDialog dialog, Function0<Unit> doOnDisagreed) {
      super();
      this.val$dialog = dialog;
      this.val$doOnDisagreed = doOnDisagreed;
   }

   @Override
   public void onViewClick(View view) {
      // Dismissing first means the callback runs with the dialog already closed.
      this.val$dialog.dismiss();
      this.val$doOnDisagreed.invoke();
   }
}
