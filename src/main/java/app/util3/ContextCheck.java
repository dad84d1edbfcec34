package app.util3;

import android.content.Context;

import app.codec.stream.EventTracker;

/**
 * @noinspection ALL
 */
public final class ContextCheck {

    public static final ContextCheck INSTANCE = new ContextCheck();

    /**
     * The result comes only from EventTracker.isNetworkAvailable for the given context.
     */
    public final boolean check(Context context) {
        return EventTracker.isNetworkAvailable(context);
    }
}
