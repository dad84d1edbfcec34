/*
 * Binds the views of the cm_battery_save_agreement_three layout. inflate builds the view tree and
 * hands its root to bind, which looks up seven children by id and only then calls the constructor.
 * Only the root, the iv_close image (as closeButton) and the tv_agree_three text are kept as
 * fields. The other four lookups only make bind fail when the layout lacks those views.
 */
package app.valdeza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.valdeza.R;

public final class AgreementThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView tvAgreeThree;

  /**
   * Nothing is checked here, so whether the arguments are non-null depends on the caller, normally
   * bind, which passes only views it has already found.
   */
  public AgreementThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFirst, @NonNull ConstraintLayout clThree,
      @NonNull ConstraintLayout clTwo, @NonNull ImageView closeButton, @NonNull ImageView ivPhone,
      @NonNull TextView tvAgreeThree, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tvAgreeThree = tvAgreeThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the inflater build the root's layout params from
    // parent. Attaching is left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_battery_save_agreement_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementThreeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that lookup. For
    // example, a layout without tv_hint passes the first six checks and leaves id at R.id.tv_hint.
    missingId: {
      id = R.id.cl_first;
      ConstraintLayout clFirst = (ConstraintLayout) rootView.findViewById(id);
      if (clFirst == null) {
        break missingId;
      }

      id = R.id.cl_three;
      ConstraintLayout clThree = (ConstraintLayout) rootView.findViewById(id);
      if (clThree == null) {
        break missingId;
      }

      id = R.id.cl_two;
      ConstraintLayout clTwo = (ConstraintLayout) rootView.findViewById(id);
      if (clTwo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = (ImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = (ImageView) rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_agree_three;
      TextView tvAgreeThree = (TextView) rootView.findViewById(id);
      if (tvAgreeThree == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, a case the missing-view message does not cover.
      return new AgreementThreeBinding((ConstraintLayout) rootView, clFirst, clThree, clTwo,
          closeButton, ivPhone, tvAgreeThree, tvHint);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
