/*
 * Runs the environment check under limits kept in the "dmsv_sp" preferences and reports the
 * result. checkStatus throttles and counts runs, then starts EnvironmentDetector with a Throwable
 * captured at construction. The asynchronous callback folds the per-check results into one
 * verdict, may log them through AnalyticsSink, and then hands the verdict to StatusDispatcher. On
 * a positive verdict the dispatcher calls onBlocked, which unregisters whichever RecheckReceiver
 * fields are set. Each receiver's broadcast reruns checkStatus.
 */
package app.security.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.encoded.strings.EnvironmentDetector;

public final class DeviceStatusChecker implements StatusDispatcher.Callback {
   public RecheckReceiver screenReceiver;
   public RecheckReceiver powerReceiver;
   public RecheckReceiver unlockReceiver;
   public final Context context;
   public final StatusDispatcher dispatcher;
   public final Throwable creationTrace;

   public DeviceStatusChecker(Context context, StatusDispatcher dispatcher) {
      this.context = context;
      this.dispatcher = dispatcher;
      // Created once here so its stack trace records the path that constructed this checker, and
      // every detection run is given this same trace.
      this.creationTrace = new Throwable("identity xpsd th");
   }

   public final void unregister(Context context) {
      RecheckReceiver receiver = this.powerReceiver;
      // Only non-null fields are unregistered, because Android throws IllegalArgumentException for
      // a receiver that is not registered.
      if(receiver != null) {
         context.unregisterReceiver(receiver);
      }

      receiver = this.screenReceiver;
      if(receiver != null) {
         context.unregisterReceiver(receiver);
      }

      receiver = this.unlockReceiver;
      if(receiver != null) {
         context.unregisterReceiver(receiver);
      }

   }

   public final boolean checkStatus(final Context context) {
      final SharedPreferences prefs = context.getSharedPreferences("dmsv_sp", 0);
      long lastCheckTime = prefs.getLong("key_device_status_check_last_time", 0L);
      long elapsed = System.currentTimeMillis() - lastCheckTime;
      // At most one check per minute
      if (elapsed > 0L && elapsed < 60000L) {
         return false;
      }
      int checkCount = prefs.getInt("key_device_status_check_num", 0) + 1;
      // Past 500 runs the method returns true without checking, and since nothing is written the
      // stored count stays at 500.
      if (checkCount > 500) {
         return true;
      }
      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt("key_device_status_check_num", checkCount);
      editor.putLong("key_device_status_check_last_time", System.currentTimeMillis());
      editor.apply();
      new EnvironmentDetector(this.creationTrace).detect(context, new EnvironmentDetector.ResultCallback() {
         @Override
         public final void onResult(Boolean[] results) {
            // The array needs at least 14 non-null entries, since the logging loop reads indexes 0
            // to 13 and unboxing a null would throw.
            boolean flag0 = results[0];
            boolean flag1 = results[1];
            results[2].booleanValue();
            boolean flag3 = results[3];
            boolean flag4 = results[4];
            results[5].booleanValue();
            results[6].booleanValue();
            results[7].booleanValue();
            results[8].booleanValue();
            boolean flag9 = results[9];
            boolean flag10 = results[10];
            boolean flag11 = results[11];
            // Only some of the results count towards the overall verdict
            boolean detected;
            if (!flag0 && !flag1 && !flag3 && !flag4 && !flag9 && !flag10 && !flag11) {
               detected = false;
            } else {
               detected = true;
            }
            EventSink sink = new AnalyticsSink();
            long lastLogTime = prefs.getLong("last_log_time", 0L);
            long now = System.currentTimeMillis();
            // Log at most every three hours and at most twice a day
            boolean shouldLog;
            if (now < lastLogTime || lastLogTime + 10800000L <= now) {
               int lastLogDay = prefs.getInt("last_log_day", 0);
               // This is the day number since the epoch in UTC. Example: with the last log 4 hours
               // ago on the same day, a log_count of 1 logs (1 < 2) and a count of 2 does not. On
               // a new day the count is taken as 0.
               int today = (int) (now / 86400000L);
               int logCount = prefs.getInt("log_count", 0);
               shouldLog = (today != lastLogDay ? 0 : logCount) < 2;
            } else {
               shouldLog = false;
            }
            if (shouldLog) {
               Bundle bundle = new Bundle();
               bundle.putString("name_s", "dmsv");
               bundle.putString("action_s", "key_device_status_spo");
               bundle.putString("result_code_s", String.valueOf(detected));
               sink.send(bundle);
               // One summary event is followed by 14 per-check events with actions
               // key_device_status_spo_0 to _13.
               for (int i = 0; i < 14; i++) {
                  Bundle itemBundle = new Bundle();
                  String action = "key_device_status_spo_".concat(String.valueOf(i));
                  itemBundle.putString("name_s", "dmsv");
                  itemBundle.putString("action_s", action);
                  itemBundle.putString("result_code_s", String.valueOf(results[i]));
                  sink.send(itemBundle);
               }
               long logTime = System.currentTimeMillis();
               int logDay = (int) (logTime / 86400000L);
               // The day is recomputed from a fresh time, so crossing midnight since the check
               // resets the count to 1, and commit writes synchronously.
               int newCount = (prefs.getInt("last_log_day", 0) == logDay ? prefs.getInt("log_count", 0) : 0) + 1;
               prefs.edit().putLong("last_log_time", logTime).putInt("last_log_day", logDay)
                     .putInt("log_count", newCount).commit();
            }
            // This runs whether or not anything was logged, so every completed check reaches the
            // dispatcher.
            DeviceStatusChecker.this.dispatcher.dispatch(context, detected, DeviceStatusChecker.this);
         }
      });
      // A started check returns false, and its verdict arrives later through the callback.
      return false;
   }

   @Override
   public final void onBlocked() {
      // Unregistering the receivers stops broadcasts from starting further checks.
      this.unregister(this.context);
   }

   public final class RecheckReceiver extends BroadcastReceiver {
      public RecheckReceiver() {}

      public RecheckReceiver(byte b) {
         this();
      }

      @Override
      public final void onReceive(Context context, Intent intent) {
         DeviceStatusChecker.this.checkStatus(context);
      }
   }
}
