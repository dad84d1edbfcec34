/*
 * Builds the storage permission prompt on an inflated WriteStoragePermissionDialogBinding and
 * wires its two buttons through clickThrottle. Agree calls the inherited requestStoragePermission,
 * and on either answer it dismisses the dialog and forwards the outcome through callGranted or
 * callDenied. Disagree dismisses the dialog and reports a denial without asking for anything.
 * setupContent receives the binding that the constructor handed to the base class.
 */
package app.permission.rationale;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.clean.group.ViewClickKt;

import app.permission.dialog.ManageStorageDialog;
import app.permission.dialog.PermissionCallback;
import app.ui.binding.WriteStoragePermissionDialogBinding;

public final class AgreeDialog extends ManageStorageDialog<WriteStoragePermissionDialogBinding> {
 public AgreeDialog(Activity activity) {
  super(activity,
        WriteStoragePermissionDialogBinding.inflate(activity.getLayoutInflater()));
  Intrinsics.checkNotNullParameter(activity, "activity");
 }

 @Override
 public void setupContent(WriteStoragePermissionDialogBinding binding, Bundle bundle) {
  Intrinsics.checkNotNullParameter(binding, "binding");

  Button agreeBtn = binding.agreeBtn;
  Intrinsics.checkNotNullExpressionValue(agreeBtn, "binding.agreeBtn");
  // This is the Function1 listener for agreeBtn. invoke casts the clicked object to View and
  // returns Unit.INSTANCE because a Function1 must return a value.
  final class AgreeClick extends Lambda implements Function1 {
   @Override
   public Object invoke(Object view) {
    onClick((View) view);
    return Unit.INSTANCE;
   }

   public final void onClick(
                             View it) {
    Intrinsics.checkNotNullParameter(it, "it");

    // Ask for the permission; either outcome closes this dialog.
    AgreeDialog.this.requestStoragePermission(new PermissionCallback() {
       // Both branches dismiss first and only then report, so the dialog is closed however the
       // request ends.
       @Override
       public void onDenied() {
        dismiss();
        callDenied();
       }

       @Override
       public void onGranted() {
        dismiss();
        callGranted();
       }
      });
   }

   public AgreeClick() {
    // Arity 1 matches the single View argument that the listener takes.
    super(1);
   }
  }
  // Mask 1: the debounce interval keeps its default value.
  ViewClickKt.clickThrottle(agreeBtn, 0L, new AgreeClick(), 1, null);

  Button disagreeBtn = binding.disagreeBtn;
  Intrinsics.checkNotNullExpressionValue(disagreeBtn, "binding.disagreeBtn");

  final class DisagreeClick extends Lambda implements Function1 {
   @Override
   public Object invoke(Object view) {
    onClick((View) view);
    return Unit.INSTANCE;
   }

   public final void onClick(
                             View it) {
    Intrinsics.checkNotNullParameter(it, "it");

    // This path never requests the permission, yet the listener gets the same callDenied as after
    // a refused request, so it cannot tell the two cases apart.
    AgreeDialog.this.dismiss();
    AgreeDialog.this.callDenied();
   }

   public DisagreeClick() {
    super(1);
   }
  }
  ViewClickKt.clickThrottle(disagreeBtn, 0L, new DisagreeClick(), 1, null);
 }
}
