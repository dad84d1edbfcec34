package app.util3;

import android.content.Context;

import app.platform.common.network.status.common.Network;

/**
 * @noinspection ALL
 */
public final class ContextCheck {

    public static final ContextCheck INSTANCE = new ContextCheck();

    /**
     * The result comes only from Network.isOnline for the given context.
     */
    public final boolean check(Context context) {
        return Network.isOnline(context);
    }
}
