/*
 * Guards work with an exclusive lock on a file that the constructor opens for writing. Callers
 * acquire, then releaseLock and close, or destroy to also delete the file. A failure while opening
 * leaves fields null, so acquire returns false.
 */
package app.image;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import lib.io.util.FileUtils;
import app.core.security.util.IoUtils;

public final class FileLocker {
    public File file;
    public FileLock lock;
    public FileOutputStream stream;
    public FileChannel channel;

    public FileLocker(Context context, String path, String name) {
        try {
            file = new File(path, name);
            if (!file.exists()) {
                FileUtils.ensureParentDir(file);
                file.createNewFile();
            }
            // Opening with append false truncates existing content; only the channel is used, for
            // locking.
            stream = new FileOutputStream(file, false);
            channel = stream.getChannel();
        } catch (Throwable ignored) {
        }
    }

    public final void close() {
        if (channel != null) {
            IoUtils.closeQuietly(channel);
            channel = null;
        }

        if (stream != null) {
            IoUtils.closeQuietly(stream);
            stream = null;
        }
    }

    public final synchronized boolean acquire() {
        if (file == null) {
            return false;
        }

        if (lock != null) {
            if (lock.isValid()) {
                return true;
            }
        }

        if (channel == null) {
            return false;
        }

        try {
            // tryLock returns null when another process holds the lock and throws when this
            // process already holds an overlapping one; both cases end as false.
            lock = channel.tryLock();

            if (lock != null) {
                return true;
            }
        } catch (Throwable ignored) {
        }

        return false;
    }

    public final synchronized void destroy() {
        // The lock is released before the channel is closed, since releasing through a closed
        // channel throws and would leave lock set.
        releaseLock();
        close();

        if (file != null) {
            if (file.exists()) {
                file.delete();
            }
        }
        file = null;
    }

    public final void releaseLock() {
        if (lock != null) {
            try {
                lock.release();
                lock = null;
            } catch (Throwable ignored) {
            }
        }
    }
}
