/*
 * Binds a list row showing an app's icon, name, a progress bar and two more text fields, keeping
 * final, typed references so callers skip repeated view searches. inflate creates the row without
 * attaching it, adds it to parent only on request, and delegates to bind. bind resolves the five
 * children in a fixed order and stops at the first absent one, throwing with that child's resource
 * name. The root must itself be a ConstraintLayout, or the cast in bind throws ClassCastException.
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

public final class AppUsageItemBinding implements ViewBinding {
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

  public AppUsageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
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
  public static AppUsageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters here; with attachToParent
    // true, parent must not be null because addView is called on it directly.
    View root = inflater.inflate(R.layout.cm_battery_monitor_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUsageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      // findViewById searches the whole subtree under rootView, and a null result sends control
      // out of the labelled block to the error path.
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

      // Only reached after all five lookups return non-null, so every constructor argument meets
      // its @NonNull contract.
      return new AppUsageItemBinding((ConstraintLayout) rootView, appIcon, appUseProgress, appName,
          batteryUse, useTime);
    }
    // id names the lookup that failed, so if both tv_battery_use and tv_use_time are absent only
    // tv_battery_use is reported; getResourceName turns the int into its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
