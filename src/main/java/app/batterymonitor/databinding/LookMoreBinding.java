/*
 * Binds a "see more" title layout and keeps a reference to its cl_look_more container alongside
 * the root. inflate creates the layout, adds it to the parent on request and calls bind, which
 * requires that one child. If it is missing, bind throws with its resource name.
 */
package app.batterymonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import trade.battery.matrices.batterymonitor.R;

public final class LookMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lookMore;

  public LookMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout lookMore) {
    this.rootView = rootView;
    this.lookMore = lookMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does so only when attachToParent is
    // true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_battery_monitor_details_normal_title_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookMoreBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, reports its resource name.
    int id;
    missingId: {
      // findViewById can return the root itself when its ID matches, so lookMore and rootView may
      // be the same view.
      id = R.id.cl_look_more;
      ConstraintLayout lookMore = rootView.findViewById(id);
      if (lookMore == null) {
        break missingId;
      }

      return new LookMoreBinding((ConstraintLayout) rootView, lookMore);
    }
    // With a single lookup, id here is always cl_look_more, so any failure of this binding reports
    // that one name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
