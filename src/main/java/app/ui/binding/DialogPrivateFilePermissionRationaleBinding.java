/*
 * Binds a permission-rationale dialog layout rooted in a RelativeLayout and keeps the agree and
 * disagree buttons as fields. Either inflate overload creates the tree and calls bind. bind needs
 * six child IDs: both buttons and four text views, for content, permission text, storage and
 * title. If any is absent it throws NullPointerException naming that resource. Once bound, the
 * fields hold final references to views inside the one root passed in.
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

public final class DialogPrivateFilePermissionRationaleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final Button disagreeBtn;

  public DialogPrivateFilePermissionRationaleBinding(@NonNull RelativeLayout rootView,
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
  public static DialogPrivateFilePermissionRationaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateFilePermissionRationaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. That root is what bind receives.
    View root = inflater.inflate(R.layout.cm_main_dialog_private_file_permission_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateFilePermissionRationaleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the missing one can be reported.
    int id;
    // The six lookups stop at the first null. For example, if tv_permission_text and tv_title are
    // both missing, tv_content has passed and the message reports tv_permission_text.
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

      // Casting the bind argument fails with ClassCastException if the layout's root is not a
      // RelativeLayout.
      return new DialogPrivateFilePermissionRationaleBinding((RelativeLayout) rootView, agreeBtn,
          disagreeBtn, tvContent, tvPermissionText, tvStorage, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
