/*
 * Binds a dialog layout whose root is a RelativeLayout and exposes its agree and disagree buttons.
 * inflate creates the tree and passes it to bind. bind requires four IDs, both buttons plus a
 * content and a title text view, before it calls the constructor. A failed check throws
 * NullPointerException with the resource name of the missing view.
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

public final class DialogBatteryMonitorSecondPermissionRationaleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final Button disagreeBtn;

  public DialogBatteryMonitorSecondPermissionRationaleBinding(@NonNull RelativeLayout rootView,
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
  public static DialogBatteryMonitorSecondPermissionRationaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatteryMonitorSecondPermissionRationaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params. The view is added by hand afterwards, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cm_main_dialog_battery_monitor_second_permission_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatteryMonitorSecondPermissionRationaleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the missing one can be reported.
    int id;
    // Lookups run in the order agree_btn, disagree_btn, tv_content, tv_title. The first null ends
    // the block, so only that ID appears in the exception, even if later views are also absent.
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

      // The root must itself be a RelativeLayout, or the cast throws ClassCastException after all
      // lookups have passed.
      return new DialogBatteryMonitorSecondPermissionRationaleBinding((RelativeLayout) rootView,
          agreeBtn, disagreeBtn, tvContent, tvTitle);
    }
    // Reached only through a break, so id always holds an ID for which findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
