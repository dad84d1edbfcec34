/*
 * Wraps the root of the cm_battery_save_activity_request_empty layout, which exposes no child
 * views. Both inflate overloads end in bind, which only checks the root for null and casts it to
 * FrameLayout.
 */
package app.valdeza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.valdeza.R;

public final class EmptyRequestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public EmptyRequestBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_battery_save_activity_request_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRequestBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null root would be stored in the binding
    // unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyRequestBinding((FrameLayout) rootView);
  }
}
