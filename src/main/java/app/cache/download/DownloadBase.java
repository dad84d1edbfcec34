/*
 * Base for download managers: subclasses supply enqueue, cancel and the status queries, while this
 * class keeps the progress listeners and chooses and prunes the download directory. Listeners are
 * added and copied under the instance lock, and notifyProgress walks a copy, so a listener added
 * during a callback is not called in that round. getDownloadPath picks public Downloads storage or
 * the app cache from a permission check, and deleteOldFiles scans whichever directory that
 * returns.
 */
package app.cache.download;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.security.util.StringDecoder;
import app.core.security.util.AdbSettings;
import app.core.security.util.FileUtils;

public abstract class DownloadBase {

    /**
     * Changed through addListener, which holds the instance lock while adding; snapshotListeners
     * copies it under the same lock.
     */
    public List<ProgressListener> listeners = new ArrayList<>();

    public static final String withSuffix(String str) {
        return str + StringDecoder.decode("TBcRFxEdC3EAFBUGOh4S");
    }

    public final synchronized Collection<ProgressListener> snapshotListeners() {
        return new ArrayList<>(listeners);
    }

    public String getDownloadPath(Context context) {
        File path;
        // A result of 0 selects a subfolder named after the package under the shared Downloads
        // directory; any other result selects a subfolder of the internal cache directory.
        if (AdbSettings.checkSelfPermission(context, StringDecoder.decode("Aw8QBgobHXEDBAQINh4SHR0HVjUzPSAgLTwHJyQkKx4hPicmJiojJjE=")) == 0) {
            File sDown = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            path = new File(sDown, context.getPackageName());
        } else {
            path = new File(context.getCacheDir(), StringDecoder.decode("Bg4DGgkdGDs="));
        }
        return path.getAbsolutePath();
    }

    public final void notifyProgress(long bid, String path) {
        // Copying under the lock lets each listener run without the lock held.
        ProgressListener[] arr = snapshotListeners().toArray(new ProgressListener[0]);
        for (ProgressListener l : arr) {
            l.onProgress(bid, path);
        }
    }

    /**
     * Null is rejected with false; duplicates are not checked, so a listener added twice is
     * notified twice.
     */
    public synchronized boolean addListener(ProgressListener l) {
        if (l == null) {
            return false;
        }
        return listeners.add(l);
    }

    public boolean deleteOldFiles(Context context) {
        File dl = new File(getDownloadPath(context));
        // Returns false when the directory is missing or cannot be listed, and true once the scan
        // runs, even if nothing was removed.
        if (dl.isDirectory() && dl.exists()) {
            File[] files = dl.listFiles();
            if (files == null) {
                return false;
            }
            for (File file : files) {
                if (file == null) {
                    continue;
                }
                // 跳过指定扩展名的文件，其余超过15天的文件删除
                int idx = file.getName().lastIndexOf('.');
                // A file whose lowercased extension matches the decoded suffix is kept at any age;
                // a name without a dot always goes on to the age check.
                if (idx > -1 && file.getName().substring(idx).toLowerCase().equals(StringDecoder.decode("TAMQGA=="))) {
                    continue;
                }
                long diff = System.currentTimeMillis() - file.lastModified();
                // Fifteen days is 1,296,000,000 ms, so a file last modified 16 days ago is deleted
                // and one from 14 days ago stays. A failed delete is swallowed and the scan moves
                // on to the next file.
                if (diff > TimeUnit.DAYS.toMillis(15)) {
                    try {
                        FileUtils.deleteFile(file);
                    } catch (IOException ignored) {
                    }
                }
            }
            return true;
        }
        return false;
    }

    public abstract void cancel(Context context, long bid);

    public abstract int getCount();

    public abstract int getState();

    public abstract int queryStatus(Context context, long bid);

    public abstract boolean isValidStatus(int status);

    public abstract long enqueue(Context context, String groupKey, String url, String name, boolean askWhileDownload, boolean notify);
}
