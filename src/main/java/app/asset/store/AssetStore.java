package app.asset.store;

import android.content.Context;

import app.cache5.CacheFiles;

/** The directory the config server's files are kept in, made ready at start. */
public final class AssetStore {
    public static void init(Context context) {
        CacheFiles.INSTANCE.getCacheDir(context);
    }
}
