package app.sdk.core.init.base;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import app.core.security.util.StringDecoder;

public abstract class ApplicationLifecycleListener {

    public abstract void doInit(Application application);

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final Object lock = new Object();

    static {
        StringDecoder.decode("");
    }

    public final void init(Application application) {
        synchronized (lock) {
            if (initialized.get()) {
                return;
            }
            initialized.compareAndSet(false, true);
        }
        try {
            doInit(application);
        } catch (Throwable e) {
            // A failure during initialization is swallowed; the flag is cleared so init can run
            // again.
            initialized.set(false);
        }
    }

}
