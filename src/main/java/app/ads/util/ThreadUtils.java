/*
 * Runs a Callable inline when called on the main thread, and on Task.THREAD_POOL otherwise.
 */
package app.ads.util;

import android.os.Looper;

import java.util.concurrent.Callable;

import tasks.Task;

public class ThreadUtils {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * On the main thread the call is synchronous and its exceptions are dropped; on other threads
     * it returns at once while the pool runs the callable.
     */
    public static void runSafe(Callable callable) {
        if (ThreadUtils.isMainThread()) {
            try {
                callable.call();
            } catch (Exception e) {
                // errors of the callable are ignored
            }
            return;
        }
        Task.execute(callable, Task.THREAD_POOL);
    }
}
