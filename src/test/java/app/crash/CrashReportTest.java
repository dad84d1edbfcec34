package app.crash;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.crash.core.CrashConfig;
import app.crash.core.CrashSdk;
import app.crash.report.ActivityTracker;
import app.crash.report.StorageInfoCollector;
import crash.stub.CrashUploads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The crash SDK: an uncaught exception is written as a report with the plugins' attributes and sent on the next start. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    @Test
    public void anUncaughtExceptionIsRecordedAndSentOnFlush() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CrashSdk.init(app, new CrashConfig(new File(app.getFilesDir(), "crash"))
                .add(new ActivityTracker(app)).add(new StorageInfoCollector()));
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom in worker");
        }, "worker");
        worker.start();
        worker.join();
        assertTrue(CrashUploads.all().isEmpty());

        CrashSdk.flush();
        List<String> sent = CrashUploads.all();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).contains("thread=worker"));
        assertTrue(sent.get(0).contains("IllegalStateException: boom in worker"));
    }
}
