package lib.ui.core.core;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores repeat clicks: after one click it passes no other click on to
 * onViewClick for 500 ms, so a double tap runs the action once.
 */
public abstract class ViewClickListener implements View.OnClickListener {
    private static final long INTERVAL_MS = 500L;
    private long lastClickTime;

    public ViewClickListener() {
    }

    public abstract void onViewClick(View view);

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onViewClick(view);
    }
}
