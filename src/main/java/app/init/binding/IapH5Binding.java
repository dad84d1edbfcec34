/*
 * Binds the in-app purchase H5 page layout to typed fields. inflate loads the layout and hands the
 * root to bind. bind looks up the progress bar, the RelativeLayout around it and the WebView by
 * ID, and fails fast if any of them is absent. The progress bar has to be present, but the
 * constructor does not keep it in a field.
 */
package app.init.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.ixdezo.R;

public final class IapH5Binding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final RelativeLayout progressLayout;
   @NonNull
   public final WebView webView;

   public IapH5Binding(@NonNull ConstraintLayout rootView, @NonNull ContentLoadingProgressBar pbBar, @NonNull RelativeLayout rlBar, @NonNull WebView webView) {
      this.root = rootView;
      this.progressLayout = rlBar;
      this.webView = webView;
   }

   /**
    * id always holds the ID of the view being looked up, so on failure the exception names the
    * first missing view. For example, if pb_bar is found and rl_bar is not, the message carries
    * rl_bar's resource name. The view passed in must be a ConstraintLayout, or the cast at
    * construction fails.
    */
   @NonNull
   public static IapH5Binding bind(@NonNull View view) {
      int id = R.id.pb_bar;
      ContentLoadingProgressBar pbBar = (ContentLoadingProgressBar)view.findViewById(id);
      if (pbBar != null) {
         id = R.id.rl_bar;
         RelativeLayout rlBar = (RelativeLayout)view.findViewById(id);
         if (rlBar != null) {
            id = R.id.webview;
            WebView webView = (WebView)view.findViewById(id);
            if (webView != null) {
               return new IapH5Binding((ConstraintLayout)view, pbBar, rlBar, webView);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @NonNull
   public static IapH5Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * The layout is inflated with attachToParent false, so parent only supplies layout params, and
    * the view is added by hand afterwards. parent must not be null when attachToParent is true.
    */
   @NonNull
   public static IapH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.cm_ixdezo_activity_iap_h5, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
