package framework.sdk.core.registry;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The app's service registry. Modules put their implementations in while the Application attaches
 * its base context, keyed by the service type; each service's accessor reads its entry back under
 * the same lock.
 */
public final class AppContext {
    public static final AppContext INSTANCE = new AppContext();
    public static final AppContext Companion = INSTANCE;

    private final Lock lock = new ReentrantLock();
    private final Map<Class<?>, Object> services = new HashMap<>();

    private AppContext() {
    }

    public Lock getLock() {
        return lock;
    }

    public Map<Class<?>, Object> getServices() {
        return services;
    }
}
