package app.encoded.strings;

import android.content.Context;

import authsdk.base.common.device.EmulatorDetector;
import app.security.detect.EnvironmentChecks;
import app.security.detect.StackTraceChecker;
import app.security.hookdetect.HookDetector;

/**
 * Runs the environment probes on a background thread and hands back 14 results:
 * 0 Xposed in maps, 1 Xposed class, 2 odd stack, 3 cloner files dir, 4 cloner in maps,
 * 5 hook libs in maps, 6 hook frame, 7 proxied phone service, 8 secondary user,
 * 9 cloned package, 10 hook class, 11 emulator, 12-13 unused (false).
 */
public final class EnvironmentDetector {
    private final Throwable trace;

    public EnvironmentDetector(Throwable trace) {
        this.trace = trace;
    }

    public interface ResultCallback {
        void onResult(Boolean[] results);
    }

    public void detect(final Context context, final ResultCallback callback) {
        new Thread(() -> callback.onResult(run(context)), "env-detect").start();
    }

    Boolean[] run(Context context) {
        StackTraceChecker stack = new StackTraceChecker(trace);
        HookDetector hook = new HookDetector(trace);
        return new Boolean[]{StackTraceChecker.hasXposedInMaps(), StackTraceChecker.hasXposedClass(), stack.isStackSuspicious(),
                EnvironmentChecks.hasSuspiciousFilesDir(context), EnvironmentChecks.hasSuspiciousMaps(), hook.hasHookInMaps(),
                hook.hasHookInStackTrace(), EnvironmentChecks.hasProxiedPhoneService(), EnvironmentChecks.hasUnusualUid(),
                EnvironmentChecks.hasClonedPackage(context), hook.hasHookClass(), EmulatorDetector.isEmulator(), false, false};
    }
}
