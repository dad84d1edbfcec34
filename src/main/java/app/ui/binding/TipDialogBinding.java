/*
 * Binds the tip dialog layout, exposing cancel and confirm text views along with the content and
 * title text. inflate builds the views and gives the root to bind, which looks up four ids in a
 * fixed order. The first id that is missing stops the lookups and is named in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import trade.battery.matrices.main.R;

public final class TipDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The cancel action is a TextView looked up under R.id.cancle_btn, so the layout must declare
   * exactly that id.
   */
  @NonNull
  public final TextView cancleBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public TipDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancleBtn,
      @NonNull TextView confirmBtn, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancleBtn = cancleBtn;
    this.confirmBtn = confirmBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the dialog's own root; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.cm_main_dialog_tip_dialog, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancle_btn;
      TextView cancleBtn = rootView.findViewById(id);
      if (cancleBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new TipDialogBinding((RelativeLayout) rootView, cancleBtn, confirmBtn, tvContent,
          tvTitle);
    }
    // Example: if only tv_title is missing, the first three lookups succeed and id is
    // R.id.tv_title when the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
