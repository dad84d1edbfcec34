/*
 * When an event fires, adds cache statistics to its Bundle: a version string, the module count
 * from CacheStore and the number of entries in the cache directory.
 */
package app.cache5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import app.base.net.SdkFacade;
import app.core.security.util.RolloutBucket2;
import app.config.event.Listener2;

public final class VersionBundleWriter implements Listener2 {

    @SuppressLint("LongLogTag")
    @Override
    public final void onEvent(Bundle bundle, Context context) {
        if (bundle == null) {
            return;
        }

        // Leaves the bundle unchanged unless the device falls in rollout bucket 1.
        if (!RolloutBucket2.isInBucket(SdkFacade.getContext(), 1)) {
            return;
        }
        bundle.putString("CV_s", "1.6.5");

        bundle.putInt("CS_AC_l", CacheStore.getModuleCount());

        String[] array = CacheFiles.INSTANCE.getCacheDir(SdkFacade.getContext()).list();
        // File.list() returns null when the path is not a directory or cannot be read; that case
        // is reported as 0.
        int size = array != null ? array.length : 0;

        bundle.putInt("CS_FC_l", size);
    }
}
