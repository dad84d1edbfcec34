/*
 * Holds typed references to the views of one inflated layout so callers reach them without
 * repeated lookups. Either inflate overload loads the layout and hands its root to bind, which
 * finds each required child by ID, builds the instance and throws when any is absent; getRoot
 * returns the top view to attach or display.
 */
package app.powersaving.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.powersavingmode.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPowerSavingMode;

  @NonNull
  public final TextView tvSmartSavingMode;

  @NonNull
  public final ViewPager2 vpContent;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivBack, @NonNull TextView tvPowerSavingMode,
      @NonNull TextView tvSmartSavingMode, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvPowerSavingMode = tvPowerSavingMode;
    this.tvSmartSavingMode = tvSmartSavingMode;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view; the addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cm_powersaving_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps to the same error path with id still naming the absent view, and
    // lookups run in a fixed order, so only the first absent one is reported: with cl_top present
    // but iv_back missing, the message ends with iv_back's full resource name.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_power_saving_mode;
      TextView tvPowerSavingMode = rootView.findViewById(id);
      if (tvPowerSavingMode == null) {
        break missingId;
      }

      id = R.id.tv_smart_saving_mode;
      TextView tvSmartSavingMode = rootView.findViewById(id);
      if (tvSmartSavingMode == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, clTop, ivBack,
          tvPowerSavingMode, tvSmartSavingMode, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
