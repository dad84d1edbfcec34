/*
 * Whenever the screen turns on or off, it invokes a DownloadListener on the IO dispatcher, built
 * with true for screen on and false for screen off.
 */
package app.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            // Each broadcast starts a new CoroutineScope that is not tied to any lifecycle, so
            // onReceive returns at once.
            Intent.ACTION_SCREEN_ON -> CoroutineScope(Dispatchers.IO).launch {
                DownloadListener(true)(this)
            }
            Intent.ACTION_SCREEN_OFF -> CoroutineScope(Dispatchers.IO).launch {
                DownloadListener(false)(this)
            }
        }
    }

}
