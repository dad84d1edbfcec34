/*
 * A splash activity base that fixes its binding to SplashBinding through a final createBinding and
 * leaves bindView to subclasses.
 */
package app.splash.ui;

import android.view.LayoutInflater;

import app.splash.base.BindingActivity;
import app.splash.ui.binding.SplashBinding;

public abstract class SplashActivity extends BindingActivity<SplashBinding> {
   @Override
   public final SplashBinding createBinding(LayoutInflater inflater) {
      SplashBinding binding = SplashBinding.inflate(this.getLayoutInflater());
      return binding;
   }
}
