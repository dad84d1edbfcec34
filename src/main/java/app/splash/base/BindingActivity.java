/*
 * An activity base that inflates a view binding in onCreate, installs its root as the content view
 * and then passes it to bindView.
 */
package app.splash.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BindingActivity<T extends ViewBinding> extends AppCompatActivity {
   public T binding;

   public T getBinding() {
      // Throws NullPointerException when called before onCreate has assigned the binding.
      return Objects.requireNonNull(this.binding);
   }

   public void onPreCreate(Bundle savedInstanceState) {
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Runs before super.onCreate, so it comes ahead of the framework's own creation work.
      this.onPreCreate(savedInstanceState);
      super.onCreate(savedInstanceState);
      this.binding = this.createBinding(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      this.bindView(this.binding, savedInstanceState);
   }

   public abstract T createBinding(LayoutInflater inflater);

   public abstract void bindView(T binding, Bundle savedInstanceState);
}
