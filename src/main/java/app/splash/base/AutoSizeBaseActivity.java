/*
 * A fragment base that runs a padding step on its binding in bindView and declares an
 * AndroidAutoSize design 360dp wide, scaled against the screen width. Subclasses override the
 * boolean and UnitResult hooks to change these defaults.
 */
package app.splash.base;

import android.os.Bundle;

import me.jessyan.autosize.internal.CustomAdapt;

import androidx.viewbinding.ViewBinding;

public abstract class AutoSizeBaseActivity<T extends ViewBinding> extends BindingFragment<T> implements SizeUnit, CustomAdapt {
   public AutoSizeBaseActivity() {
   }

   public boolean shouldAdjustPadding() {
      return true;
   }

   // Page hooks a subclass may override: full screen, request mode and the title bar.
   public boolean isFullScreen() {
      return false;
   }

   public UnitResult getRequestMode() {
      return UnitResult.DEFAULT;
   }

   public UnitResult getTitleBarType() {
      return UnitResult.DEFAULT;
   }

   public boolean isTitleBarVisible() {
      return true;
   }

   @Override
   public void bindView(T binding, Bundle savedInstanceState) {
      // A subclass that returns false from shouldAdjustPadding skips the padding step entirely.
      if (this.shouldAdjustPadding()) {
         ViewPaddingUtils.apply(binding);
      }

   }

   @Override
   public float getSizeInDp() {
      return 360.0F;
   }

   @Override
   public boolean isBaseOnWidth() {
      return true;
   }
}
