/*
 * Builds one process-wide object that ties crash capture and reporting together. The constructor
 * creates a Call from the app, config and strategy singletons, then passes that same Call to a
 * ListCursor, a NativeCrashHandler and a ReportManager, so all three share one listener. init must
 * run before getInstance returns anything but null. Strategy updates through onCrashEvent reach
 * the cursor, native handler and reporter in that order. uploadLocalCrashes schedules a delayed
 * background job that takes a file lock, reads stored crashes and hands at most 20 of them to the
 * listener.
 */
package sdk.api.util.crashreport.crash;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sdk.api.util.CrashCallback;
import sdk.api.util.common.CrashConfig;
import sdk.api.util.common.TaskExecutor;
import sdk.api.util.common.CrashLogger;
import sdk.api.util.common.AppInfo;
import sdk.api.util.common.DataManager;
import sdk.api.util.common.CrashListener;
import sdk.api.util.common.FileLockUtil;
import sdk.api.util.crashreport.base.info.ProcessInfo;
import sdk.api.util.crashreport.base.info.ProcessNames;
import sdk.api.util.crashreport.base.strategy.AppContext;
import sdk.api.util.crashreport.base.strategy.CrashRecord;
import sdk.api.util.crashreport.crash.base.ReportManager;

public final class AttributionConfig {
    /**
     * Static, so each constructor call overwrites it for the whole process.
     */
    public static int sdkType;
    public final Context context;
    public AppContext appContext;
    public final ListCursor cursor;
    public final Call crashListener;
    public final ReportManager reporter;
    public final NativeCrashHandler nativeHandler;
    public static AttributionConfig instance;
    /**
     * Five low bits, each read by one isFlagN method; the default 0x1F sets all five.
     */
    public int flags = 0x1F;
    public static long expireTime = 604800000L; // 7 days
    public static String currentProcess = null;
    public static boolean enabled = false;
    public static boolean defaultEnabled = true;
    public static String customTag = null;
    public static int defaultMode = 2;
    public static int maxSize = 20480;
    public static int maxLength = 20480;

    public AttributionConfig(int type, Context ctx, TaskExecutor executor, boolean debug,
                              CrashCallback callback, CrashListener listener, String tag) {
        sdkType = type;
        this.context = FileLockUtil.toAppContext(ctx);
        this.appContext = AppContext.getInstance();
        AppInfo appInfo = AppInfo.getInstance();
        CrashConfig config = CrashConfig.getInstance();
        this.crashListener = new Call(
                type, context, appInfo, config, this.appContext, callback, listener
        );

        ProcessInfo processInfo = ProcessInfo.getInstance(this.context);
        this.cursor = new ListCursor(context, crashListener, appContext, processInfo);
        this.nativeHandler = NativeCrashHandler.मोूूरइ(
                context, processInfo, crashListener, this.appContext, executor, debug, tag
        );
        // The handler is stored on processInfo before ReportManager.create receives processInfo,
        // so the reporter sees it already set.
        processInfo.nativeCrashHandler = this.nativeHandler;
        this.reporter = ReportManager.create(
                context, this.appContext, processInfo, executor, config, this.crashListener, callback
        );
    }

    /**
     * Static accessor that the upload thread uses to reach the context.
     */
    public static Context getContext(AttributionConfig instance) {
        return instance.context;
    }

    /**
     * Only the first call builds the instance; later calls return it and ignore their arguments.
     */
    public static synchronized AttributionConfig init(
            int type, Context context, boolean debug,
            CrashCallback callback, CrashListener listener, String tag) {
        if (instance == null) {
            instance = new AttributionConfig(
                    type, context, TaskExecutor.getInstance(), debug,
                    callback, listener, tag);
        }
        return instance;
    }

    /**
     * Null until init has run.
     */
    public static synchronized AttributionConfig getInstance() {
        return instance;
    }

