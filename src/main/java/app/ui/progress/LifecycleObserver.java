package app.ui.progress;

import android.os.Bundle;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.splash.ui.SplashActivity;
import app.splash.ui.binding.SplashBinding;
import framework.sdk.core.registry.AppContext;
import framework.sdk.core.registry.ServiceNotFoundException;

public interface LifecycleObserver {

    void onCreate(Bundle bundle);
    void onBindingCreated(SplashBinding binding, Bundle savedInstanceState);
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    void onSaveInstanceState(Bundle outState);


    // Default no-op implementations.
    final class LifecycleDispatch {
        public static void onCreate(LifecycleObserver $this, Bundle savedInstanceState) {
        }

        public static void onStart(LifecycleObserver $this) {
        }

        public static void onStop(LifecycleObserver $this) {
        }

        public static void onPause(LifecycleObserver $this) {
        }

        public static void onSaveInstanceState(LifecycleObserver $this, Bundle outState) {
        }

        public static void onResume(LifecycleObserver $this) {
        }

        public static void onDestroy(LifecycleObserver $this) {
        }
    }

    public interface Factory {

        Companion INSTANCE = Companion.INSTANCE;

        LifecycleObserver create(SplashActivity activity, Function0<Unit> callback);

        final class Companion {
            public static final Companion INSTANCE = new Companion();

            // Looks up the registered factory; throws if none has been registered.
            public final Factory get() {
                Lock lock = AppContext.INSTANCE.getLock();
                lock.lock();
                Factory factory;
                try {
                    Object o = AppContext.INSTANCE.getServices().get(Factory.class);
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
