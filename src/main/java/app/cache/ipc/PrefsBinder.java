package app.cache.ipc;

import android.content.Context;

/**
 * The preferences binder that RemotePrefs hands out through ServiceBinder in the process that
 * called RemotePrefs.register. In that process the files are local, so getAll reads them directly
 * (useLocal).
 */
public final class PrefsBinder extends PrefsService {
    public static volatile boolean useLocal;

    public PrefsBinder(Context context) {
        super(context);
        useLocal = true;
    }
}
