package app.battery

import android.content.ContentValues
import app.log.PowerMonitor
import kotlinx.coroutines.CoroutineScope

/** Writes one screen on/off row (table sr) at the current time. */
class DownloadListener(private val screenOn: Boolean) {
    operator fun invoke(scope: CoroutineScope) {
        try {
            val values = ContentValues().apply {
                put("ts", System.currentTimeMillis())
                put("iso", if (screenOn) 1 else 0)
            }
            AppDatabase.provider.getInstance(PowerMonitor.context).recordDao
                .helper.writableDatabase.insert("sr", null, values)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
