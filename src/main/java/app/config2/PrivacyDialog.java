/*
 * DialogHelper implementation that delegates to a CommonDialog built lazily by DialogProvider.
 * Each DialogHelper method goes through getImpl, so the first of show, isShowing,
 * setOnShowListener or dismiss builds the dialog. Kotlin's default lazy builds it at most once and
 * returns that same instance afterwards. Factory is the DialogHelperFactory that creates
 * instances, and FACTORY is a shared one.
 */
package app.config2;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import app.splash.base.DialogHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import lib.widget.core.dialog.base.CommonDialog;

public final class PrivacyDialog implements DialogHelper {

   /**
    * Built through the marker constructor, which only delegates to the no-argument one.
    */
   public static final PrivacyDialog.Factory FACTORY = new PrivacyDialog.Factory(null);

   // The dialog is built lazily on first access.
   public final Lazy<CommonDialog> dialog;

   public PrivacyDialog(ComponentActivity activity, Function0<Unit> doOnAgreed, Function0<Unit> doOnDisagreed) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(doOnAgreed, "doOnAgreed");
      Intrinsics.checkNotNullParameter(doOnDisagreed, "doOnDisagreed");
      // Nothing is inflated here; the activity and callbacks wait inside DialogProvider until
      // first access.
      this.dialog = LazyKt.lazy(
         new DialogProvider(activity, doOnAgreed, doOnDisagreed)
      );
   }

   @Override
   public void show() {
      getImpl().show();
   }

   @Override
   public boolean isShowing() {
      // Calling this before show still builds the dialog, which then reports not showing.
      return getImpl().isShowing();
   }

   @Override
   public void setOnShowListener(DialogInterface.OnShowListener listener) {
      getImpl().setOnShowListener(listener);
   }

   @Override
   public void dismiss() {
      getImpl().dismiss();
   }

   public final CommonDialog getImpl() {
      Object value = dialog.getValue();
      // Throws if the lazy ever produced null, so callers can rely on a non-null dialog.
      Intrinsics.checkNotNullExpressionValue(value, "<get-impl>(...)");
      return (CommonDialog) value;
   }

   public static final class Factory implements DialogHelper.DialogHelperFactory {
      public Factory() {
      }

      @Override
      public DialogHelper create(ComponentActivity activity, Function0<Unit> doOnAgreed, Function0<Unit> doOnDisagreed) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         Intrinsics.checkNotNullParameter(doOnAgreed, "doOnAgreed");
         Intrinsics.checkNotNullParameter(doOnDisagreed, "doOnDisagreed");
         return new PrivacyDialog(activity, doOnAgreed, doOnDisagreed);
      }

      /**
       * The marker argument is ignored; this exists so FACTORY can be created with null.
       */
      public Factory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
