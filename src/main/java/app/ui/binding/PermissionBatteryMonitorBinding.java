/*
 * Binds the battery monitor permission layout, whose root is a NestedScrollView, to typed fields.
 * inflate loads the layout resource and passes its root to bind. bind checks eleven child ids in a
 * fixed order, and the binding is built only when all of them resolve. Only the root, the back
 * image and the agree text end up as fields. Any missing id stops binding with a
 * NullPointerException carrying that id's resource name, so a layout edit that drops or renames
 * one of these ids breaks every caller at bind time.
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
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.main.R;

public final class PermissionBatteryMonitorBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvAgree;

  public PermissionBatteryMonitorBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivApplist, @NonNull ImageView back,
      @NonNull ImageView ivLogo, @NonNull ImageView ivOptimize, @NonNull ImageView ivProlong,
      @NonNull RelativeLayout rlDesc, @NonNull TextView tvAgree, @NonNull TextView tvDes,
      @NonNull TextView tvRemind, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.back = back;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionBatteryMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionBatteryMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root manually keeps parent-based layout params
    // while letting the flag decide attachment; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_main_permission_batterymonitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionBatteryMonitorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Lookups run in declaration order and stop at the first null, so id always holds the id that
    // failed when control leaves the block early.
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

      // The back field is filled from the iv_back id, not from an id named back.
      id = R.id.iv_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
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

      // tvAgree is one of the two children kept as fields; the remaining lookups exist only to
      // make sure the layout still contains them.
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

      id = R.id.tv_remind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the layout root to be a
      // NestedScrollView, otherwise ClassCastException.
      return new PermissionBatteryMonitorBinding((NestedScrollView) rootView, clTop, ivApplist,
          back, ivLogo, ivOptimize, ivProlong, rlDesc, tvAgree, tvDes, tvRemind, tvTop);
    }
    // If iv_logo were the first absent view, id would still be R.id.iv_logo and the message would
    // give its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
