/*
 * Wraps a Runnable so that it can run directly or as a task callback.
 */
package app.ads.util;

import tasks.Task;
import tasks.TaskCallback;

public class Call implements TaskCallback<Void, Object>, Runnable {
    public final Runnable runnable;

    public Call(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }

    @Override
    public Object call(Task<Void> task) throws Exception {
        runnable.run();
        return null;
    }
}
