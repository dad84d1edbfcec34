/*
 * Binds the views of the boot permission guide layout: a ConstraintLayout root containing an app
 * icon, a close image, a switch image, three content texts, a title and a background view. inflate
 * creates the layout and passes its root to bind. bind requires all eight children and otherwise
 * throws a NullPointerException naming the first id it fails to find. The binding exposes only the
 * root and the close and switch images.
 */
package app.ui.battery.analysis.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import trade.battery.matrices.batteryanalysis.R;
import androidx.viewbinding.ViewBinding;

public final class BootPermissionGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSwitchOpen;

  /**
   * ivAppIcon, the content and title texts, and viewBg must be found by bind but are not stored in
   * fields. Only ivClose and ivSwitchOpen remain reachable through the binding.
   */
  public BootPermissionGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivClose,
      @NonNull ImageView ivSwitchOpen, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvTitle,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSwitchOpen = ivSwitchOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BootPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BootPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it and is then added to parent only when requested.
    // Passing attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.cm_battery_analysis_boot_permission_gudie_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BootPermissionGuideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    // Lookups run in order from iv_app_icon to view_bg, and a break leaves id on the failing one.
    // For example, with iv_close missing, the message names iv_close and iv_switch_open is never
    // checked.
    missingId: {
      id = R.id.iv_app_icon;
      ImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_switch_open;
      ImageView ivSwitchOpen = rootView.findViewById(id);
      if (ivSwitchOpen == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_3;
      TextView tvContent3 = rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new BootPermissionGuideBinding((ConstraintLayout) rootView, ivAppIcon, ivClose,
          ivSwitchOpen, tvContent1, tvContent2, tvContent3, tvTitle, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
