/*
 * Works out whether a fragment is really visible by combining resume, pause and hidden changes,
 * and passes that state on to LazyFragment children. The showing flag makes tryShow and hide fire
 * their callbacks only once per change. firstShow selects onFirstShow for the first visible period
 * and onShow after that, and each callback by default forwards to the no-op LifecycleHelper.
 */
package app.splash.base;

import androidx.fragment.app.Fragment;

public class LazyFragment extends Fragment implements LifecycleListener {
   public boolean firstShow = true;
   public boolean showing = false;

   public LazyFragment() {
   }

   // Shows only when the parent is shown and this fragment is added, not hidden and visible to the user
   public final void tryShow() {
      Fragment parentFragment = this.getParentFragment();
      // When there is no parent, or the parent is not a LazyFragment, no parent condition applies.
      if (parentFragment != null && parentFragment instanceof LazyFragment) {
         LazyFragment parent = (LazyFragment)parentFragment;
         if (!parent.isShowing()) {
            return;
         }
      }

      if (this.isAdded() && !this.isHidden() && this.getUserVisibleHint() && !this.showing) {
         // Set before the callbacks and before showChildren, so a child that checks
         // parent.isShowing() sees true.
         this.showing = true;
         this.onShowStart();
         if (this.firstShow) {
            this.firstShow = false;
            this.onFirstShow();
         } else {
            this.onShow();
         }

         this.showChildren();
      }

   }

   public final void hide() {
      // Repeated calls, for example onPause followed by onHiddenChanged(true), run onWillHide only
      // once.
      if (this.showing) {
         this.showing = false;
         this.onWillHide();
         // Children are hidden after this fragment's own onWillHide has run.
         this.hideChildren();
      }
   }

   public final void hideChildren() {
      for (Fragment child : this.getChildFragmentManager().getFragments()) {
         if (child instanceof LazyFragment) {
            ((LazyFragment)child).hide();
         }
      }

   }

   public final void showChildren() {
      for (Fragment child : this.getChildFragmentManager().getFragments()) {
         if (child instanceof LazyFragment) {
            ((LazyFragment)child).tryShow();
         }
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      this.tryShow();
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      if (hidden) {
         this.hide();
      } else {
         this.tryShow();
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      this.hide();
   }

   public void onShowStart() {
      LifecycleListener.LifecycleHelper.onStart(this);
   }

   public void onShow() {
      LifecycleListener.LifecycleHelper.onShow(this);
   }

   public void onFirstShow() {
      LifecycleListener.LifecycleHelper.onFirstShow(this);
   }

   public void onWillHide() {
      LifecycleListener.LifecycleHelper.onHide(this);
   }

   public boolean isShowing() {
      return this.showing;
   }
}
