/*
 * Binds the splash layout, which must hold an app name text, an icon image and a QMUI progress bar
 * under a RelativeLayout root. bind looks these views up in order and fails on the first one that
 * is missing. inflate builds the layout and then binds it, and only the root and the progress bar
 * are kept as fields.
 */
package app.splash.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import raptor.matrix.common.splash.ui.R;

import androidx.viewbinding.ViewBinding;
import app.core.security.util.StringDecoder;

public final class SplashBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final QMUIProgressBar progressBar;

   public SplashBinding(RelativeLayout rootView, TextView appNameText, ImageView iconImage, QMUIProgressBar progressBar) {
      this.rootView = rootView;
      this.progressBar = progressBar;
   }

   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   public static SplashBinding bind(View rootView) {
      int id = R.id.app_name_text;
      TextView appNameText = rootView.findViewById(id);
      if (appNameText != null) {
         id = R.id.icon_image;
         ImageView iconImage = rootView.findViewById(id);
         if (iconImage != null) {
            id = R.id.progressbar;
            QMUIProgressBar progressBar = rootView.findViewById(id);
            if (progressBar != null) {
               // The cast assumes the layout's top element is a RelativeLayout.
               return new SplashBinding((RelativeLayout)rootView, appNameText, iconImage, progressBar);
            }
         }
      }

      // id holds the first view that could not be found
      String resourceName = rootView.getResources().getResourceName(id);
      // The message is a decoded prefix followed by the missing view's full resource name.
      throw new NullPointerException(StringDecoder.decode("LwgHBwwcHn8BBAcQNh8EEFIfEQcWVAMMBhF/OiVMRQ==") + resourceName);
   }

   public static SplashBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToRoot false even when a parent is given, so the parent only supplies
      // layout parameters and attaching happens separately below.
      View root = inflater.inflate(R.layout.rmc_splash_ui_activity_splash, parent, false);
      if (attachToParent) {
         // parent must be non-null whenever attachToParent is true.
         parent.addView(root);
      }

      return bind(root);
   }
}
