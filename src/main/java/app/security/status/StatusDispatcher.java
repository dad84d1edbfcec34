/*
 * Holds the current verdict and notifies lifecycle listeners of it on the main thread. dispatch
 * records a new verdict under the object lock and stores it as "us" in "dmsv_sp", and restoreState
 * reloads that stored value. A true verdict clears the listener list.
 */
package app.security.status;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import sdk.device.status.StatusCenter.ApplicationLifecycleListener;

public final class StatusDispatcher {
   /**
    * The value is null until the first dispatch or restore, and it is volatile so reads outside
    * the lock see the latest value.
    */
   public volatile Boolean decided = null;
   public final List<ApplicationLifecycleListener> callbacks = new ArrayList();
   public final Handler mainHandler = new Handler(Looper.getMainLooper());

   public final void notifyCallback(final ApplicationLifecycleListener listener, final boolean status) {
      // On the main thread the listener runs at once, while the caller still holds the lock; on
      // any other thread it is posted and runs later.
      if(Looper.myLooper() == Looper.getMainLooper()) {
         listener.onStatusChanged(status);
      } else {
         this.mainHandler.post(new Runnable() {
            public final void run() {
               listener.onStatusChanged(status);
            }
         });
      }

   }

   public final void dispatch(Context context, boolean detected, StatusDispatcher.Callback callback) {
      synchronized(this) {
         // Once a positive result is recorded it is never replaced
         if (this.decided != null) {
            if (this.decided) {
               return;
            }
            if (!detected) {
               return;
            }
         }
         this.decided = detected;
         for (ApplicationLifecycleListener listener : this.callbacks) {
            this.notifyCallback(listener, this.decided);
         }
         if (this.decided) {
            callback.onBlocked();
            // The list is emptied after a positive verdict because dispatch accepts no later
            // change.
            this.callbacks.clear();
         }
         context.getSharedPreferences("dmsv_sp", 0).edit().putBoolean("us", this.decided).apply();
      }
   }

   public final boolean restoreState(Context context) {
      SharedPreferences prefs = context.getSharedPreferences("dmsv_sp", 0);
      if(prefs.contains("us")) {
         synchronized(this) {
            this.decided = prefs.getBoolean("us", false);
            for (ApplicationLifecycleListener listener : this.callbacks) {
               this.notifyCallback(listener, this.decided);
            }

            // A stored positive result makes further checks unnecessary
            if(this.decided) {
               this.callbacks.clear();
               // A return of false tells the caller that no new check is needed. A return of true
               // means nothing is stored or the stored verdict was false.
               return false;
            }
            return true;
         }
      }

      return true;
   }

   public interface Callback {
      void onBlocked();
   }
}
