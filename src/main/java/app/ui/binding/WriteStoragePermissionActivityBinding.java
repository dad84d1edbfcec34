/*
 * Binds the write-storage permission rationale screen, a scrolling layout, and keeps its agree
 * button text and back icon as fields. inflate creates the views and passes the root to bind,
 * which checks six child ids in a fixed order before it constructs the object. The first missing
 * id stops the checks and is named by its resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import trade.battery.matrices.main.R;

public final class WriteStoragePermissionActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to NestedScrollView, so the layout's top element must
   * be that type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView agreeBtn;

  @NonNull
  public final ImageView ivBack;

  public WriteStoragePermissionActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView agreeBtn, @NonNull ImageView ivBack, @NonNull ImageView ivImg,
      @NonNull ImageView ivSpeedIcon, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteStoragePermissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteStoragePermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the screen's own root instead of the parent.
    View root = inflater.inflate(R.layout.cm_main_activity_write_external_storage_permission_rationale, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteStoragePermissionActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // All six ids must be present, or bind throws before construction.
    missingId: {
      // Looked up as R.id.agree_Btn; resource ids are case-sensitive, so the layout must declare
      // exactly that name.
      id = R.id.agree_Btn;
      TextView agreeBtn = rootView.findViewById(id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_speed_icon;
      ImageView ivSpeedIcon = rootView.findViewById(id);
      if (ivSpeedIcon == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WriteStoragePermissionActivityBinding((NestedScrollView) rootView, agreeBtn, ivBack,
          ivImg, ivSpeedIcon, tvTip, tvTitle);
    }
    // Example: if tv_tip is absent, the four earlier lookups succeed and id holds R.id.tv_tip,
    // whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
