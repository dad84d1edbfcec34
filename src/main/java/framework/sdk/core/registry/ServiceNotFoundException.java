package framework.sdk.core.registry;

/** Thrown by a service accessor when no implementation of that service is registered. */
public final class ServiceNotFoundException extends RuntimeException {
    public ServiceNotFoundException(String serviceName) {
        super(serviceName);
    }
}
