package app.cache.bundle;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

import app.core.security.util.FileUtils;
import app.crash.core.ApplicationLifecycleListener;
import app.crash.core.CrashConfig;
import app.crash.core.CrashInfo;
import app.crash.core.CrashReport;
import app.crash.core.ExceptionHandler;
import crash.stub.CrashUploads;

/**
 * The crash SDK's engine: catches uncaught exceptions (and reported ones), lets the plugins add to
 * a report, writes it under the config's directory, and sends the written reports on start().
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashConfig config;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public static synchronized void setup(CrashConfig crashConfig) {
        if (config == null) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
        }
        config = crashConfig;
    }

    public static boolean isSet(String name) {
        CrashConfig current = config;
        return current != null && current.switches.contains(name);
    }

    /** Sends the reports written so far to the crash server and removes them. */
    public static void start() {
        CrashConfig current = config;
        File[] pending = current == null ? null : current.dir.listFiles((dir, name) -> name.endsWith(".txt"));
        if (pending == null) return;
        for (File file : pending) {
            CrashUploads.send(file.getName(), FileUtils.readFile(file));
            file.delete();
        }
    }

    /** Records a caught exception as a report, without ending the process. */
    public static void handle(Throwable throwable) {
        record(Thread.currentThread(), throwable);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        CrashConfig current = config;
        if (current != null) {
            for (ExceptionHandler handler : current.handlers) {
                if (handler.onUncaught(thread, throwable) == ExceptionHandler.HandlerAction.HANDLED) return;
            }
            for (ExceptionHandler handler : current.handlers) {
                handler.onCrashStart();
            }
            record(thread, throwable);
        }
        if (previous != null) previous.uncaughtException(thread, throwable);
    }

    private static void record(Thread thread, Throwable throwable) {
        CrashConfig current = config;
        if (current == null) return;
        CrashReport report = new CrashReport(new File(current.dir, "r" + System.nanoTime()), thread, throwable);
        for (ExceptionHandler handler : current.handlers) {
            try {
                handler.onException(new CrashInfo(report), thread, throwable);
            } catch (Throwable ignored) {
            }
        }
        for (ApplicationLifecycleListener listener : current.listeners) {
            try {
                listener.uncaughtException(report, thread, throwable);
            } catch (Throwable ignored) {
            }
        }
        StringWriter text = new StringWriter();
        PrintWriter out = new PrintWriter(text);
        out.println("thread=" + thread.getName());
        out.println("time=" + report.time);
        for (Map.Entry<String, Object> entry : report.attributes().entrySet()) {
            out.println(entry.getKey() + "=" + entry.getValue());
        }
        for (Map.Entry<String, File> entry : report.files().files.entrySet()) {
            out.println("file " + entry.getKey() + "=" + entry.getValue().getAbsolutePath());
        }
        throwable.printStackTrace(out);
        out.flush();
        current.dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(current.dir, "crash_" + report.time + "_" + System.nanoTime() + ".txt"))) {
            writer.write(text.toString());
        } catch (Exception ignored) {
        }
    }
}
