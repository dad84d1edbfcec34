/*
 * Binds the scan fragment layout to typed fields. inflate loads the layout and passes its root to
 * bind, which looks up the scan container, two images and the scan text in that order. The binding
 * keeps the root, the scan_lottie image and the scan text, while the other two views only have to
 * exist. The first absent id ends binding with a NullPointerException naming that id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.main.R;

public final class ScanFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView scanLottie;

  @NonNull
  public final TextView scanText;

  public ScanFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlScan,
      @NonNull ImageView scanAi, @NonNull ImageView scanLottie, @NonNull TextView scanText) {
    this.rootView = rootView;
    this.scanLottie = scanLottie;
    this.scanText = scanText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false during inflation so the add below happens only when asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_main_fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Any lookup that returns null exits this block with id naming the view that failed.
    missingId: {
      id = R.id.rl_scan;
      RelativeLayout rlScan = rootView.findViewById(id);
      if (rlScan == null) {
        break missingId;
      }

      id = R.id.scan_ai;
      ImageView scanAi = rootView.findViewById(id);
      if (scanAi == null) {
        break missingId;
      }

      // Note that scan_lottie is looked up as an ImageView, so it must be an ImageView or subclass
      // in the layout for this assignment to hold.
      id = R.id.scan_lottie;
      ImageView scanLottie = rootView.findViewById(id);
      if (scanLottie == null) {
        break missingId;
      }

      id = R.id.scan_text;
      TextView scanText = rootView.findViewById(id);
      if (scanText == null) {
        break missingId;
      }

      // The layout root has to be a RelativeLayout for this cast.
      return new ScanFragmentBinding((RelativeLayout) rootView, rlScan, scanAi, scanLottie,
          scanText);
    }
    // For example, if rl_scan and scan_ai exist but scan_lottie does not, id is R.id.scan_lottie
    // and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
