package app.splash.base;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import java.util.concurrent.locks.Lock;

import di.core.service.registry.DiServiceProvider;
import di.core.service.registry.NoSuchServiceError;
import runtime.VoidResult;
import runtime.platform.callbacks.Action;

public interface DialogHelper {
   boolean isShowing();

   void dismiss();

   void setOnShowListener(DialogInterface.OnShowListener listener);

   interface DialogHelperFactory {
      DialogHelper.DialogHelperFactory.DialogHelperFactoryProvider INSTANCE = DialogHelper.DialogHelperFactory.DialogHelperFactoryProvider.INSTANCE;

      DialogHelper create(ComponentActivity activity, Action<VoidResult> onConfirm, Action<VoidResult> onCancel);

      final class DialogHelperFactoryProvider {
         public static final DialogHelper.DialogHelperFactory.DialogHelperFactoryProvider INSTANCE;

         // Looks up the registered factory while holding the service registry lock
         public final DialogHelper.DialogHelperFactory get() {
            Lock lock = DiServiceProvider.INSTANCE.getLock();
            lock.lock();

            DialogHelper.DialogHelperFactory factory;
            try {
               Object service = DiServiceProvider.INSTANCE.getDiServiceMap().get(DialogHelper.DialogHelperFactory.class);
               factory = service instanceof DialogHelper.DialogHelperFactory ? (DialogHelper.DialogHelperFactory)service : null;
            } finally {
               lock.unlock();
            }

            if (factory == null) {
               String name = DialogHelper.DialogHelperFactory.class.getName();
               throw new NoSuchServiceError(name);
            } else {
               return factory;
            }
         }

         static {
            INSTANCE = new DialogHelper.DialogHelperFactory.DialogHelperFactoryProvider();
         }
      }
   }
}
