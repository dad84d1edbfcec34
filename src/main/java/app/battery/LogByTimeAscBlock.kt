package app.battery

import app.log.PowerMonitor
import app.log.entries.BatteryLog

//Reads the battery logs between from and to in ascending time order
object LogByTimeAscBlock{

    /**
     * Opens the database through PowerMonitor.context; LogByTimeAscCoroutine calls this on the IO
     * dispatcher.
     */
    suspend fun run(from: Long, to: Long): List<BatteryLog>
    = AppDatabase.provider.getInstance(PowerMonitor.context).batteryLogDao.queryRange(from, to)
}
