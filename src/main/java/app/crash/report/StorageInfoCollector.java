package app.crash.report;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import app.core.security.util.StringDecoder;
import app.crash.core.ApplicationLifecycleListener;
import app.crash.core.CrashReport;

public class StorageInfoCollector extends ApplicationLifecycleListener {

    public static String externalAvailableSize() {
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();

            @SuppressWarnings("deprecation")
            StatFs statFs = new StatFs(path.getPath());

            @SuppressWarnings("deprecation")
            long blockSize = Build.VERSION.SDK_INT >= 18 ? statFs.getBlockSizeLong() : statFs.getBlockSize();

            @SuppressWarnings("deprecation")
            long availableBlocks = Build.VERSION.SDK_INT >= 18 ? statFs.getAvailableBlocksLong() : statFs.getAvailableBlocks();

            return formatSize(availableBlocks * blockSize);
        }

        return null;
    }

    public static String internalAvailableSize() {
        @SuppressWarnings("deprecation")
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());

        @SuppressWarnings("deprecation")
        long blockSize = Build.VERSION.SDK_INT >= 18 ? statFs.getBlockSizeLong() : statFs.getBlockSize();

        @SuppressWarnings("deprecation")
        long availableBlocks = Build.VERSION.SDK_INT >= 18 ? statFs.getAvailableBlocksLong() : statFs.getAvailableBlocks();

        return formatSize(availableBlocks * blockSize);
    }

    public static String internalTotalSize() {
        @SuppressWarnings("deprecation")
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());

        @SuppressWarnings("deprecation")
        long blockSize = Build.VERSION.SDK_INT >= 18 ? statFs.getBlockSizeLong() : statFs.getBlockSize();

        @SuppressWarnings("deprecation")
        long totalBlocks = Build.VERSION.SDK_INT >= 18 ? statFs.getBlockCountLong() : statFs.getBlockCount();

        return formatSize(totalBlocks * blockSize);
    }

    public static String externalTotalSize() {
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();

            @SuppressWarnings("deprecation")
            StatFs statFs = new StatFs(path.getPath());

            @SuppressWarnings("deprecation")
            long blockSize = Build.VERSION.SDK_INT >= 18 ? statFs.getBlockSizeLong() : statFs.getBlockSize();

            @SuppressWarnings("deprecation")
            long totalBlocks = Build.VERSION.SDK_INT >= 18 ? statFs.getBlockCountLong() : statFs.getBlockCount();

            return formatSize(totalBlocks * blockSize);
        }

        return null;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(StringDecoder.decode(""));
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

    @Override
    public void uncaughtException(CrashReport report, Thread thread, Throwable caught) {
        CrashReport.AttributeBag attributeBag = report.attributes();
        attributeBag.put(StringDecoder.decode(""), internalAvailableSize());
        attributeBag.put(StringDecoder.decode(""), internalTotalSize());
        attributeBag.put(StringDecoder.decode(""), externalAvailableSize());
        attributeBag.put(StringDecoder.decode(""), externalTotalSize());
    }

}
