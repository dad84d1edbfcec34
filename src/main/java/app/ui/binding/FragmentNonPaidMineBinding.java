/*
 * Binds a scrolling profile-style layout whose root is a NestedScrollView. bind checks fourteen
 * child IDs, seven image views, six RelativeLayout rows and one text view, before it constructs
 * anything. The instance then keeps five rows and the version text view as final fields next to
 * the root. Both inflate overloads end in bind, so an inflated layout that lacks any checked view
 * fails at once with NullPointerException, not later when a field is used. Calling the constructor
 * directly bypasses those checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import trade.battery.matrices.main.R;

public final class FragmentNonPaidMineBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlPersonalinfo;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlThirdparty;

  @NonNull
  public final TextView tvAppver;

  public FragmentNonPaidMineBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivAbout, @NonNull ImageView ivAgreement, @NonNull ImageView ivAppver,
      @NonNull ImageView ivHead, @NonNull ImageView ivPersonalinfo, @NonNull ImageView ivPrivacy,
      @NonNull ImageView ivThirdparty, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlAgreement, @NonNull RelativeLayout rlAppver,
      @NonNull RelativeLayout rlPersonalinfo, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlThirdparty, @NonNull TextView tvAppver) {
    this.rootView = rootView;
    this.rlAbout = rlAbout;
    this.rlAgreement = rlAgreement;
    this.rlPersonalinfo = rlPersonalinfo;
    this.rlPrivacy = rlPrivacy;
    this.rlThirdparty = rlThirdparty;
    this.tvAppver = tvAppver;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonPaidMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonPaidMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding is done below, and passing attachToParent
    // true with a null parent makes addView fail on null.
    View root = inflater.inflate(R.layout.cm_main_fragment_non_paid_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonPaidMineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the missing one can be reported.
    int id;
    // Checks run in a fixed order: the image views first, then the RelativeLayout rows, then
    // tv_appver. The first absent one stops the block. If both iv_head and rl_about are missing,
    // iv_head is reported, because it is looked up first.
    missingId: {
      id = R.id.iv_about;
      ImageView ivAbout = rootView.findViewById(id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_agreement;
      ImageView ivAgreement = rootView.findViewById(id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_appver;
      ImageView ivAppver = rootView.findViewById(id);
      if (ivAppver == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_personalinfo;
      ImageView ivPersonalinfo = rootView.findViewById(id);
      if (ivPersonalinfo == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      ImageView ivPrivacy = rootView.findViewById(id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_thirdparty;
      ImageView ivThirdparty = rootView.findViewById(id);
      if (ivThirdparty == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      RelativeLayout rlAgreement = rootView.findViewById(id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rl_appver;
      RelativeLayout rlAppver = rootView.findViewById(id);
      if (rlAppver == null) {
        break missingId;
      }

      id = R.id.rl_personalinfo;
      RelativeLayout rlPersonalinfo = rootView.findViewById(id);
      if (rlPersonalinfo == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = rootView.findViewById(id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_thirdparty;
      RelativeLayout rlThirdparty = rootView.findViewById(id);
      if (rlThirdparty == null) {
        break missingId;
      }

      id = R.id.tv_appver;
      TextView tvAppver = rootView.findViewById(id);
      if (tvAppver == null) {
        break missingId;
      }

      // The bind argument must be the NestedScrollView itself. A root of any other type throws
      // ClassCastException after all fourteen lookups succeed.
      return new FragmentNonPaidMineBinding((NestedScrollView) rootView, ivAbout, ivAgreement,
          ivAppver, ivHead, ivPersonalinfo, ivPrivacy, ivThirdparty, rlAbout, rlAgreement, rlAppver,
          rlPersonalinfo, rlPrivacy, rlThirdparty, tvAppver);
    }
    // id still holds the lookup that failed, because every exit from the block other than the
    // return is a break right after a null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
