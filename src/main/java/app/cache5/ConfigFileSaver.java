/*
 * Writes a PropsFile's Properties to its temp file, then replaces the source file by deleting it
 * and renaming the temp file over it. Progress is kept in state; the final values 64 (written) and
 * 128 (failed) are also copied into the FileCacheRecord and saved through CacheStore. Each write
 * attempt logs an "FW" event with its duration and success flag; on success the source name is
 * unregistered from NetworkBroadcastHub and a transfer event is logged.
 */
package app.cache5;

import android.os.Bundle;
import android.os.SystemClock;

import app.io.net.net.IoUtils;
import app.cache.task.base.NetworkBroadcastHub;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConfigFileSaver implements Runnable {
    public final AtomicInteger state = new AtomicInteger(1);
    public final PropsFile propsFile;

    public ConfigFileSaver(PropsFile propsFile) {
        this.propsFile = propsFile;
    }

    /**
     * Repeating the current state does nothing; only 64 and 128 touch the record, and 64 also
     * stores the file's absolute path.
     */
    public final void setState(int i) {
        if (i != this.state.get()) {
            this.state.set(i);
            FileCacheRecord fileCacheRecord;
            switch (i) {
                case 64:
                    fileCacheRecord = this.propsFile.source;
                    fileCacheRecord.status = 64;
                    FileCacheRecord fileCacheRecord2 = this.propsFile.source;
                    String absolutePath = this.propsFile.source.getFile().getAbsolutePath();
                    fileCacheRecord2.path = absolutePath;
                    CacheStore.INSTANCE.updateRecord(this.propsFile.source);
                    break;
                case 128:
                    fileCacheRecord = this.propsFile.source;
                    fileCacheRecord.status = 128;
                    CacheStore.INSTANCE.updateRecord(this.propsFile.source);
                    break;
            }
        }
    }

    @Override
    public final void run() {
        File tempFile = this.propsFile.tempFile;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // State 2 marks the write in progress; a change away from 2 during store leaves written at
        // 0.
        setState(2);
        // A stale temp file is deleted; otherwise its parent directories are created so FileWriter
        // can open it.
        if (tempFile.exists()) {
            tempFile.delete();
        } else {
            File parentFile = tempFile.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
        }
        // With nothing to write the run ends here with state left at 2 and no event logged.
        if (this.propsFile.properties == null) {
            return;
        }
        FileWriter fileWriter = null;
        // 1 only when the write finished and no other state was set meanwhile
        int written = 0;
        try {
            fileWriter = new FileWriter(tempFile);
            this.propsFile.properties.store(fileWriter, "保存文件" + this.propsFile.source.name);
            if (this.state.get() == 2) {
                written = 1;
            }
        } catch (Exception e) {
            // A failed write marks the record 128; the event is still logged with number_l 0.
            setState(128);
        } finally {
            IoUtils.closeQuietly(fileWriter);
        }
        String str = this.propsFile.source.name;
        String str2 = this.propsFile.source.id;
        elapsedRealtime = SystemClock.elapsedRealtime() - elapsedRealtime;
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "FW");
        bundle.putString("name_s", str);
        bundle.putInt("number_l", written);
        bundle.putString("id_s", str2);
        bundle.putLong("duration_l", elapsedRealtime);
        EventLogger.INSTANCE.logEvent(bundle, true);
        if (written != 0) {
            File file = this.propsFile.source.getFile();
            if (file.exists()) {
                file.delete();
            }
            // The old file is already gone at this point, so a failed rename ends with state 128
            // and no source file.
            if (!tempFile.renameTo(file)) {
                setState(128);
                return;
            }
            setState(64);
            NetworkBroadcastHub.INSTANCE.unregister(this.propsFile.source.name);
            str = this.propsFile.source.name;
            str2 = this.propsFile.source.id;
            EventLogger.INSTANCE.logFileTransfer(str, str2, SystemClock.elapsedRealtime() - this.propsFile.source.startTime, 1);
        }
        // After a successful rename this name no longer exists; it removes temp output left by a
        // failed or superseded write.
        tempFile.delete();
    }
}
