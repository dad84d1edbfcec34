package app.config.remote;

import app.cache.ipc.SharedPrefsHelper;
import common.data.store.dao.BaseDao;

/**
 * Remote-config values as last stored on the device. getStatus is the attribution status the
 * server pushes (an AttributionInfo value), or UNKNOWN when none has been stored.
 */
public final class RemoteConfig {
    public static final int UNKNOWN = -1;
    private static final String PREFS = "remote_config";
    private static final String KEY_STATUS = "attribution_status";

    /** The broadcast the config server's push arrives as. */
    public static final String ACTION = "app.config.remote.PUSH";

    private RemoteConfig() {
    }

    public static int getStatus() {
        return SharedPrefsHelper.getInt(BaseDao.getApplication(), PREFS, KEY_STATUS, UNKNOWN);
    }

    public static long getServerTime() {
        return app.base.net.SdkFacade.getServerTime();
    }
}
