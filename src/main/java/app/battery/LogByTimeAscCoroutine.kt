package app.battery

import app.log.callback.Callback
import app.log.entries.BatteryLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Loads the logs on the IO dispatcher and hands them to the callback
object LogByTimeAscCoroutine{

    /**
     * withContext returns to the caller's context, so the callback runs there, not on IO.
     */
    suspend fun run(from: Long, to: Long, callback: Callback<List<BatteryLog>>)
    = callback.onResult(withContext(Dispatchers.IO) { LogByTimeAscBlock.run(from, to) })
}
