package app.data.store.sql.util;

import app.account.login.core.step.LoginConfig;
import app.data.store.sql.LoginSdk;

/** Which login steps the app's login config allows (none before the login SDK is set up). */
public final class DeviceParams {
    public static boolean isSupported(int step) {
        LoginConfig config = LoginSdk.getConfig(null).converter;
        if (config == null || config.getSupportedVersions() == null) {
            return false;
        }
        for (int s : config.getSupportedVersions()) {
            if (s == step) {
                return true;
            }
        }
        return false;
    }
}
