/*
 * Lazily creates one Handler on the main looper, and the synchronized get makes concurrent first
 * calls share it.
 */
package app.util5;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static Handler handler = null;

    public static synchronized Handler get() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
