/*
 * Keeps one process-wide listener in a static field, replaced by each set.
 */
package app.equity.rights;

import android.content.Context;

public class ListenerHolder {
    public interface Listener2{
        void onReady();
    }

    public static Listener2 listener;

    public static void setListener( Context context, Listener2 l ){
        // The context is not used.
        listener = l;
    }

    public static Listener2 getListener() {
        return listener;
    }
}
