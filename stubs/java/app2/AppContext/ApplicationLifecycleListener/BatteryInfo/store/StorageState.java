package app2.AppContext.ApplicationLifecycleListener.BatteryInfo.store;

import android.os.Environment;

/**
 * Stand-in for internals of the Alipay security SDK (bundled in com.alipay.sdk:alipaysdk-android, not
 * on this machine), renamed in the tree: whether external storage is mounted.
 */
public final class StorageState {
    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
