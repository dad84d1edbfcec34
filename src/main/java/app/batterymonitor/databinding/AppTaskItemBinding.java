/*
 * Wraps an inflated task-list row, holding final, typed references to its root ConstraintLayout,
 * two image views and one text view. inflate builds the row from its layout, adds it to the parent
 * only when asked, then passes the root to bind. bind finds each child by ID in a fixed order and
 * either returns a binding or throws with the resource name of the first child it could not find.
 */
package app.batterymonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import trade.battery.matrices.batterymonitor.R;

public final class AppTaskItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon1;

  @NonNull
  public final ImageView appIcon2;

  @NonNull
  public final TextView appName;

  public AppTaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon1,
      @NonNull ImageView appIcon2, @NonNull TextView appName) {
    this.rootView = rootView;
    this.appIcon1 = appIcon1;
    this.appIcon2 = appIcon2;
    this.appName = appName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, so the only attachment is the
    // explicit addView below; calling with attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_battery_monitor_app_task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTaskItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_app_icon1;
      ImageView appIcon1 = rootView.findViewById(id);
      if (appIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_app_icon2;
      ImageView appIcon2 = rootView.findViewById(id);
      if (appIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast needs the layout's root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new AppTaskItemBinding((ConstraintLayout) rootView, appIcon1, appIcon2, appName);
    }
    // id still holds the lookup that failed: if iv_app_icon1 is found but iv_app_icon2 is not, the
    // message names iv_app_icon2 and tv_app_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
