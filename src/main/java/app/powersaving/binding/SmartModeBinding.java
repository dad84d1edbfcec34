/*
 * Gives typed access to the views of a layout built from two clickable sections, each with a
 * title, a description and an open label, under a LinearLayout root. Either inflate overload
 * inflates that layout and passes its root to bind, which looks up all eight children by ID in a
 * fixed order and throws on the first one absent. Only the two section containers and their
 * description and open labels are stored as fields, set once in the constructor; getRoot returns
 * the LinearLayout.
 */
package app.powersaving.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.powersavingmode.R;

public final class SmartModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout itemLow;

  @NonNull
  public final ConstraintLayout itemTime;

  @NonNull
  public final TextView tvLowDesc;

  @NonNull
  public final TextView tvLowOpen;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvTimeOpen;

  public SmartModeBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout itemLow,
      @NonNull ConstraintLayout itemTime, @NonNull TextView tvLowDesc,
      @NonNull TextView tvLowOpen, @NonNull TextView tvLowTitle, @NonNull TextView tvTimeDesc,
      @NonNull TextView tvTimeOpen, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.itemLow = itemLow;
    this.itemTime = itemTime;
    this.tvLowDesc = tvLowDesc;
    this.tvLowOpen = tvLowOpen;
    this.tvTimeDesc = tvTimeDesc;
    this.tvTimeOpen = tvTimeOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the binding controls attaching: parent supplies
    // layout parameters, and addView runs only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.cm_powersaving_smart_mode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartModeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block funnels every failed lookup to one error path while id holds the ID that
    // failed; with item_low and item_time present but tv_low_desc missing, the third check breaks
    // out and the exception names tv_low_desc.
    missingId: {
      id = R.id.item_low;
      ConstraintLayout itemLow = rootView.findViewById(id);
      if (itemLow == null) {
        break missingId;
      }

      id = R.id.item_time;
      ConstraintLayout itemTime = rootView.findViewById(id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.tv_low_desc;
      TextView tvLowDesc = rootView.findViewById(id);
      if (tvLowDesc == null) {
        break missingId;
      }

      id = R.id.tv_low_open;
      TextView tvLowOpen = rootView.findViewById(id);
      if (tvLowOpen == null) {
        break missingId;
      }

      id = R.id.tv_low_title;
      TextView tvLowTitle = rootView.findViewById(id);
      if (tvLowTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = rootView.findViewById(id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_open;
      TextView tvTimeOpen = rootView.findViewById(id);
      if (tvTimeOpen == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed, so a root of
      // another type fails with ClassCastException instead of the missing-view message.
      return new SmartModeBinding((LinearLayout) rootView, itemLow, itemTime, tvLowDesc, tvLowOpen,
          tvLowTitle, tvTimeDesc, tvTimeOpen, tvTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
