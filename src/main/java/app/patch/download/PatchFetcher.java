/*
 * Downloads a patch file over HTTP and hashes the bytes as they are written. The file is accepted
 * only when the hex digest equals the digest expected by the patch info. fetch lazily stores a
 * TaskScheduler in the static scheduler field. That scheduler keeps at most one DownloadTask
 * running through an AtomicReference and drops any request made while one runs. Each task tries
 * the download up to three times with growing pauses and calls onFileReady only when a try
 * succeeds.
 */
package app.patch.download;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import app.core.security.util.TextEncoder;
import app.patch.hotfix.BatteryInfo;
import app.util.io.stream.IoUtils;
import app.core.security.util.StringDecoder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tasks.Task;
import tasks.TaskCallback;

@SuppressLint("LongLogTag")
public final class PatchFetcher {
    /**
     * Created on the first fetch if still null, so assigning another FetchCallback before that
     * replaces the default scheduler.
     */
    public static FetchCallback scheduler;

    public static void fetch(BatteryInfo.PatchInfo patchInfo, File destination, BatteryInfo.FileCallback callback) {
        if (scheduler == null) {
            scheduler = new TaskScheduler();
        }
        scheduler.fetch(patchInfo, destination, callback);
    }

    public interface FetchCallback {
        void fetch(BatteryInfo.PatchInfo patchInfo, File destination, BatteryInfo.FileCallback callback);
    }

    public static final class TaskScheduler implements FetchCallback {
        // Only one download may run at a time
        public final AtomicReference<DownloadTask> running = new AtomicReference<>(null);
        /**
         * One client is shared by every task this scheduler creates.
         */
        public final OkHttpClient client = new OkHttpClient.Builder().build();

        @Override
        public final void fetch(BatteryInfo.PatchInfo patchInfo, File destination, BatteryInfo.FileCallback callback) {
            DownloadTask task = new DownloadTask(client, patchInfo, destination, callback);
            // If a task is already running, compareAndSet fails and this request is discarded
            // without ever calling its callback.
            if (running.compareAndSet(null, task)) {
                Task.submit(task).then(new TaskCallback() {
                    @Override
                    public final Object onComplete(Task completed) {
                        // Clearing by compare-and-set against this task, rather than set(null),
                        // ensures only this task's own slot entry is released.
                        running.compareAndSet(task, null);
                        return null;
                    }
                });
            }
        }
    }

    public static final class DownloadTask implements Callable {
        public OkHttpClient client;
        public BatteryInfo.PatchInfo info;
        public final File file;
        public BatteryInfo.FileCallback callback;

        public DownloadTask(OkHttpClient client, BatteryInfo.PatchInfo info, File file, BatteryInfo.FileCallback callback) {
            this.client = client;
            this.info = info;
            this.file = file;
            this.callback = callback;
        }

        @Override
        public final Object call() {
            boolean success = false;
            // Up to three attempts, waiting a little longer after each failure
            for (int i = 0; i < 3; i++) {
                if (download()) {
                    success = true;
                    break;
                }
                // Pauses 1 s after the first failure, 2 s after the second and 3 s after the
                // third, so three failures spend 6 s sleeping in total, including a pause after
                // the last try.
                SystemClock.sleep((i + 1) * 1000);
            }

            // On failure the callback is never told, and the destination may keep whatever bytes
            // the last try wrote.
            if (success) {
                callback.onFileReady(file);
            }
            return null;
        }

        public final boolean download() {
            InputStream stream = null;
            FileOutputStream output = null;
            try {
                MessageDigest digest = null;
                try {
                    digest = MessageDigest.getInstance(StringDecoder.decode(""));
                    // Opening the stream truncates any existing file at the destination before the
                    // request is made, so each retry starts from an empty file.
                    output = new FileOutputStream(file);
                    Request.Builder request = new Request.Builder();
                    request.url(info.getPatchPath());
                    // execute() runs the call synchronously on the current thread, and the body is
                    // then read as a stream.
                    stream = client.newCall(request.build()).execute().body().byteStream();
                    byte[] buffer = new byte[1024];
                    int read;
                    // read returns -1 at end of stream, which ends the loop. Each chunk goes to
                    // both the file and the digest, so no second pass over the file is needed.
                    while ((read = stream.read(buffer)) > 0) {
                        output.write(buffer, 0, read);
                        digest.update(buffer, 0, read);
                    }

                    String calculated = TextEncoder.toHex(digest.digest());
                    String expected = info.getMd5();
                    // The check is case-sensitive, so the expected value must use the same hex
                    // case that TextEncoder.toHex produces. A null expected value also returns
                    // false.
                    if (calculated == null || !calculated.equals(expected)) {
                        return false;
                    }
                    return true;
                } catch (IOException | NoSuchAlgorithmException e) {
                    // Only I/O and digest failures are reported; other exceptions fail silently
                    ReportSender.reportError(StringDecoder.decode(""), e.getMessage());
                    return false;
                } catch (Exception e) {
                    return false;
                }
            } finally {
                // Both streams are closed in every outcome. The file itself is not deleted when
                // the digest check fails.
                if (output != null) {
                    IoUtils.closeQuietly(output);
                }
                if (stream != null) {
                    IoUtils.closeStream(stream);
                }
            }
        }
    }
}
