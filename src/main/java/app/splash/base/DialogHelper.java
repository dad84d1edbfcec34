/*
 * Declares a dialog abstraction and a factory for it that is looked up in the shared AppContext
 * service registry, not built here. The provider's get reads the registry while holding its lock
 * and checks the stored object's type. It then either returns the factory or fails with
 * ServiceNotFoundException, so a factory must be registered before any caller asks for one.
 */
package app.splash.base;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import java.util.concurrent.locks.Lock;

import framework.sdk.core.registry.AppContext;
import framework.sdk.core.registry.ServiceNotFoundException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DialogHelper {
   void show();

   boolean isShowing();

   void dismiss();

   void setOnShowListener(DialogInterface.OnShowListener listener);

   interface DialogHelperFactory {
      DialogHelper.DialogHelperFactory.DialogHelperFactoryProvider INSTANCE = DialogHelper.DialogHelperFactory.DialogHelperFactoryProvider.INSTANCE;

      DialogHelper create(ComponentActivity activity, Function0<Unit> onConfirm, Function0<Unit> onCancel);

      final class DialogHelperFactoryProvider {
         public static final DialogHelper.DialogHelperFactory.DialogHelperFactoryProvider INSTANCE;

         // Looks up the registered factory while holding the service registry lock
         public final DialogHelper.DialogHelperFactory get() {
            Lock lock = AppContext.INSTANCE.getLock();
            lock.lock();

            DialogHelper.DialogHelperFactory factory;
            try {
               Object service = AppContext.INSTANCE.getServices().get(DialogHelper.DialogHelperFactory.class);
               // A registered object of the wrong type is treated the same as no entry and ends in
               // the exception below.
               factory = service instanceof DialogHelper.DialogHelperFactory ? (DialogHelper.DialogHelperFactory)service : null;
            } finally {
               lock.unlock();
            }

            // The finally block has already released the lock, so the throw does not leave the
            // registry locked.
            if (factory == null) {
               String name = DialogHelper.DialogHelperFactory.class.getName();
               throw new ServiceNotFoundException(name);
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
