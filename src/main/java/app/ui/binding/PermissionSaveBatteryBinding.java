/*
 * Binds the views of the cm_main_permission_savebattery layout to typed fields so callers reach
 * them without their own lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up sixteen child ids in a fixed order, then either builds the binding or throws
 * an exception naming the first id it could not find. A binding only holds view references and
 * keeps no other state. bind also works on an already inflated view of this layout, as long as its
 * root is a NestedScrollView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import trade.battery.matrices.main.R;

import androidx.viewbinding.ViewBinding;

public final class PermissionSaveBatteryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the passed view to
   * NestedScrollView, so this is the layout's outermost view.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAgree;

  /**
   * Takes the root plus all sixteen views found by bind, but keeps only the root, ivBack and
   * tvAgree as fields; the other views are checked for presence by bind and then not retained
   * here.
   */
  public PermissionSaveBatteryBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivApplist, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogo, @NonNull ImageView ivOptimize, @NonNull ImageView ivProlong,
      @NonNull RelativeLayout rlDesc, @NonNull TextView tvAgree, @NonNull TextView tvDes,
      @NonNull TextView tvExtendbatterylife, @NonNull TextView tvModifySetting,
      @NonNull TextView tvOptimize, @NonNull TextView tvRemind, @NonNull TextView tvSysset,
      @NonNull TextView tvSyssetDesc, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionSaveBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root whose layout attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionSaveBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params;
    // attaching, when asked, happens once through addView below, and a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_main_permission_savebattery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionSaveBatteryBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Each lookup stores its id in id first, so a break leaves id naming exactly the view that was
    // not found; if iv_logo is absent, cl_top, iv_applist and iv_back pass, the block exits with
    // id set to R.id.iv_logo, and the remaining twelve are never looked up.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_applist;
      ImageView ivApplist = rootView.findViewById(id);
      if (ivApplist == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_optimize;
      ImageView ivOptimize = rootView.findViewById(id);
      if (ivOptimize == null) {
        break missingId;
      }

      id = R.id.iv_prolong;
      ImageView ivProlong = rootView.findViewById(id);
      if (ivProlong == null) {
        break missingId;
      }

      id = R.id.rl_desc;
      RelativeLayout rlDesc = rootView.findViewById(id);
      if (rlDesc == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_extendbatterylife;
      TextView tvExtendbatterylife = rootView.findViewById(id);
      if (tvExtendbatterylife == null) {
        break missingId;
      }

      id = R.id.tv_modify_setting;
      TextView tvModifySetting = rootView.findViewById(id);
      if (tvModifySetting == null) {
        break missingId;
      }

      id = R.id.tv_optimize;
      TextView tvOptimize = rootView.findViewById(id);
      if (tvOptimize == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_sysset;
      TextView tvSysset = rootView.findViewById(id);
      if (tvSysset == null) {
        break missingId;
      }

      id = R.id.tv_sysset_desc;
      TextView tvSyssetDesc = rootView.findViewById(id);
      if (tvSyssetDesc == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new PermissionSaveBatteryBinding((NestedScrollView) rootView, clTop, ivApplist, ivBack,
          ivLogo, ivOptimize, ivProlong, rlDesc, tvAgree, tvDes, tvExtendbatterylife,
          tvModifySetting, tvOptimize, tvRemind, tvSysset, tvSyssetDesc, tvTop);
    }
    // Turns the integer id into its package:type/entry resource name, so the message names the
    // view as written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
