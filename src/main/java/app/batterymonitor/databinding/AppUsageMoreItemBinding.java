/*
 * Holds the views of an expanded usage row: an icon, a progress bar and three text fields, each
 * kept in a final field. inflate uses a different layout from the other usage row bindings, but it
 * looks up the same five child IDs, so both layouts must define all of them. Control runs from
 * inflate through an optional addView into bind. bind returns a binding only when every child is
 * found and otherwise throws with the resource name of the first one missing.
 */
package app.batterymonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import trade.battery.matrices.batterymonitor.R;

public final class AppUsageMoreItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ProgressBar appUseProgress;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView batteryUse;

  @NonNull
  public final TextView useTime;

  public AppUsageMoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull ProgressBar appUseProgress, @NonNull TextView appName,
      @NonNull TextView batteryUse, @NonNull TextView useTime) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appUseProgress = appUseProgress;
    this.appName = appName;
    this.batteryUse = batteryUse;
    this.useTime = useTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUsageMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the row itself; it is added to parent only by the explicit
    // addView, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.cm_battery_monitor_details_normal_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUsageMoreItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      // The lookup order sets which ID the error names when several are absent; a layout without
      // im_app_icon fails here before any other child is checked.
      id = R.id.im_app_icon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.pb_app_use_progress;
      ProgressBar appUseProgress = rootView.findViewById(id);
      if (appUseProgress == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.tv_battery_use;
      TextView batteryUse = rootView.findViewById(id);
      if (batteryUse == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView useTime = rootView.findViewById(id);
      if (useTime == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here rather than the missing-view error.
      return new AppUsageMoreItemBinding((ConstraintLayout) rootView, appIcon, appUseProgress, appName,
          batteryUse, useTime);
    }
    // Because id is reassigned before each lookup, it holds the first absent child's ID when
    // control leaves the labelled block, and that name goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
