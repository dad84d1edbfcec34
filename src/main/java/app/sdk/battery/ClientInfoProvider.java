/*
 * Declares accessors for device, locale, app and user information, plus a lookup that returns the
 * implementation registered in AppContext. Every getter takes a Context argument, and all values
 * come from whatever implementation is registered. get() reads the registry while holding
 * AppContext's lock and raises ServiceNotFoundException when the entry is absent or is not a
 * ClientInfoProvider.
 */
package app.sdk.battery;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.sdk.core.registry.AppContext;
import framework.sdk.core.registry.ServiceNotFoundException;

public interface ClientInfoProvider {

    String getAndroidId(Context context);

    int getOsType(Context context);

    int getSdkVersion(Context context);

    String getBrand(Context context);

    String getDeviceModel(Context context);

    String getManufacturer(Context context);

    String getLanguage(Context context);

    String getCountry(Context context);

    String getRegion(Context context);

    int getScreenWidth(Context context);

    int getScreenHeight(Context context);

    String getTimeZone(Context context);

    String getOaid(Context context);

    String getUserAgent(Context context);

    int getAppVersionCode(Context context);

    String getVersionName(Context context);

    String getChannel(Context context);

    String getAppName(Context context);

    String getPackageName(Context context);

    String getUserId(Context context);

    String getDeviceId(Context context);

    String getOsVersion(Context context);

    String getNetworkType(Context context);

    String getLocale(Context context);

    String getBaseHost(Context context);

    int getAppNameResId(Context context);

    /**
     * Static access point, so callers can write ClientInfoProvider.INSTANCE.get().
     */
    ClientInfoProviderCompanion INSTANCE = ClientInfoProviderCompanion.INSTANCE;

    final class ClientInfoProviderCompanion {
        public static final ClientInfoProviderCompanion INSTANCE = new ClientInfoProviderCompanion();

        public final ClientInfoProvider get() {
            Lock lock = AppContext.INSTANCE.getLock();
            lock.lock();
            ClientInfoProvider obj;
            try {
                Object service = AppContext.INSTANCE.getServices().get(ClientInfoProvider.class);

                // A wrong-typed entry yields null, so it ends in the same exception as a missing
                // one.
                obj = (service instanceof ClientInfoProvider) ? (ClientInfoProvider) service : null;
            } finally {
                lock.unlock();
            }
            
            // The lock is already released here, so this exception never leaves it held.
            if (obj == null)
                throw new ServiceNotFoundException(ClientInfoProvider.class.getName());
            
            return obj;
        }
    }
}
