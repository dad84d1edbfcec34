/*
 * Declares typed accessors for settings, each returning an Option that wraps an int, string or
 * long value, and a locator that fetches the registered implementation from AppContext. Three
 * getters carry an AttributionRequester annotation giving a setting name and an encryptedKey;
 * getLongValue carries none. Callers resolve through LOCATOR before reading any getter.
 */
package app.sdk.battery;

import java.util.concurrent.locks.Lock;

import app.cache.annotation.resolve.AttributionRequester;
import app.settings.IntValue;
import app.settings.Option;
import app.settings.LongValue;
import app.settings.StringValue;
import framework.sdk.core.registry.AppContext;
import framework.sdk.core.registry.ServiceNotFoundException;

public interface FeatureFlags {

    @AttributionRequester(name = "HXJB_WHITE_PACKAGE_ENABLE", encryptedKey = "4H6QEyg")
    Option<IntValue> getDebugFlags();

    @AttributionRequester(name = "NEW_CUSTOMER_SERVICE_CONTACT_INFORMATION", encryptedKey = "gGB2tIF")
    Option<StringValue> getCustomerServiceContactInformation();

    // Looks up the registered implementation under the shared lock; throws if none is registered.
    final class FeatureFlagsLocator {
        public static final FeatureFlagsLocator INSTANCE = new FeatureFlagsLocator();

        public final FeatureFlags resolve() {
            Lock reentrantLock = AppContext.INSTANCE.getLock();
            reentrantLock.lock();
            try {
                Object obj = AppContext.INSTANCE.getServices().get(FeatureFlags.class);
                if (!(obj instanceof FeatureFlags)) {
                    obj = null;
                }
                FeatureFlags featureFlags = (FeatureFlags) obj;
                if (featureFlags != null) {
                    return featureFlags;
                }
                String name = FeatureFlags.class.getName();
                // Kotlin's null check on the class name throws before the ServiceNotFoundException
                // is built if the name were null.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "T::class.java.name");
                throw new ServiceNotFoundException(name);
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    /**
     * As an interface field, LOCATOR is implicitly static and final and refers to the same
     * singleton as FeatureFlagsLocator.INSTANCE.
     */
    FeatureFlagsLocator LOCATOR = FeatureFlagsLocator.INSTANCE;

    @AttributionRequester(name = "CRAZY_SUBSCRIPTION", encryptedKey = "aUtknM")
    Option<IntValue> getCrazySubscription();

    Option<LongValue> getLongValue();

}
