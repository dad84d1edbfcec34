package app.crash.report;

import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import app.core.security.util.StringDecoder;
import java.io.IOException;
import app.crash.core.ApplicationLifecycleListener;
import app.crash.core.CrashReport;

public class OutOfMemoryDumper extends ApplicationLifecycleListener {

    public static boolean isDumpFileName(String fileName) {
        return StringDecoder.decode("").equals(fileName);
    }

    public static String formatSize(long size) {
        String suffix = null;

        if (size >= 1024) {
            suffix = StringDecoder.decode("");
            size /= 1024;
            if (size >= 1024) {
                suffix = StringDecoder.decode("");
                size /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        if (suffix != null) {
            resultBuffer.append(suffix);
        }

        return resultBuffer.toString();
    }

    @SuppressWarnings("deprecation")
    public static long availableBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());

        if (Build.VERSION.SDK_INT >= 18) {
            return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
        }

        return (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
    }

    @Override
    public void uncaughtException(CrashReport report, Thread thread, Throwable caught) {
        Runtime runtime = Runtime.getRuntime();
        long heapSize = runtime.totalMemory() - runtime.freeMemory();
        long heapCap = runtime.maxMemory();

        report.attributes()
                .put(StringDecoder.decode(""), formatSize(heapSize));
        report.attributes()
                .put(StringDecoder.decode(""), formatSize(heapCap));

        try {
            long internalAvail = availableBytes();

            // Only dump the heap when there is room for it plus a 100 MB margin
            if (caught instanceof OutOfMemoryError && internalAvail > heapSize + 100 * 1024 * 1024) {
                Debug.dumpHprofData(report.files().file(StringDecoder.decode("")).getAbsolutePath());
                report.putFormat(StringDecoder.decode(""), CrashReport.ValueFormat.RAW);
            }
        } catch (IOException ignored) { }
    }

}
