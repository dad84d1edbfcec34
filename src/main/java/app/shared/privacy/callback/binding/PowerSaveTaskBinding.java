/*
 * Binds the power-save task screen to typed fields for its root ConstraintLayout, a Lottie
 * animation view, an ItemPickerView and a back ImageView. bind requires four children, including a
 * tv_title TextView, and finds them in order by ID, throwing a NullPointerException that names the
 * first missing one. inflate creates the root and runs it through bind.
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

import com.airbnb.lottie.LottieAnimationView;

import defPackage.ItemPickerView;

import trade.battery.matrices.wp.R;

public final class PowerSaveTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animLoading;

  @NonNull
  public final ItemPickerView itemPicker;

  @NonNull
  public final ImageView ivBack;

  public PowerSaveTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLoading, @NonNull ItemPickerView itemPicker,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animLoading = animLoading;
    this.itemPicker = itemPicker;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerSaveTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root to bind rather than parent; attaching is done separately
    // when requested.
    View root = inflater.inflate(R.layout.cm_main_monitor_activity_power_save_task1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerSaveTaskBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    missingId: {
      id = R.id.anim_loading;
      // The ID must resolve to a LottieAnimationView or subclass; a plain view under anim_loading
      // would throw ClassCastException here instead of being reported missing.
      LottieAnimationView animLoading = rootView.findViewById(id);
      if (animLoading == null) {
        break missingId;
      }

      id = R.id.item_picker;
      ItemPickerView itemPicker = rootView.findViewById(id);
      if (itemPicker == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and, because it comes after every lookup, runs
      // only once all four views were found.
      return new PowerSaveTaskBinding((ConstraintLayout) rootView, animLoading, itemPicker, ivBack,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