    /**
     * With the default 0x1F this is true; after setFlags(0x6), only isFlag2 and isFlag4 return
     * true.
     */
    public final boolean isFlag1() {
        return (this.flags & 0x1) > 0;
    }

    public final boolean isFlag8() {
        return (this.flags & 0x8) > 0;
    }

    public final void disableReport() {
        this.reporter.setEnabled(false);
    }

    public final boolean isFlag16() {
        return (this.flags & 0x10) > 0;
    }

    public final void stopNativeHandler() {
        this.nativeHandler.रल(false);
    }

    public final void invokeNativeHandler() {
        this.nativeHandler.लजबजइ();
    }

    public final boolean isFlag2() {
        return (this.flags & 0x2) > 0;
    }

    public final boolean isReady() {
        return this.reporter.isReady();
    }

    public final void closeNative() {
        this.nativeHandler.बजज();
    }

    public final void handleCrash(CrashData crashData) {
        this.crashListener.handleCrash(crashData);
    }

    public final void startNativeHandler() {
        this.nativeHandler.रल(true);
    }

    public final boolean isFlag4() {
        return (this.flags & 0x4) > 0;
    }

    public final void clearCache() {
        this.cursor.clearCache();
    }

    public final void setFlags(int v) {
        this.flags = v;
    }

    public final void checkProcess() {
        String currentProcess = ProcessInfo.getInstance().processName;
        String processName = ProcessNames.getProcessName(this.context);
        // The native call runs only when the name stored in ProcessInfo matches the name read from
        // the context.
        if (currentProcess.equals(processName)) {
            this.nativeHandler.जजलललजलूज();
        }
    }

    /**
     * The cursor is updated first, then the native handler, then the reporter is told the strategy
     * changed.
     */
    public final void onCrashEvent(CrashRecord result) {
        this.cursor.update(result);
        this.nativeHandler.जल़जटबोइ(result);
        this.reporter.onStrategyChanged();
    }

    public final void uploadLocalCrashes(long delay) {
        final AttributionConfig self = this;
        Thread uploadThread = new Thread() {
            @Override
            public final void run() {
                // Waits up to 10000 ms for the lock; on failure the job returns without uploading
                // and without unlocking, since it never held the lock.
                boolean locked = FileLockUtil.tryLock(
                        AttributionConfig.getContext(self), "local_crash_lock", 10000L);
                if (!locked) {
                    CrashLogger.info("Failed to lock file for uploading local crash.");
                    return;
                }
                // Refreshes shared data before the crash list is read.
                DataManager.getInstance().refresh();
                List crashList = self.crashListener.getCrashList();
                if (crashList != null && crashList.size() > 0) {
                    CrashLogger.info("Size of crash list: %s", crashList.size());
                    List uploadList;
                    long limit = 20L;
                    // Only the newest 20 crashes are uploaded
                    if (crashList.size() > limit) {
                        uploadList = new ArrayList<>();
                        // Sorts ascending by the elements' own order, then reads from the end:
                        // with 25 entries, indices 24 down to 5 are taken, newest first.
                        Collections.sort(crashList);
                        for (int i = 0; (long) i < limit; i++) {
                            uploadList.add(crashList.get(crashList.size() - 1 - i));
                        }
                    } else {
                        uploadList = crashList;
                    }
                    self.crashListener.uploadCrashes(uploadList,
                            0L, false, false, false);
                } else {
                    CrashLogger.info("no crash need to be uploaded at this start");
                }
                // Reached on both the empty-list path and the upload path.
                FileLockUtil.unlock(
                        AttributionConfig.getContext(self), "local_crash_lock");
            }
        };
        // Handed to the executor with a delay in ms rather than started here.
        TaskExecutor.getInstance().schedule(uploadThread, delay);
    }

    public final void enableReport() {
        this.reporter.setEnabled(true);
    }

    public final void setDebugMode(boolean debug) {
    }
}
