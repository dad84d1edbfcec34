/*
 * Collects the image views of the home screen and the rl_home container from its layout into one
 * object. inflate builds the view tree from the layout resource and passes the root to bind, and
 * bind may also be called on a root inflated elsewhere. Eight ids are looked up in turn, and the
 * first one that is not found ends the search and is named in a NullPointerException. A layout
 * must therefore contain all eight views for either entry point to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import trade.battery.matrices.main.R;

public final class NonPelvaTiaFragmentBinding implements ViewBinding {
  /**
   * Scrolling root returned by getRoot; bind casts to NestedScrollView, so the layout's top
   * element must be that type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBatteryMonitor;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivSaveBattery;

  @NonNull
  public final ImageView ivWx;

  /**
   * Unlike the other fields this is a RelativeLayout, and bind looks it up with that type.
   */
  @NonNull
  public final RelativeLayout rlHome;

  public NonPelvaTiaFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivAudio, @NonNull ImageView ivBatteryMonitor,
      @NonNull ImageView ivDocument, @NonNull ImageView ivImg, @NonNull ImageView ivQq,
      @NonNull ImageView ivSaveBattery, @NonNull ImageView ivWx,
      @NonNull RelativeLayout rlHome) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivBatteryMonitor = ivBatteryMonitor;
    this.ivDocument = ivDocument;
    this.ivImg = ivImg;
    this.ivQq = ivQq;
    this.ivSaveBattery = ivSaveBattery;
    this.ivWx = ivWx;
    this.rlHome = rlHome;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NonPelvaTiaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonPelvaTiaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root rather than the parent; the parent only
    // lends layout params until it is added below.
    View root = inflater.inflate(R.layout.cm_main_fragment_non_paid_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonPelvaTiaFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order; a break after any of them skips the constructor and reaches the
    // throw with id still set to the failing lookup.
    missingId: {
      id = R.id.iv_audio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_battery_monitor;
      ImageView ivBatteryMonitor = rootView.findViewById(id);
      if (ivBatteryMonitor == null) {
        break missingId;
      }

      id = R.id.iv_document;
      ImageView ivDocument = rootView.findViewById(id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_save_battery;
      ImageView ivSaveBattery = rootView.findViewById(id);
      if (ivSaveBattery == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.rl_home;
      RelativeLayout rlHome = rootView.findViewById(id);
      if (rlHome == null) {
        break missingId;
      }

      return new NonPelvaTiaFragmentBinding((NestedScrollView) rootView, ivAudio, ivBatteryMonitor,
          ivDocument, ivImg, ivQq, ivSaveBattery, ivWx, rlHome);
    }
    // Example: if iv_qq is absent, ivAudio through ivImg are found, id is R.id.iv_qq when the
    // block breaks, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
