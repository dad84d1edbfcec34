/*
 * Holds its Context weakly, so a queued task does not keep the context alive.
 */
package app.ads.util;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class ContextTask implements Runnable {
    public final WeakReference<Context> contextRef;

    public ContextTask(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public final void run() {
        Context appContext = contextRef.get();
        // The context may already be null here if it was collected; shouldRun decides whether to
        // go on.
        if (!ApplicationLifecycleListener.shouldRun(appContext)) {
            return;
        }
        execute(appContext);
    }

    public abstract void execute(Context context);

}
