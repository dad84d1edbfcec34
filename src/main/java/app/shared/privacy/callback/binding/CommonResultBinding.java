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

/**
 * Binds the cm_main_common_activity_result layout. The root must be a ConstraintLayout, and every
 * id looked up in bind is required.
 */
public final class CommonResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final TextView commonResultText;

  @NonNull
  public final TextView saveResult2Text;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public CommonResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivLeftIcon, @NonNull TextView commonResultText,
      @NonNull TextView saveResult2Text, @NonNull TextView saveResult3Text,
      @NonNull TextView timeTxt, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBack = ivBack;
    this.ivLeftIcon = ivLeftIcon;
    this.commonResultText = commonResultText;
    this.saveResult2Text = saveResult2Text;
    this.timeText = timeTxt;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, not the parent, for the casts in bind. addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cm_main_common_activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonResultBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    missingId: {
      // contentLayout is the root itself, cast before any lookup. A root of another type throws
      // ClassCastException before any id is checked, and contentLayout and rootView are the same
      // object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_common_result_1;
      TextView commonResultText = rootView.findViewById(id);
      if (commonResultText == null) {
        break missingId;
      }

      id = R.id.tv_save_result_2;
      TextView saveResult2Text = rootView.findViewById(id);
      if (saveResult2Text == null) {
        break missingId;
      }

      id = R.id.tv_save_result_3;
      TextView saveResult3Text = rootView.findViewById(id);
      if (saveResult3Text == null) {
        break missingId;
      }

      id = R.id.tv_time_txt;
      TextView timeTxt = rootView.findViewById(id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Five TextViews and two ImageViews
      // are adjacent, so a swap compiles but binds the wrong view.
      return new CommonResultBinding((ConstraintLayout) rootView, contentLayout, ivBack, ivLeftIcon,
          commonResultText, saveResult2Text, saveResult3Text, timeTxt, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
