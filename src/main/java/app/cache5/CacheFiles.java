package app.cache5;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/** The directory of files the config server hands out (.prop files and others). */
public final class CacheFiles {
    public static final CacheFiles INSTANCE = new CacheFiles();

    public final File getCacheDir(Context context) {
        File dir = new File(context.getFilesDir(), "cdb_files");
        dir.mkdirs();
        return dir;
    }

    /** The named file opened for reading, or null when it is not there. */
    public final InputStream getFileIfExists(Context context, String name) {
        File file = new File(getCacheDir(context), name);
        try {
            return file.isFile() ? new FileInputStream(file) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
