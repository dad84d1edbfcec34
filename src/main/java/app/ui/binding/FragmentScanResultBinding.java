/*
 * Binds a result-list layout rooted in a RelativeLayout. It exposes a clean button, a RecyclerView
 * and a nested StatusItemBinding for an included header view. bind looks up four IDs in order. It
 * wraps the top_view child in its own binding only after the three lookups before it have passed,
 * then builds the instance. A missing ID throws NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import trade.battery.matrices.main.R;

public final class FragmentScanResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnClean;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final StatusItemBinding topView;

  public FragmentScanResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnClean, @NonNull RelativeLayout rlDataView,
      @NonNull RecyclerView rvGroup, @NonNull StatusItemBinding topView) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.rvGroup = rvGroup;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root gets matching layout params, but leaves attaching to the check
    // below. That check requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cm_main_fragment_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the missing one can be reported.
    int id;
    // Order matters for the error: btn_clean, rl_data_view, rv_group, then top_view. The first
    // null breaks out, and later IDs are never checked.
    missingId: {
      id = R.id.btn_clean;
      TextView btnClean = rootView.findViewById(id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.rl_data_view;
      RelativeLayout rlDataView = rootView.findViewById(id);
      if (rlDataView == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = rootView.findViewById(id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Kept as a plain View because it is not stored directly. It is handed to
      // StatusItemBinding.bind, so this lookup accepts any view type at top_view.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      // Runs only after all four lookups have found views. The nested binding is then created from
      // the top_view subtree rather than from the whole root.
      StatusItemBinding binding_topView = StatusItemBinding.bind(topView);

      return new FragmentScanResultBinding((RelativeLayout) rootView, btnClean, rlDataView, rvGroup,
          binding_topView);
    }
    // id can only be one of the four IDs above, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
