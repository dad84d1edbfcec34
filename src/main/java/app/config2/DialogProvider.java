/*
 * Function0 that builds the privacy CommonDialog, used as the initializer of PrivacyDialog's lazy,
 * so invoke runs when the dialog is first needed. It configures a PrivacyContentDialog with layout
 * a9 and style fj. The dialog cannot be closed by back press or by an outside tap.
 */
package app.config2;

import androidx.activity.ComponentActivity;

import com.bradafen.fjsjercts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lib.widget.core.dialog.base.CommonDialog;

public final class DialogProvider extends Lambda<CommonDialog> implements Function0<CommonDialog> {
   public final ComponentActivity val$activity;
   public final Function0<Unit> val$doOnAgreed;
   public final Function0<Unit> val$doOnDisagreed;

   @Override
   public final CommonDialog invoke() {
      PrivacyContentDialog dialog = new PrivacyContentDialog(this.val$doOnAgreed, this.val$activity, this.val$doOnDisagreed);
      dialog.setLayout(R.layout.a9);
      // With both flags off, the dialog's own buttons are its exits from the user's side.
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      return dialog.create(R.style.fj);
   }

   public DialogProvider(ComponentActivity activity, Function0<Unit> doOnAgreed, Function0<Unit> doOnDisagreed) {
      // The 0 is the Kotlin Lambda arity, matching invoke's zero parameters.
      super(0);
      this.val$activity = activity;
      this.val$doOnAgreed = doOnAgreed;
      this.val$doOnDisagreed = doOnDisagreed;
   }
}
