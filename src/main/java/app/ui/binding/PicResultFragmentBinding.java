/*
 * Binds the picture result fragment layout, a RelativeLayout holding an included header and a
 * RecyclerView. inflate loads the layout and calls bind, which finds the header view, binds it in
 * turn with StatusItemBinding, and then finds the list. The result exposes the header's own
 * binding instead of a raw view, so its texts and icon are reached through commonHeader. A missing
 * id in this layout or in the header stops binding with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.main.R;

public final class PicResultFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final StatusItemBinding commonHeader;

  @NonNull
  public final RecyclerView picResultRv;

  public PicResultFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull StatusItemBinding commonHeader, @NonNull RecyclerView picResultRv) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.picResultRv = picResultRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens separately and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cm_main_fragment_pic_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicResultFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.common_header;
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      // The nested bind throws its own exception naming the header's missing child, not
      // common_header, and it needs the header root to be a ConstraintLayout.
      StatusItemBinding binding_commonHeader = StatusItemBinding.bind(commonHeader);

      id = R.id.pic_result_rv;
      RecyclerView picResultRv = rootView.findViewById(id);
      if (picResultRv == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new PicResultFragmentBinding((RelativeLayout) rootView, binding_commonHeader,
          picResultRv);
    }
    // Only common_header and pic_result_rv can be reported from here; failures inside the header
    // are reported by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
