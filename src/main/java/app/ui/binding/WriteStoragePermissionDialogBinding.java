/*
 * Binds the write-storage permission rationale dialog layout and keeps its agree and disagree
 * buttons as fields. inflate builds the views and passes the root to bind, which checks six child
 * ids in order: first the two buttons, then four text views. The first id that is not found ends
 * the checks and is named in a NullPointerException, and no object is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import trade.battery.matrices.main.R;

public final class WriteStoragePermissionDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A Button, unlike the TextView used for the agree action on the full-screen rationale; bind
   * looks it up as a Button under R.id.agree_btn.
   */
  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final Button disagreeBtn;

  public WriteStoragePermissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button agreeBtn, @NonNull Button disagreeBtn, @NonNull TextView tvContent,
      @NonNull TextView tvPermissionText, @NonNull TextView tvStorage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.disagreeBtn = disagreeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteStoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteStoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the dialog's own root as the returned view; any attaching happens below.
    View root = inflater.inflate(R.layout.cm_main_dialog_write_external_storage_permission_rationale, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteStoragePermissionDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // All six ids must exist in the layout for bind to return a binding.
    missingId: {
      id = R.id.agree_btn;
      Button agreeBtn = rootView.findViewById(id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.disagree_btn;
      Button disagreeBtn = rootView.findViewById(id);
      if (disagreeBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_permission_text;
      TextView tvPermissionText = rootView.findViewById(id);
      if (tvPermissionText == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = rootView.findViewById(id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new WriteStoragePermissionDialogBinding((RelativeLayout) rootView, agreeBtn,
          disagreeBtn, tvContent, tvPermissionText, tvStorage, tvTitle);
    }
    // Example: if tv_storage is missing, the buttons, tv_content and tv_permission_text are found,
    // and id holds R.id.tv_storage for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
