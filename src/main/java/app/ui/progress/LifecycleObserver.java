package app.ui.progress;

import android.os.Bundle;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import services.registry.core.api.ReportUploader;
import services.registry.core.api.ServiceNotFoundException;
import ui.screen.host.page.model.Host;
import ui.screen.host.page.model.Owner;

public interface LifecycleObserver {

    void onCreate(Bundle bundle);
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    void onSaveInstanceState(Owner.State owner, Bundle outState);


    // Default no-op implementations.
    final class LifecycleDispatch {
        public static void onStart(LifecycleObserver $this) {
        }

        public static void onStop(LifecycleObserver $this) {
        }

        public static void onPause(LifecycleObserver $this, Bundle outState) {
        }

        public static void onResume(LifecycleObserver $this) {
        }

        public static void onDestroy(LifecycleObserver $this) {
        }
    }

    public interface Factory {

        Companion INSTANCE = Companion.INSTANCE;

        LifecycleObserver create(Host host, Function0<Unit> callback);

        final class Companion {
            public static final Companion INSTANCE = new Companion();

            // Looks up the registered factory; throws if none has been registered.
            public final Factory get() {
                Lock lock = ReportUploader.Companion.getLock();
                lock.lock();
                Factory factory;
                try {
                    Object o = ReportUploader.Companion.getMapping().get(Factory.class);
                    factory = (Factory) (!(o instanceof Factory) ? null : o);
                } finally {
                    lock.unlock();
                }
                if (factory == null) {
                    String name = Factory.class.getName();
                    throw new ServiceNotFoundException(name);
                }
                return factory;
            }
        }
    }

}
