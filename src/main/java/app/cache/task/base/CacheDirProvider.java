/*
 * Resolves asset file names to files under the CacheFiles cache directory; AppContext.start
 * installs its single instance as the AssetCache locator.
 */
package app.cache.task.base;

import android.content.Context;

import java.io.File;

import app.cache5.CacheFiles;
import app.asset.AssetCache;

public final class CacheDirProvider implements AssetCache.FileLocator {

    public static final CacheDirProvider INSTANCE = new CacheDirProvider();

    @Override
    public final File locateFile(Context context, String str) {
        return new File(CacheFiles.INSTANCE.getCacheDir(context), str);
    }
}
