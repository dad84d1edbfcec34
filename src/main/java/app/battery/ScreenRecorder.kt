/*
 * Computes total screen-on time for a time range by loading screen logs off the main thread,
 * summing each gap between an on log and the off log right after it, and passing the sum to a
 * callback on the main dispatcher.
 */
package app.battery

import app.log.PowerMonitor
import app.log.callback.Callback
import app.log.entries.ScreenLog
import app.battery.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScreenRecorder {

  companion object {

    /**
     * Sums up the screen-on time in the given range from the stored screen on/off logs, in millis,
     * and passes the total to [callback].
     */
    fun getScreenOnTimeDuration(startTime: Long, endTime: Long, callback: Callback<Long>) {
      MainScope().launch {
        val duration = withContext(Dispatchers.IO) {
          val screenStates =
            AppDatabase.provider.getInstance(PowerMonitor.context).recordDao
              .findBetween(startTime, endTime)
          var previousLog: ScreenLog? = null
          var totalTimeMs = 0L
          for (log in screenStates) {
            if (previousLog != null) {
              // Only an on-to-off pair counts, so repeated on logs or a final on log add nothing;
              // e.g. on at 1000, on at 1500, off at 4000 adds 2500.
              if (previousLog.isScreenOn() && !log.isScreenOn()) {
                val oneScreenOnTimeMs = log.timestamp - previousLog.timestamp
                totalTimeMs += oneScreenOnTimeMs
              }
            }
            previousLog = log
          }
          // An empty or single-log range yields 0.
          totalTimeMs
        }
        callback.onResult(duration)
      }
    }
  }
}
