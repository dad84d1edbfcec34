/*
 * Static entry point that hands setup, flushing and manual reports to CrashHandler. On Android 6.0
 * and below, init also starts native ANR capture once the handler is set up.
 */
package app.crash.core;

import android.app.Application;
import android.os.Build;

import org.hera.crash.ndk.ANRCapture;

import app.cache.bundle.CrashHandler;

/**
 * 崩溃采集SDK入口
 */
public final class CrashSdk {

    public static boolean isSet(String name) {
        return CrashHandler.isSet(name);
    }

    /**
     * 初始化崩溃采集SDK
     */
    public static void init(Application application, CrashConfig config) {
        CrashHandler.setup(config);

        // 仅在 Android 6.0 及以下初始化原生 ANR 捕获
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            ANRCapture.nativeInit();
        }
    }

    /**
     * Flushing only calls CrashHandler.start; nothing in this class buffers data itself.
     */
    public static void flush() {
        CrashHandler.start();
    }

    /**
     * 主动上报异常信息
     */
    public static void report(Throwable throwable) {
        CrashHandler.handle(throwable);
    }

}
