/*
 * Wraps one inflated app task list row, giving typed access to its root ConstraintLayout, two
 * ImageViews and a name TextView. inflate builds the row from its layout and hands the root to
 * bind. bind looks up each child by ID, stops at the first one absent and throws a
 * NullPointerException naming it, and otherwise returns a binding holding the found views.
 */
package app.shared.privacy.callback.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.wp.R;

public final class AppTaskItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIconOne;

  @NonNull
  public final ImageView appIconTwo;

  @NonNull
  public final TextView appName;

  public AppTaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIconOne,
      @NonNull ImageView appIconTwo, @NonNull TextView appName) {
    this.rootView = rootView;
    this.appIconOne = appIconOne;
    this.appIconTwo = appIconTwo;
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
    // Passing parent with false lets the inflater apply parent's layout parameters while still
    // returning the inflated root itself, which bind needs; with true it would return parent
    // instead.
    View root = inflater.inflate(R.layout.cm_main_monitor_app_task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTaskItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    // Each break leaves this block before the constructor call, so only a complete set of views
    // ever yields a binding.
    missingId: {
      id = R.id.iv_app_icon1;
      ImageView appIconOne = rootView.findViewById(id);
      if (appIconOne == null) {
        break missingId;
      }

      id = R.id.iv_app_icon2;
      ImageView appIconTwo = rootView.findViewById(id);
      if (appIconTwo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here after all three lookups succeeded.
      return new AppTaskItemBinding((ConstraintLayout) rootView, appIconOne, appIconTwo, appName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
