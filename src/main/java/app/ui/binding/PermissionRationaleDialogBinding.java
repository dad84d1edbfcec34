/*
 * Binds the battery monitor permission rationale dialog layout. inflate loads that layout, and
 * bind then requires agree and disagree buttons plus content and title texts, checked in that
 * order. The root and both buttons are kept for callers, for example to attach click handling. The
 * first id that cannot be found is reported through a NullPointerException with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.main.R;

public final class PermissionRationaleDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final Button disagreeBtn;

  public PermissionRationaleDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button agreeBtn, @NonNull Button disagreeBtn, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.disagreeBtn = disagreeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionRationaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no parent layout params, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionRationaleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the root is added by hand only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_main_dialog_battery_monitor_permission_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionRationaleDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // A break out of this labeled block means the view for the current id is absent; falling
    // through to the return means all four were found.
    missingId: {
      id = R.id.agree_btn;
      Button agreeBtn = rootView.findViewById(id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.disagree_btn;
      Button disagreeBtn = rootView.findViewById(id);
      if (disagreeBtn == null) {
        break missingId;
      }

      // The content and title texts are required but not stored, so a layout that lacks them fails
      // here even though no field uses them.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new PermissionRationaleDialogBinding((RelativeLayout) rootView, agreeBtn, disagreeBtn,
          tvContent, tvTitle);
    }
    // The id left from the failed step is turned into its resource name, such as tv_title's when
    // only that text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
