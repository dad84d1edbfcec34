/*
 * A fragment base whose binding exists only between onCreateView, which creates it and returns its
 * root, and onDestroyView, which clears it. In between, onViewCreated passes the binding to
 * bindView.
 */
package app.splash.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public abstract class BindingFragment<T extends ViewBinding> extends LazyFragment {
   public T binding;

   public T getBinding() {
      // Outside that window the field is null, so this throws NullPointerException.
      return Objects.requireNonNull(this.binding);
   }

   public T requireBinding() {
      return getBinding();
   }

   @Override
   public void onDestroyView() {
      // Cleared before super so the fragment holds no views once its view is torn down.
      this.binding = null;
      super.onDestroyView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.bindView(this.getBinding(), savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = this.createBinding(inflater, container);
      return this.binding.getRoot();
   }

   public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

   public abstract void bindView(T binding, Bundle savedInstanceState);
}
