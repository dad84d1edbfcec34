package app.splash.base;

import android.os.Bundle;

import me.jessyan.autosize.internal.CustomAdapt;

import support.binding.LayoutBinding;

public abstract class AutoSizeBaseActivity<T extends LayoutBinding> extends BindingFragment<T> implements SizeUnit, CustomAdapt {
   public AutoSizeBaseActivity() {
   }

   public boolean shouldAdjustPadding() {
      return true;
   }

   @Override
   public void bindView(T binding, Bundle savedInstanceState) {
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
