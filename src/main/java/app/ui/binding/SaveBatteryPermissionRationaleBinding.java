/*
 * Binds the cm_main_dialog_save_battery_permission_rationale layout: a RelativeLayout root holding
 * agree and disagree buttons plus title and content texts. inflate hands the new root to bind,
 * which checks the four children in order and throws on the first missing one, naming it.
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

import trade.battery.matrices.main.R;

import androidx.viewbinding.ViewBinding;

public final class SaveBatteryPermissionRationaleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final Button disagreeBtn;

  /**
   * All four children must exist for bind to reach this point, but only the two buttons and the
   * root are kept as fields; tvContent and tvTitle are not retained.
   */
  public SaveBatteryPermissionRationaleBinding(@NonNull RelativeLayout rootView,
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
  public static SaveBatteryPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveBatteryPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does that only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.cm_main_dialog_save_battery_permission_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveBatteryPermissionRationaleBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // If agree_btn and disagree_btn resolve but tv_content does not, the block exits with id set
    // to R.id.tv_content, and tv_title is never looked up.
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

      // The cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new SaveBatteryPermissionRationaleBinding((RelativeLayout) rootView, agreeBtn,
          disagreeBtn, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
